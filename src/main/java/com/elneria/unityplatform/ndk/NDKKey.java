/*
 * Maps the Android volume up, volume down, back and menu key codes to UPKey actions, and any other
 * code to -1.
 */
package com.elneria.unityplatform.ndk;

import android.view.KeyEvent;

import com.elneria.unityplatform.key.UPKey;

public final class NDKKey
{
	public static int getKeyAction(int keyCode)
	{
		int keyAction = -1;
		
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_VOLUME_UP:
			keyAction = UPKey.DK_VOLUME_UP;
		break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			keyAction = UPKey.DK_VOLUME_DOWN;
		break;
		case KeyEvent.KEYCODE_BACK:
			keyAction = UPKey.DK_BACK;
		break;
		case KeyEvent.KEYCODE_MENU:
			keyAction = UPKey.DK_MENU;
		break;
		}
		
		return keyAction;
	}
}
