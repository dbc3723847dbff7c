package com.norlatro.game.planebattle2;

import com.elneria.gameengine.GEDirector;
import com.elneria.unityplatform.ndk.planebattle2mod.Play;
import com.norlatro.tools.pay.newgalaxy.NewGalaxyPay;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the app through the launcher's host part and leaves the logo; frames run unpaced. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameTest {
	protected final Play host = new Play();
	protected PlaneBattleScene scene;

	@Before
	public void start() throws Exception {
		host.start();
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

	protected void restart() throws Exception {
		host.restart();
		GEDirector.getInstance().setAnimationInterval(0);
	}
}
