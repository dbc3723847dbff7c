/*
 * Drives whole runs through the game host with taps, drags, frames and the back key. It then
 * checks the shared Singleton counters and which layers are shown. begin() starts every run from
 * the title without a shield. Enemies, coins and props are spawned by hand at known places, so
 * that kills and pickups happen within a set number of frames.
 */
package com.norlatro.game.planebattle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elneria.gameengine.GESprite;
import com.norlatro.game.planebattle2.game.GameLayer;
import com.norlatro.game.planebattle2.game.sprite.Bullet;
import com.norlatro.game.planebattle2.game.sprite.Enemy;
import com.norlatro.game.planebattle2.game.sprite.Hero;
import com.norlatro.game.planebattle2.game.sprite.Prop;
import com.norlatro.game.planebattle2.res.Pay;
import com.norlatro.game.planebattle2.res.Text;
import com.norlatro.tools.pay.newgalaxy.NewGalaxyPay;

import org.junit.Test;

public class PlayTest extends GameTest {
	private GameLayer game;
	private Hero hero;

	/**
	 * The layer and hero are read only after the start tap, once the run exists.
	 */
	private void begin() {
		Singleton.isHaveShield = false;
		leaveTitle();
		host.tap(240, 634);
		game = Singleton.getInstance().getGameLayer();
		hero = Singleton.getInstance().getHero();
		hero.lossShield(); // the shield that the first start gave
	}

