/*
 * Static device facade: screen light and teardown calls go straight to NDKDevice. Screen size
 * comes in two forms: the real pixel size reported by NDKDevice, and a fixed logical 480 by 800
 * that UPGraphics.fullScreenClip uses.
 */
package com.elneria.unityplatform;

import com.elneria.gameengine.GEEntry;
import com.elneria.unityplatform.ndk.NDKDevice;

public class UPDevice {

    private static final int SCREEN_LOGIC_HEIGHT = 800;
    private static final int SCREEN_LOGIC_WIDTH = 480;

    // 关闭屏幕
    public static void closeLight() {
        NDKDevice.closeLight();
    }

    public static int getRealScreenHeight() {
        return NDKDevice.getScreenHeight();
    }

    public static int getRealScreenWidth() {
        return NDKDevice.getScreenWidth();
    }

    public static int getScreenHeight() {
        return SCREEN_LOGIC_HEIGHT;
    }

    public static int getScreenWidth() {
        return SCREEN_LOGIC_WIDTH;
    }

    public static void isNetEnable() {

    }

    // 打开屏幕
    public static void openLight() {
        NDKDevice.openLight();
    }

    /**
     * 释放设备资源，设备相关API
     */
    public static void release() {
        // The native device is shut down before GEEntry.release runs.
        NDKDevice.exit();
        GEEntry.release();
    }

    /**
     * 屏幕是否常亮
     *
     * @param enable
     */
    public static void setAlwaysLight(boolean enable) {
        NDKDevice.setAlwaysLight(enable);
    }

    public static void setScreenSize(int w, int h) {

    }

}
