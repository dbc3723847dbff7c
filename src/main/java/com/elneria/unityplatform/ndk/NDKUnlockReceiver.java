/*
 * Turns the game's notify state back on for any broadcast it receives, but only while the activity
 * exists and is resumed.
 */
package com.elneria.unityplatform.ndk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elneria.gameengine.GEDirector;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;

public class NDKUnlockReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("NDKUnlockReceiver begin");
		NDKActivity activity = NDKActivity.getInstance();
		// onResume skips showNotify while the keyguard restricts input, so this call can supply it
		// later.
		if (activity!= null && activity.isResumeBack()) {
			GEDirector.getInstance().showNotify();
			System.out.println("NDKUnlockReceiver end");
		}
	}

}
