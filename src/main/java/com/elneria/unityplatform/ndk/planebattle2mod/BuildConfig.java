package com.elneria.unityplatform.ndk.planebattle2mod;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
