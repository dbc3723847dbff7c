/*
 * Drives the menus with taps at screen coordinates, the back key and dialog answers. Each test
 * starts just past the logo, with GameTest restoring the first save. Results are read from
 * Singleton's statics, the layers line of the host's state and the save file.
 */
package com.norlatro.game.planebattle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elneria.unityplatform.sound.UPSoundManager;
import com.norlatro.game.planebattle2.res.Text;
import com.norlatro.game.planebattle2.ui.ShopLayer;
import com.norlatro.tools.LoginActionData;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;

import org.junit.Test;

public class MenusTest extends GameTest {
	@Test
	public void dailyLoginClaimGrantsTheDaysRewardAndIsSaved() throws Exception {
		LoginActionData login = Singleton.getInstance().getTimeUtils();
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// yesterday's claim was the second of the week; on a Monday the count starts over
		login.setLastLoginTime(today % 7 + 1);
		login.setContinueLoginCount(2);
		// Trace: on a Wednesday, DAY_OF_WEEK is 4, so the last login becomes 5 and the expected
		// day is 3.
		int day = today == Calendar.MONDAY ? 1 : 3;
		int lives = Singleton.planeCount, bombs = Singleton.bomCount;
		host.tap(248, 624);
		assertTrue(host.state().endsWith("dialog: 每日领取 / " + Text.LOGIN_7DAY_INFO[day - 1]));
		host.dialog(true);
		// Day 1 adds one life and day 3 adds three bombs; the other counter must stay the same.
		assertEquals(day == 1 ? lives + 1 : lives, Singleton.planeCount);
		assertEquals(day == 3 ? bombs + 3 : bombs, Singleton.bomCount);
		host.frames(30);
		assertEquals("layers: MainMenuLayer", layers());

		login.setContinueLoginCount(0);
		// The in-memory values are spoiled before the restart, so the checks below pass only if
		// the values are read back from the save.
		Singleton.planeCount = Singleton.bomCount = 0;
		restart();
		// The continue-draw day comes back as the day that was claimed.
		assertEquals(day, login.getContinueDrawDay());
		assertEquals(day == 1 ? lives + 1 : lives, Singleton.planeCount);
		host.frames(241);
		assertEquals("layers: MainMenuLayer", layers()); // today's claim is recorded
	}

	@Test
	public void mainMenuAboutSoundMoreGamesAndExitDialog() {
		leaveTitle();
		// Taps along y 730 at x 96, 192 and 288 hit about, sound and more games; a tap at (440,
		// 40) closes the about screen.
		host.tap(96, 730);
		assertEquals("layers: AboutLayer", layers());
		host.tap(440, 40);
		assertEquals("layers: MainMenuLayer", layers());
		host.tap(96, 730);
		host.backKey();
		assertEquals("layers: MainMenuLayer", layers());

		// Two taps on the sound item turn the music off and back on, checked on sound 0.
		host.tap(192, 730);
		assertTrue(!UPSoundManager.getInstance().isPlaying(0));
		host.tap(192, 730);
		assertTrue(UPSoundManager.getInstance().isPlaying(0));
		host.tap(288, 730);
		// Opening more games starts a VIEW intent, which state reports.
		assertTrue(host.state().contains("started: android.intent.action.VIEW http://game.189.cn/"));

		// Back on the main menu asks whether to quit; answering no closes the dialog, and the menu
		// stays.
		host.backKey();
		assertTrue(host.state().endsWith("dialog: 飞机大战经典版2 / 是否退出游戏？"));
		host.dialog(false);
		assertNull(host.dialog());
		host.frames(1);
		assertEquals("layers: MainMenuLayer", layers());
	}

	@Test
	public void beginUsesTheFreeTryThenAsksToBuy() {
		leaveTitle();
		// (240, 634) is Begin. The first press spends the one free try; the second, with no tries
		// left, asks to buy item 2.
		host.tap(240, 634);
		assertEquals("layers: GameLayer", layers());
		assertEquals(0, Singleton.tryPlayCount);
		leaveTitle();
		host.tap(240, 634);
		assertEquals("layers: MainMenuLayer", layers());
		assertTrue(host.state().endsWith("dialog: " + Text.BUY_TITLE[2] + " / " + Text.BUY_INFO[2]));
		host.dialog(true); // the stand-in answers unpaid
		// With the channel unpaid the menu stays; GameTest resets the paid flag after each test.
		assertEquals("layers: MainMenuLayer", layers());
	}

	@Test
	public void doubleScoreAndShieldCostGoldAndAreSaved() throws Exception {
		Singleton.isDoubleScore = Singleton.isHaveShield = false;
		Singleton.gold = 1000;
		leaveTitle();
		// The first item costs 600, taking gold from 1000 to 400; the second costs 400, leaving 0.
		host.tap(160, 360);
		assertEquals(400, Singleton.gold);
		host.tap(340, 360);
		assertEquals(0, Singleton.gold);
		try (DataInputStream save = new DataInputStream(
				new FileInputStream(new File(host.activity.getFilesDir(), "cjc_planebattle2")))) {
			// Skipping 1 + 16 + 8 + 2 = 27 bytes puts gold at offset 27 and the two flags at 35,
			// the same offset StartTest reaches with 1 + 8 + 26.
			save.skipBytes(1 + 4 * 4 + 8 + 2);
			assertEquals(0, save.readLong()); // gold
			assertTrue(save.readBoolean()); // double score
			assertTrue(save.readBoolean()); // shield
		}
	}

	@Test
	public void shopPlanesAndBackToWhereItCameFrom() throws Exception {
		Singleton.isHavePlaneB = true;
		scene.gotoShop(ShopLayer.COME_FROM_MAIN_MENU);
		// Taps along y 643 at x 85, 244 and 407 pick planes A, B and C; B is owned here, so it is
		// selected as type 1.
		host.tap(244, 643);
		assertEquals(1, Singleton.getHeroType());
		host.tap(407, 643); // plane C not owned: the purchase prompt
		assertTrue(host.state().endsWith("dialog: " + Text.BUY_TITLE[7] + " / " + Text.BUY_INFO[7]));
		host.dialog(false);
		// Picking plane A saves it, so the restart undoes the in-memory change to type 1.
		host.tap(85, 643);
		Singleton.setHeroType(1);
		restart();
		assertEquals(0, Singleton.getHeroType()); // plane A was saved
		host.frames(241);

		scene = Singleton.getInstance().getScene();
		// Opened from the in-game menu, the shop returns to the game and that menu on back; opened
		// from the main menu, its close button returns there.
		scene.gotoShop(ShopLayer.COME_FROM_IN_GAME_MENU);
		host.frames(1);
		host.backKey();
		assertEquals("layers: GameLayer InGameMenuLayer", layers());
		scene.gotoShop(ShopLayer.COME_FROM_MAIN_MENU);
		host.tap(440, 40);
		assertEquals("layers: MainMenuLayer", layers());
	}
}
