package com.norlatro.game.planebattle2;

import com.elneria.gameengine.GEDirector;
import com.elneria.unityplatform.ndk.planebattle2mod.Play;
import com.norlatro.tools.pay.newgalaxy.NewGalaxyPay;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the app through the launcher's host part and leaves the logo; frames run unpaced. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameTest {
	protected final Play host = new Play();
	protected PlaneBattleScene scene;

	/** The save file of the first start: each test begins on it, as the statics outlive a test. */
	private static byte[] firstSave;

	@Before
	public void start() throws Exception {
		File save = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cjc_planebattle2");
		if (firstSave != null) {
			Files.write(save.toPath(), firstSave);
		}
		host.start();
		if (firstSave == null) {
			firstSave = Files.readAllBytes(save.toPath());
		}
		GEDirector.getInstance().setAnimationInterval(0);
		host.frames(241);
		scene = Singleton.getInstance().getScene();
	}

	@After
	public void unpaid() {
		NewGalaxyPay.setPaid(false);
	}

	/** The enabled layers but the background and the teaching layer, which always are. */
	protected String layers() {
		return host.state().split("\n")[0].replace("BackGroundLayer ", "").replace(" TeachLayer", "");
	}

	/** The main menu, past its title. */
	protected void leaveTitle() {
		scene.gotoMainMenu();
		host.tap(240, 400);
	}

	protected void restart() throws Exception {
		host.restart();
		GEDirector.getInstance().setAnimationInterval(0);
	}
}
