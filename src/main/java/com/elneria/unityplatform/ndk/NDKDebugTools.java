/*
 * Writes messages to the Android log at verbose, info, warning or error level, each under the same
 * fixed tag.
 */
package com.elneria.unityplatform.ndk;

import android.util.Log;

public final class NDKDebugTools {	
	private static final String TAG = "GameEngine";
	
	public static void logVerbose(String msg) {
		Log.v(TAG, msg);
	}
	
	public static void logInformation(String msg) {
		Log.i(TAG, msg);
	}
	
	public static void logWarn(String msg) {
		Log.w(TAG, msg);
	}
	
	public static void logError(String msg) {
		Log.e(TAG, msg);
	}
}
