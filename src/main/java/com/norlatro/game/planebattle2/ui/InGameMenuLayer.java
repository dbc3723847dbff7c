/*
 * Pause menu drawn over the game: a full-screen fill, three button backgrounds and four sprite
 * buttons for shop, resume, restart and back to the main menu. Enabling the layer stops the game
 * track. Every button plays the button sound and moves the scene through Singleton. Restart and
 * back-to-main-menu also call resetItem first, and restart starts a new game on the game layer
 * before going back to it. The device back key acts like resume.
 */
package com.norlatro.game.planebattle2.ui;

import com.norlatro.game.planebattle2.PlaneBattleScene;
import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Res;
import com.elneria.gameengine.GELayer;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.ui.menu.UIMenu;
import com.elneria.ui.menu.UIMenuItem;
import com.elneria.ui.menu.UIMenuListener;
import com.elneria.ui.menu.UISpriteMenuItem;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.key.UPKey;
import com.elneria.unityplatform.key.UPKeyManager;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;
import com.elneria.unityplatform.touch.UPTouchEvent;

public class InGameMenuLayer extends GELayer implements UIMenuListener {
	private UIMenu menu;
	private UISpriteMenuItem shopItem;
	private UISpriteMenuItem resumeItem;
	private UISpriteMenuItem backMainMenuItem;
	private UISpriteMenuItem restartItem;

	public InGameMenuLayer() {
		initMenu();
	}

	private void initMenu() {
		menu = new UIMenu();
		menu.setListener(this);
		menu.enable();

		// Buttons are centred horizontally. Their heights are offsets from the screen centre: shop
		// -190, resume -100, restart 0 and back to main menu +100.
		int startX = UPDevice.getScreenWidth() / 2;
		int startY = UPDevice.getScreenHeight() / 2 - 190;
		shopItem = UISpriteMenuItem.itemFromNormalAnimation("0", "PlaneBattle2", new UPRect(0, 0, 74, 74), AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUTTON,
				AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUTTON, startX, startY);
		menu.addItemSprite(shopItem);
		resumeItem = UISpriteMenuItem.itemFromNormalAnimation("1", "PlaneBattle2", new UPRect(0, 0, 270, 90),
				AnimationConfig.ACTION_ID_PLANEBATTLE2_CONTINUE_PLAY_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_CONTINUE_PLAY_BUTTON, startX, UPDevice.getScreenHeight() / 2 - 100);
		menu.addItemSprite(resumeItem);
		restartItem = UISpriteMenuItem.itemFromNormalAnimation("2", "PlaneBattle2", new UPRect(0, 0, 270, 90),
				AnimationConfig.ACTION_ID_PLANEBATTLE2_REPLAY_GAME_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_REPLAY_GAME_BUTTON, startX, UPDevice.getScreenHeight() / 2);
		menu.addItemSprite(restartItem);
		int backY = startY + 120 + 48 + 48;
		backMainMenuItem = UISpriteMenuItem.itemFromNormalAnimation("3", "PlaneBattle2", new UPRect(0, 0, 270, 90),
				AnimationConfig.ACTION_ID_PLANEBATTLE2_BACK_MAIN_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_BACK_MAIN_BUTTON, startX, UPDevice.getScreenHeight() / 2 + 100);
		menu.addItemSprite(backMainMenuItem);
		addSprite(menu);
	}

	@Override
	public void draw(UPGraphics g) {
		// The full-screen fill is drawn first, beneath the button art and the menu sprites.
		g.fillAlphaRect(0, 110, 0, 0, UPDevice.getScreenWidth(), UPDevice.getScreenHeight());
		// These three backgrounds use fixed positions (x=103, y 258, 356 and 456), while the
		// buttons are placed from the screen size.
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_IN_MAIN_BUTTON, 103, 258, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_IN_MAIN_BUTTON, 103, 356, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_IN_MAIN_BUTTON, 103, 456, 0);
		super.draw(g);
	}

	@Override
	public void enable() {
		// The game track is stopped every time the pause menu is enabled, before the base class
		// enables the layer.
		UPSoundManager.getInstance().stop(R.raw.game);
		super.enable();
	}

	public void selectMenuItemListener(UIMenuItem item) {
		PlaneBattleScene scene = Singleton.getInstance().getScene();
		if (item == shopItem) {
			UPSoundManager.getInstance().play(R.raw.button, 1);
			scene.gotoShop(1);
		} else if (item == resumeItem) {
			UPSoundManager.getInstance().play(R.raw.button, 1);
			Singleton.getInstance().getScene().gotoGame();
		} else if (item == restartItem) {
			UPSoundManager.getInstance().play(R.raw.button, 1);
			// Order matters: items are reset, a new game is built on the game layer, then the
			// scene shows it, so the new game starts with the reset items.
			Singleton.getInstance().resetItem();
			Singleton.getInstance().getGameLayer().newGame();
			Singleton.getInstance().getScene().gotoGame();
		} else if (item == backMainMenuItem) {
			UPSoundManager.getInstance().play(R.raw.button, 1);
			// Items are reset before leaving, so the next game from the main menu does not carry
			// them over.
			Singleton.getInstance().resetItem();
			Singleton.getInstance().getScene().gotoMainMenu();
		}
	}

	public void selectUnableDisplayListener(UIMenuItem item) {

	}

	public boolean touchDown(UPTouchEvent e) {
		return menu.touchDown(e);
	}

	public boolean touchMove(UPTouchEvent e) {
		return menu.touchMove(e);
	}

	public boolean touchUp(UPTouchEvent e) {
		return menu.touchUp(e);
	}

	@Override
	public void update() {
		super.update();
		// 如果是back键，返回继续游戏
		if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)) {
			// Clearing the key keeps this release from also being handled by the game layer that
			// gotoGame brings back.
			UPKeyManager.clearKey();
			UPSoundManager.getInstance().play(R.raw.button, 1);
			Singleton.getInstance().getScene().gotoGame();
		}
	}

}
