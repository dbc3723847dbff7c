/*
 * Starts the app through the Play host before each test, on a 480 by 800 mdpi configuration. One
 * test makes two sounds on one resource, one of them marked temporary, releases that one and frees
 * the resource; it passes if nothing throws. The other unmounts external storage and checks that
 * UPFile writes into the activity's files directory and reads the stored int back.
 */
package com.elneria.unityplatform.ndk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.elneria.unityplatform.UPFile;
import com.elneria.unityplatform.ndk.planebattle2mod.Play;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSound;
import com.elneria.unityplatform.sound.UPSoundManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PlatformTest {
	private final Play host = new Play();

	@Before
	public void start() throws Exception {
		host.start();
	}

	@Test
	public void soundsSharingAResourceAreEachReleased() {
		UPSoundManager sounds = UPSoundManager.getInstance();
		UPSound temporary = sounds.createSound(R.raw.button, UPSound.SOUND_TYPE_SHORT, true);
		sounds.createSound(R.raw.button, UPSound.SOUND_TYPE_SHORT, false);
		temporary.release();
		sounds.free(R.raw.button);
	}

	@Test
	public void withoutMountedStorageFilesAreTheAppsOwn() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		UPFile file = UPFile.createFile();
		file.openWrite("notes").writeInt(42);
		file.close();
		assertTrue(new File(host.activity.getFilesDir(), "notes").exists());
		assertEquals(42, file.openRead("notes").readInt());
		file.close();
	}
}
