/*
 * Covers the score screen's buttons and back key, the three outcomes of a CJCPayManager charge,
 * and the vertical looping of BackGroundLayer's offset.
 */
package com.norlatro.game.planebattle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elneria.unityplatform.UPGraphics;
import com.norlatro.game.planebattle2.game.BackGroundLayer;
import com.norlatro.game.planebattle2.game.sprite.Hero;
import com.norlatro.pay.CJCPayManager;
import com.norlatro.tools.pay.newgalaxy.NewGalaxyPay;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScoreScreenAndPayTest extends GameTest {
	@Test
	public void scoreScreenButtonsAndBack() {
		scene.gotoShowScore();
		host.frames(1);
		host.tap(240, 640); // 确定
		assertEquals("layers: MainMenuLayer", layers());

		scene.gotoShowScore();
		host.backKey();
		assertEquals("layers: MainMenuLayer", layers());

		scene.gotoShowScore();
		host.tap(240, 540); // 再来一次 uses the free try
		assertEquals("layers: GameLayer", layers());
		assertEquals(0, Singleton.tryPlayCount);

		scene.gotoShowScore();
		// With the free try used, the replay button only shows a purchase prompt and the score
		// screen stays.
		host.tap(240, 540); // no try left: the purchase prompt, no game
		assertEquals("layers: ShowScoreLayer", layers());
		assertTrue(host.state().endsWith("dialog: 飞行员大礼包 / " + "恭喜您获得飞行员大礼包，内含生命×1、炸弹×1、火力增幅×1。仅需4元。"));
	}

	@Test
	public void payAnswersNoUnpaidAndPaid() {
		int bombs = Singleton.bomCount;
		// One frame runs before each dialog is answered. Declining closes it, accepting while
		// unpaid grants nothing, and accepting while paid adds five bombs.
		CJCPayManager.getInstance().pay(4, -1);
		host.frames(1);
		host.dialog(false);
		assertEquals(null, host.dialog());
		CJCPayManager.getInstance().pay(4, -1);
		host.frames(1);
		host.dialog(true);
		assertEquals(bombs, Singleton.bomCount);

		NewGalaxyPay.setPaid(true);
		CJCPayManager.getInstance().pay(4, -1);
		host.frames(1);
		assertEquals("5枚炸弹", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		host.dialog(true);
		assertEquals(bombs + 5, Singleton.bomCount);
	}

	@Test
	public void backgroundLoopsVertically() {
		BackGroundLayer background = new BackGroundLayer();
		UPGraphics g = UPGraphics.create();
		Hero hero = Singleton.getInstance().getHero();
		// allKillDelay is read as a counter of drawn elements: the drops of 8, 16 and 8 match one,
		// two and one elements at 8 each.
		hero.allKillDelay = 100;
		background.draw(g); // offset 0: one element covers the view
		assertEquals(92, hero.allKillDelay);
		background.roll(0, 804); // wraps to 4: two elements
		background.draw(g);
		assertEquals(76, hero.allKillDelay);
		background.roll(10, 796); // back to 0; the horizontal move does not loop
		background.draw(g);
		assertEquals(68, hero.allKillDelay);
	}
}
