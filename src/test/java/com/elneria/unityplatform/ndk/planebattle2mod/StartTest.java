/*
 * Starts the app once and checks the first save file, the layers around the end of the logo, and a
 * save that is written and then read back across a restart.
 */
package com.elneria.unityplatform.ndk.planebattle2mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norlatro.game.planebattle2.Singleton;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartTest {
	@Test
	public void logoEndsOnDailyLoginAndTheSaveFileIsReadBack() throws Exception {
		Play host = new Play();
		host.start();
		// The layout read here is a boolean, two ints, 26 skipped bytes and then two booleans; the
		// skipped run is 4 + 4 + 8 + 2 + 8.
		try (DataInputStream save = new DataInputStream(
				new FileInputStream(new File(host.activity.getFilesDir(), "cjc_planebattle2")))) {
			assertFalse(save.readBoolean()); // bought
			assertEquals(1, save.readInt()); // free tries
			assertEquals(1, save.readInt()); // lives
			save.skipBytes(4 + 4 + 8 + 2 + 8);
			assertTrue(save.readBoolean()); // double score
			assertTrue(save.readBoolean()); // shield
		}
		// After 240 frames only the background and teaching layers are enabled; the next frame
		// adds the login layer.
		host.frames(240);
		assertTrue(host.state().startsWith("layers: BackGroundLayer TeachLayer\n"));
		host.frames(1);
		assertTrue(host.state().startsWith("layers: BackGroundLayer TeachLayer LoginActionLayer\n"));

		// Gold is written to the file and cleared in memory, and it must come back as 1234 when
		// the new activity loads the save.
		Singleton.gold = 1234;
		host.activity.writeFile(Singleton.getInstance());
		Singleton.gold = 0;
		host.restart();
		assertEquals(1234, Singleton.gold);
	}
}
