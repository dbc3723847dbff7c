/*
 * Wraps device services reached through the NDKActivity singleton. It covers a screen wake lock
 * that setAlwaysLight creates once and that openLight and closeLight then toggle, the screen size
 * from the default display, and process exit.
 */
package com.elneria.unityplatform.ndk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;

public class NDKDevice {
	private static PowerManager.WakeLock wakeLock = null;
	private static boolean isAlwaysLight = false;

	public static void closeLight() {
		if (isAlwaysLight) {
			// Wake locks are reference-counted by default, so each release must pair with an
			// earlier acquire, including the one setAlwaysLight makes.
			wakeLock.release();
		}
	}

	public static void exit() {
		NDKActivity ndkActivity = NDKActivity.getInstance();
		ActivityManager systemActivityManager = (ActivityManager) ndkActivity
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks the activity manager to restart this package, then ends the process.
		systemActivityManager.restartPackage(ndkActivity.getPackageName());
		System.exit(0);
	}

	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight() {
		NDKActivity ndkActivity = NDKActivity.getInstance();
		return ndkActivity.getWindowManager().getDefaultDisplay().getHeight();
	}

	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth() {
		NDKActivity ndkActivity = NDKActivity.getInstance();
		return ndkActivity.getWindowManager().getDefaultDisplay().getWidth();
	}

	public static void openLight() {
		if (isAlwaysLight) {
			wakeLock.acquire();
		}
	}

	/**
	 * Passing false does nothing, so the mode cannot be turned off. Only the first true call
	 * creates and acquires the lock; later ones leave it to openLight and closeLight.
	 */
	public static void setAlwaysLight(boolean flag) {
		if (flag && wakeLock == null) {
			NDKActivity ndkActivity = NDKActivity.getInstance();
			PowerManager powerManager = (PowerManager) ndkActivity.getSystemService(Context.POWER_SERVICE);
			// FULL_WAKE_LOCK keeps the screen and keyboard lit, and ON_AFTER_RELEASE lengthens the
			// screen's on time after release.
			wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "My Lock");
			wakeLock.acquire();
			isAlwaysLight = flag;
		}
	}

}
