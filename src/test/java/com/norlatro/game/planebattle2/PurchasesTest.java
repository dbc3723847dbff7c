/*
 * Checks the billing prompts: each pay code's dialog shows its title and text from Text, and what
 * it grants depends on the answer and on NewGalaxyPay.setPaid. Purchases are made from the main
 * menu, the shop and a running game. The granted counters are read from host.state() and compared
 * again after restart() to show they were saved.
 */
package com.norlatro.game.planebattle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norlatro.game.planebattle2.game.sprite.Hero;
import com.norlatro.game.planebattle2.res.Pay;
import com.norlatro.game.planebattle2.res.Text;
import com.norlatro.game.planebattle2.ui.ShopLayer;
import com.norlatro.tools.pay.newgalaxy.NewGalaxyPay;

import org.junit.Test;

public class PurchasesTest extends GameTest {
	private String counters() {
		// The second line of host.state() holds the counters, such as "gold=4000 lives=16 bombs=15
		// superFire=15".
		return host.state().split("\n")[1];
	}

	private void prompt(int payCode, boolean yes) {
		// Requires the open dialog to be payCode's prompt and that answering it leaves no dialog
		// open.
		assertTrue(host.state().endsWith("dialog: " + Text.BUY_TITLE[payCode] + " / " + Text.BUY_INFO[payCode]));
		host.dialog(yes);
		assertNull(host.dialog());
	}

	@Test
	public void declinedAndUnpaidPurchasesGrantNothing() {
		leaveTitle();
		String before = counters();
		// Each code is declined and then accepted without setPaid(true). Both answers must leave
		// the counters and the main menu unchanged.
		for (int payCode : new int[] { Pay.PAY_CODE_GIFT, Pay.PAY_CODE_BULLET_SUPPER, Pay.PAY_CODE_BOM,
				Pay.PAY_CODE_PLANE, Pay.PAY_BUY_PLANEB, Pay.PAY_BUY_PLANEC, Pay.PAY_BUY_GOLD_COIN }) {
			host.activity.payDialog(payCode);
			prompt(payCode, false);
			host.activity.payDialog(payCode);
			prompt(payCode, true);
		}
		assertEquals(before, counters());
		assertEquals("layers: MainMenuLayer", layers());
	}

	@Test
	public void shopPurchasesGrantAndAreSaved() throws Exception {
		scene.gotoShop(ShopLayer.COME_FROM_MAIN_MENU);
		NewGalaxyPay.setPaid(true);
		// Each shop item is tapped and accepted while charges succeed; the seven purchases add up
		// to the totals checked below.
		host.tap(100, 202);
		prompt(Pay.PAY_CODE_GIFT, true);
		host.tap(372, 207);
		prompt(Pay.PAY_CODE_PLANE, true);
		host.tap(240, 203);
		prompt(Pay.PAY_BUY_GOLD_COIN, true);
		host.tap(166, 310);
		prompt(Pay.PAY_CODE_BOM, true);
		host.tap(307, 310);
		prompt(Pay.PAY_CODE_BULLET_SUPPER, true);
		host.tap(244, 643);
		prompt(Pay.PAY_BUY_PLANEB, true);
		host.tap(407, 643);
		prompt(Pay.PAY_BUY_PLANEC, true);
		host.tap(244, 643); // owned now: chosen, no prompt
		assertNull(host.dialog());
		assertEquals(1, Singleton.getHeroType());
		String bought = "gold=4000 lives=16 bombs=15 superFire=15";
		assertTrue(counters().contains(bought));
		assertTrue(counters().contains("plane=1 planeB=true planeC=true"));

		NewGalaxyPay.setPaid(false);
		// In-memory values are cleared, so after restart() the bought totals must come from
		// storage.
		Singleton.gold = Singleton.planeCount = Singleton.bomCount = Singleton.bulletSupperCount = 0;
		Singleton.isHavePlaneB = Singleton.isHavePlaneC = false;
		restart();
		assertTrue(counters().contains(bought));
		assertTrue(counters().contains("plane=1 planeB=true planeC=true"));
	}

	@Test
	public void goldBoughtForTheDoubleScoreCardAndTheShieldPaysForThem() {
		Singleton.tryPlayCount = 0;
		Singleton.isDoubleScore = Singleton.isHaveShield = false;
		// Gold is reset to 100 before each buy so the remainders compare: 1500 after the card and
		// 1700 after the shield, so the card costs 200 gold more.
		Singleton.gold = 100;
		leaveTitle();
		NewGalaxyPay.setPaid(true);
		host.tap(160, 360);
		prompt(Pay.PAY_BUY_GOLD_COIN, true);
		assertTrue(Singleton.isDoubleScore);
		assertEquals(1500, Singleton.gold);
		Singleton.gold = 100;
		host.tap(340, 360);
		prompt(Pay.PAY_BUY_GOLD_COIN, true);
		assertTrue(Singleton.isHaveShield);
		assertEquals(1700, Singleton.gold);
	}

	@Test
	public void purchasesDuringARunResumeItAndApply() {
		Singleton.isHaveShield = false;
		leaveTitle();
		host.tap(240, 634); // the free try
		Hero hero = Singleton.getInstance().getHero();
		hero.lossShield();
		NewGalaxyPay.setPaid(true);

		// With no bombs, the button pauses and prompts; paying closes the menu and gives 5 bombs.
		host.tap(50, 727); // no bomb: the pause menu and the prompt
		assertEquals("layers: GameLayer InGameMenuLayer", layers());
		prompt(Pay.PAY_CODE_BOM, true);
		assertEquals("layers: GameLayer", layers());
		assertEquals(5, Singleton.bomCount);

		host.tap(50, 647); // no super fire
		prompt(Pay.PAY_CODE_BULLET_SUPPER, true);
		assertEquals("layers: GameLayer", layers());
		assertEquals(5, Singleton.bulletSupperCount);

		// With no lives and an unbought game, death asks for the game itself; buying it resumes
		// the run with the score at 0.
		Singleton.planeCount = 0;
		hero.hurt(1);
		host.frames(40); // not bought: the game's prompt
		prompt(Pay.PAY_CODE_GAME, true);
		assertTrue(Singleton.isBuy);
		assertEquals("layers: GameLayer", layers());
		assertEquals(0, Singleton.score);

		hero.lossShield();
		Singleton.planeCount = 0;
		hero.hurt(1);
		// Once bought, death reaches the game-over layer, whose paid revive restores one life and
		// a 1 hp hero.
		host.frames(40); // bought: the game-over layer's revive offer
		host.tap(240, 455);
		prompt(Pay.PAY_CODE_REBORN, true);
		assertEquals("layers: GameLayer", layers());
		assertEquals(1, Singleton.planeCount);
		assertTrue(hero.isEnable() && hero.getHp() == 1);
	}
}