	/**
	 * Counts enabled sprites of the class or its subclasses, since isInstance is used; disabled
	 * sprites in the list are skipped.
	 */
	private int enabled(Class<?> type) {
		int n = 0;
		for (GESprite sprite : game.getSprites()) {
			if (sprite.isEnable() && type.isInstance(sprite)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void aRunFiresScoresCollectsAndUsesItsButtons() {
		Singleton.isDoubleScore = true;
		begin();
		// A drag toward x 0 is expected to stop the hero at x 24. The second drag brings it back
		// under x 240, where the next enemy appears.
		host.drag(240, 650, 0, 500);
		assertEquals(24, hero.getX(), 0);
		assertTrue(hero.getY() < 550);
		host.drag(24, 500, 240, 650);

		Enemy target = game.getFreeEnemy();
		// A 1 hp enemy above the hero; 40 frames without a fire tap are expected to shoot it down.
		target.born(Enemy.TYPE_ENEMY1, 240, 300, 1, 0, 0x0c00000e, 0x0c000000, 64);
		host.frames(40);
		assertTrue(enabled(Bullet.class) > 0 && enabled(Enemy.class) > 0);
		assertTrue(target.getHp() <= 0); // shot down
		assertTrue(Singleton.score >= 1000);
		assertEquals(Singleton.score, Singleton.bestScore);
		assertTrue(Singleton.mileage > 0);

		long score = Singleton.score;
		Enemy enemy = game.getFreeEnemy();
		enemy.born(Enemy.TYPE_ENEMY1, 100, 100, 1, 0, 0x0c00000e, 0x0c000000, 64);
		// hurt(1) kills a 1 hp enemy at once, with no frame run. A kill adds 1000 with the card
		// and 500 without it, so score + 1000 + 500 = score + 1500.
		enemy.hurt(1);
		assertEquals(score + 1000, Singleton.score); // doubled
		Singleton.isDoubleScore = false;
		enemy.born(Enemy.TYPE_ENEMY1, 100, 100, 1, 0, 0x0c00000e, 0x0c000000, 64);
		enemy.hurt(1);
		assertEquals(score + 1500, Singleton.score);

		long gold = Singleton.gold;
		game.getGoldCoin().born((int) hero.getX(), (int) hero.getY());
		host.frames(1);
		assertEquals(gold + 1, Singleton.gold);

		int bombs = Singleton.bomCount;
		// Every Prop is born as type 0 on the hero, and the bomb count is expected to rise by
		// exactly one.
		for (GESprite sprite : game.getSprites()) {
			if (sprite instanceof Prop) {
				((Prop) sprite).born(0);
				sprite.setPosition(hero.getX(), hero.getY());
			}
		}
		host.frames(1);
		assertEquals(bombs + 1, Singleton.bomCount);

		host.tap(50, 727); // bomb: every enemy on screen is destroyed
		assertEquals(bombs, Singleton.bomCount);
		assertTrue(hero.allKillDelay > 0);
		for (GESprite sprite : game.getSprites()) {
			assertTrue(!(sprite instanceof Enemy) || !sprite.isEnable() || ((Enemy) sprite).getHp() <= 0);
		}

		Singleton.bulletSupperCount = 1;
		// The first tap spends the only super fire and stays in game; the second, with none left,
		// prompts for pay code 3.
		host.tap(50, 647); // super fire
		assertEquals(0, Singleton.bulletSupperCount);
		assertEquals("layers: GameLayer", layers());
		host.tap(50, 647); // none left: the pause menu and the purchase prompt
		assertEquals("layers: GameLayer InGameMenuLayer", layers());
		assertTrue(host.state().endsWith("dialog: " + Text.BUY_TITLE[3] + " / " + Text.BUY_INFO[3]));
	}

	@Test
	public void aBulletHitsOneEnemyAndIsReleasedOnce() {
		begin();
		Enemy first = game.getFreeEnemy(), second = game.getFreeEnemy();
		first.born(Enemy.TYPE_ENEMY1, 240, 300, 5, 0, 0x0c00000e, 0x0c000000, 64);
		second.born(Enemy.TYPE_ENEMY1, 240, 300, 5, 0, 0x0c00000e, 0x0c000000, 64);
		Bullet bullet = game.getFreeButtle();
		bullet.setPosition(240, 324);
		bullet.enable();
		bullet.update();
		assertEquals(9, first.getHp() + second.getHp());
		int released = 0;
		for (Bullet free; (free = game.getFreeButtle()) != null;) {
			released += free == bullet ? 1 : 0;
		}
		assertEquals(1, released);
	}

	@Test
	public void pauseMenuFreezesTheRunAndLeadsOn() {
		begin();
		host.tap(42, 42);
		assertEquals("layers: GameLayer InGameMenuLayer", layers());
		long mileage = Singleton.mileage;
		// While the menu is open, frames must not add mileage.
		host.frames(30);
		assertEquals(mileage, Singleton.mileage);
		host.tap(240, 300); // resume
		assertEquals("layers: GameLayer", layers());
		host.backKey();
		assertEquals("layers: GameLayer InGameMenuLayer", layers());
		host.backKey();
		assertEquals("layers: GameLayer", layers());
		host.controller.pause();
		assertEquals("layers: GameLayer InGameMenuLayer", layers());
		// After resume() the menu stays open, so the restart tap lands on its button and the
		// mileage starts again near 0.
		host.controller.resume();
		host.frames(100);
		host.tap(240, 400); // restart
		assertEquals("layers: GameLayer", layers());
		assertTrue(Singleton.mileage < 5);
		host.tap(42, 42);
		host.tap(240, 210); // shop
		assertEquals("layers: ShopLayer", layers());
		host.tap(440, 40);
		host.tap(240, 500); // main menu
		assertEquals("layers: MainMenuLayer", layers());
	}

	private void dieAndBlast() {
		hero.hurt(1);
		host.frames(40);
	}

	@Test
	public void deathSpendsALifeThenEndsTheRunOnTheScoreScreen() throws Exception {
		// One life: the first death spends it and the hero returns enabled with 1 hp.
		Singleton.planeCount = 1;
		begin();
		dieAndBlast();
		assertEquals(0, Singleton.planeCount);
		assertTrue(hero.isEnable() && hero.getHp() == 1);
		host.frames(60);

		Singleton.score = 3000;
		dieAndBlast();
		// No life left and no purchase: accepting pay code 2 unpaid goes to the score screen.
		assertTrue(host.state().endsWith("dialog: " + Text.BUY_TITLE[2] + " / " + Text.BUY_INFO[2]));
		host.dialog(true); // unpaid
		assertEquals("layers: ShowScoreLayer", layers());
		assertTrue(Singleton.score >= 3000); // shots still landing while the hero blasts count
		assertEquals(Singleton.score, Singleton.bestScore);
	}

	@Test
	public void aBoughtGameCountsDownToTheScoreScreenAndSavesTheRun() throws Exception {
		Singleton.planeCount = 0;
		begin();
		NewGalaxyPay.setPaid(true);
		host.activity.payDialog(Pay.PAY_CODE_GAME);
		host.dialog(true);
		// Paid only for the game purchase, so later prompts charge nothing.
		NewGalaxyPay.setPaid(false);
		assertTrue(Singleton.isBuy);
		hero.lossShield();
		// Set again after the purchase, so this death has no life to spend and reaches the
		// game-over layer.
		Singleton.planeCount = 0;
		Singleton.score = 7000;
		dieAndBlast();
		assertEquals("layers: GameLayer GameOverLayer", layers());
		host.tap(240, 455); // the revive offer, unpaid
		assertTrue(host.state().endsWith("dialog: " + Text.BUY_TITLE[1] + " / " + Text.BUY_INFO[1]));
		host.dialog(true);
		assertEquals("layers: ShowScoreLayer", layers());
		assertTrue(Singleton.score >= 7000); // shots still landing while the hero blasts count
		assertEquals(Singleton.score, Singleton.bestScore);

		host.tap(240, 540); // 再来一次, with the game bought
		assertEquals("layers: GameLayer", layers());
		Singleton.score = 9000;
		// With the game bought and no taps, the death and 240 frames are expected to run down the
		// game-over layer to the score screen.
		host.frames(80);
		dieAndBlast();
		host.frames(240);
		assertEquals("layers: ShowScoreLayer", layers());
		long best = Singleton.bestScore, gold = Singleton.gold;
		assertTrue(best >= 9000);
		// Zeroed in memory before restart(), so matching values must come from saved data.
		Singleton.bestScore = Singleton.gold = 0;
		restart();
		assertEquals(best, Singleton.bestScore);
		assertEquals(gold, Singleton.gold);
	}
}
