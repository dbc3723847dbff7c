/*
 * Static logging entry points: the four level methods pass the message to NDKDebugTools unchanged,
 * while println writes straight to standard output without going through it.
 */
package com.elneria.unityplatform;

import com.elneria.unityplatform.ndk.NDKDebugTools;

/** UPDebugTools 调试输出，交给平台实现 */
public final class UPDebugTools {
	public static void logVerbose(String msg) {
		NDKDebugTools.logVerbose(msg);
	}

	public static void logInformation(String msg) {
		NDKDebugTools.logInformation(msg);
	}

	public static void logWarn(String msg) {
		NDKDebugTools.logWarn(msg);
	}

	public static void logError(String msg) {
		NDKDebugTools.logError(msg);
	}

	public static void println(String msg) {
		System.out.println(msg);
	}
}
