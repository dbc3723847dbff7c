/*
 * Stand-in for the outside helper library that adds the app's shortcut to the home screen.
 * It asks the launcher for the shortcut with the launcher's install-shortcut broadcast.
 */
package com.test.apkutil;

import android.app.Activity;
import android.content.Intent;

public class ApkUtil {
	public static void creatShortcut(Activity activity) {
		Intent launch = new Intent(Intent.ACTION_MAIN);
		launch.setClassName(activity, activity.getClass().getName());
		launch.addCategory(Intent.CATEGORY_LAUNCHER);
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(activity, activity.getApplicationInfo().icon));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		shortcut.putExtra("duplicate", false);
		activity.sendBroadcast(shortcut);
	}
}
