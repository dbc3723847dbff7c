package com.elneria.unityplatform.ndk;

public final class NDKKey
{
	/**
	 * Maps key codes to action flags, each a single bit; unmapped codes give -1.
	 */
	public static int getKeyAction(int keyCode)
	{
		int keyAction = -1;
		
		switch (keyCode)
		{
		case 24: // UP
			keyAction = 2097152;
		break;
		case 25: // DOWN
			keyAction = 1048576;
		break;
		case 4: // BACK
			keyAction = 524288;
		break;
		case 82: // MENU
			keyAction = 4194304;
		break;
		}
		
		return keyAction;
	}
}
