/*
 * Defines key codes as single-bit flags, so any set of keys fits in one int mask and a key is
 * tested with a bitwise AND, as the key manager does. getKeyAction hands a key to the native
 * NDKKey layer and returns its result.
 */
package com.elneria.unityplatform.key;

import com.elneria.unityplatform.ndk.NDKKey;

public abstract class UPKey {
	/**
	 * -1 has every bit set, so unlike the other codes it is not a single flag.
	 */
	public static final int DK_NONE = -1;

	public static final int DK_PAD_UP = 1; // 方向键 上
	public static final int DK_PAD_DOWN = 2; // 方向键 下
	public static final int DK_PAD_LEFT = 4; // 方向键 左
	public static final int DK_PAD_RIGHT = 8; // 方向键 右
	/** 数字按键 */
	public static final int DK_NUM0 = 1 << 4;
	public static final int DK_NUM1 = 1 << 5;
	public static final int DK_NUM2 = 1 << 6;
	public static final int DK_NUM3 = 1 << 7;
	public static final int DK_NUM4 = 1 << 8;
	public static final int DK_NUM5 = 1 << 9;
	public static final int DK_NUM6 = 1 << 10;
	public static final int DK_NUM7 = 1 << 11;
	public static final int DK_NUM8 = 1 << 12;
	public static final int DK_NUM9 = 1 << 13;
	public static final int DK_STAR = 1 << 14;
	public static final int DK_POUND = 1 << 15;

	public static final int DK_SOFT_LEFT = 1 << 16;
	public static final int DK_SOFT_RIGHT = 1 << 17;

	public static final int DK_PAD_MIDDLE = 1 << 18;
	public static final int DK_VOLUME_DOWN = 1 << 20;
	public static final int DK_VOLUME_UP = 1 << 21;
	/**
	 * BACK takes bit 19, between PAD_MIDDLE and the volume keys, so bits 0 to 22 are each used
	 * exactly once.
	 */
	public static final int DK_BACK = 1 << 19;
	public static final int DK_MENU = 1 << 22;
	
	/** 功能是获取按键动作 */
    public static int getKeyAction(int key) {
        return NDKKey.getKeyAction(key);
    }
}
