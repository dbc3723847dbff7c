/*
 * Drives the game screen. It shows two logo screens for a fixed number of frames, then hands over
 * to either the login action layer or the main menu. After that it moves between menus, shop, game
 * and game over by disabling the layers and enabling the ones the new state needs. Touch events
 * come in through the touch manager and go to the first enabled layer that accepts them. The
 * constructor registers this scene and several layers with Singleton so other code can reach them
 * and trigger these transitions.
 */
package com.norlatro.game.planebattle2;

import com.norlatro.game.planebattle2.game.BackGroundLayer;
import com.norlatro.game.planebattle2.game.GameLayer;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Res;
import com.norlatro.game.planebattle2.ui.AboutLayer;
import com.norlatro.game.planebattle2.ui.GameOverLayer;
import com.norlatro.game.planebattle2.ui.InGameMenuLayer;
import com.norlatro.game.planebattle2.ui.LoginActionLayer;
import com.norlatro.game.planebattle2.ui.MainMenuLayer;
import com.norlatro.game.planebattle2.ui.ShopLayer;
import com.norlatro.game.planebattle2.ui.ShowScoreLayer;
import com.norlatro.game.planebattle2.ui.TeachLayer;
import com.elneria.gameengine.GEScene;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.key.UPKeyManager;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;
import com.elneria.unityplatform.touch.UPTouchEvent;
import com.elneria.unityplatform.touch.UPTouchInputManager;
import com.elneria.unityplatform.touch.UPTouchListener;

public class PlaneBattleScene extends GEScene implements UPTouchListener {
	/**
	 * Frame countdown for the logo screens: values 240 down to 121 draw the first logo and 120
	 * down to 1 draw the second. When it reaches zero, update sets it to -1 so the transition runs
	 * only once.
	 */
	private int logoDelay = 240;
	private BackGroundLayer backgroundLayer;
	private GameOverLayer gameOverLayer;
	private GameLayer gameLayer;
	private MainMenuLayer mainMenuLayer;
	private AboutLayer aboutLayer;
	private InGameMenuLayer inGameMenuLayer;
	private TeachLayer teachLayer;
	private ShowScoreLayer showScoreLayer;
	private ShopLayer shopLayer;
	private LoginActionLayer actionLayer;

	public PlaneBattleScene() {
		// 初始化资源
		Res.init();
		// Runs after Res.init and before any layer is built, with the singleton passed in as the
		// file handler; the singleton's readRms fixes the order of the values read back.
		NDKActivity.getInstance().readFile(Singleton.getInstance());
		// 将当前场景加入到单例的变量中
		Singleton.getInstance().setScene(this);
		// 为触摸管理器注册触屏监听
		UPTouchInputManager.getInstance().registListeners(this);

		// 初始化所需的层，这些层是场景的子元素
		backgroundLayer = new BackGroundLayer();

		this.addLayer(backgroundLayer);

		// Created here but added to the scene only after the in-game menu, so it comes later in
		// the scene's layer list than the game layer.
		gameOverLayer = new GameOverLayer();
		gameLayer = new GameLayer();
		Singleton.getInstance().setGameLayer(gameLayer);
		this.addLayer(gameLayer);

		mainMenuLayer = new MainMenuLayer();
		this.addLayer(mainMenuLayer);
		aboutLayer = new AboutLayer();
		Singleton.getInstance().setAboutLayer(aboutLayer);
		this.addLayer(aboutLayer);

		inGameMenuLayer = new InGameMenuLayer();
		Singleton.getInstance().setInGameMenuLayer(inGameMenuLayer);
		this.addLayer(inGameMenuLayer);

		this.addLayer(gameOverLayer);
		teachLayer = new TeachLayer();
		this.addLayer(teachLayer);

		showScoreLayer = new ShowScoreLayer();
		this.addLayer(showScoreLayer);

		shopLayer = new ShopLayer();
		this.addLayer(shopLayer);
		actionLayer = new LoginActionLayer();
		this.addLayer(actionLayer);
		// 标志显示期间所有层都不可用
		setAllLayerUnable();
	}

	/**
	 * Reached only from update, when the login action data asks for it; it starts the music the
	 * same way gotoMainMenu does.
	 */
	private void gotoLoginAction() {
		UPSoundManager.getInstance().play(R.raw.game, -1);
		setAllLayerUnable();
		actionLayer.enable();
	}

	/**
	 * Shared first step of every transition: clears pending keys and disables eight layers, so
	 * only what the caller enables afterwards stays active. The teach and background layers are
	 * not changed here.
	 */
	private void setAllLayerUnable() {
		UPKeyManager.clearKey();
		UPKeyManager.ClearKeyPressedInStore();
		this.aboutLayer.unable();
		this.mainMenuLayer.unable();
		this.gameLayer.unable();
		this.inGameMenuLayer.unable();
		this.gameOverLayer.unable();
		this.shopLayer.unable();
		this.showScoreLayer.unable();
		this.actionLayer.unable();
	}

	public void draw(UPGraphics g) {
		// The logo phase is checked before anything else, so no layer is drawn until logoDelay has
		// dropped to zero or below.
		if (this.logoDelay > 120) {
			// 清屏
			g.fillRect(0xffffff, 0, 0, UPDevice.getScreenWidth(),
					UPDevice.getScreenHeight());
			// 画公司标志
			Res.planeBattle2Animation.drawStatic(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_TELECOM_LOGO,
					240.0F,
					400.0F,
					3);
		} else if (this.logoDelay > 0) {// 准备停留0-120帧
			g.fillRect(0xffffff, 0, 0, UPDevice.getScreenWidth(),
					UPDevice.getScreenHeight());
			Res.planeBattle2Animation.drawStatic(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_NIMIZI_LOGO,
					240.0F,
					400.0F,
					3);
		} else {
			super.draw(g);
		}
	}

	public ShopLayer getShopLayer() {
		return this.shopLayer;
	}

	public void gotoAbout() {
		setAllLayerUnable();
		this.aboutLayer.enable();
	}

	// 进入游戏层
	public void gotoGame() {
		UPSoundManager.getInstance().play(R.raw.game, -1);
		setAllLayerUnable();
		this.gameLayer.setUpdate(true);
		this.gameLayer.enable();
	}

	/**
	 * Game-over and in-game-menu states keep the game layer enabled with setUpdate(false), whereas
	 * gotoGame passes true; the overlay layer is enabled last.
	 */
	public void gotoGameOver() {
		setAllLayerUnable();
		this.gameLayer.enable();
		this.gameLayer.setUpdate(false);
		this.gameOverLayer.enable();
	}

	public void gotoInGameMenu() {
		setAllLayerUnable();
		this.gameLayer.enable();
		this.gameLayer.setUpdate(false);
		this.inGameMenuLayer.enable();
	}

	public void gotoMainMenu() {
		UPSoundManager.getInstance().play(R.raw.game, -1);
		setAllLayerUnable();
		this.mainMenuLayer.enable();
	}

	/**
	 * comeFrom is handed to the shop layer unchanged.
	 */
	public void gotoShop(int comeFrom) {
		setAllLayerUnable();
		this.shopLayer.setComeFrom(comeFrom);
		this.shopLayer.enable();
	}

	public void gotoShowScore() {
		setAllLayerUnable();
		// Clears the double-score and shield flags before the score screen is enabled.
		Singleton.getInstance().resetItem();
		this.showScoreLayer.enable();
	}

	/**
	 * Stops the music, and if the game layer is enabled and the game-over layer is not, moves to
	 * the in-game menu.
	 */
	public void hideNotify() {
		UPSoundManager.getInstance().stop(R.raw.game);
		if (this.gameLayer.isEnable() && (!this.gameOverLayer.isEnable()))
			gotoInGameMenu();
	}

	public boolean isPause() {
		Singleton singleton = Singleton.getInstance();
		return (singleton.getInGameMenuLayer().isEnable())
				|| (singleton.getGameOverLayer().isEnable());
	}

	/**
	 * Restarts the music unless the in-game menu is showing.
	 */
	public void showNotify() {
		if (!this.inGameMenuLayer.isEnable())
			UPSoundManager.getInstance().play(R.raw.game, -1);
	}

	/**
	 * When the game-over or score layer is enabled, it alone receives the event and the result is
	 * true whatever it returns. Otherwise each enabled layer is tried in the order game, in-game
	 * menu, shop, main menu, about, login action, and the chain stops at the first that returns
	 * true. False comes back only when none does. Example: in the in-game menu the game layer is
	 * also enabled, so it sees the touch first and the menu gets it only if the game layer returns
	 * false.
	 */
	public boolean touchDown(UPTouchEvent e) {
		boolean result = true;
		if (this.gameOverLayer.isEnable()) {
			this.gameOverLayer.touchDown(e);
		} else if (this.showScoreLayer.isEnable()) {
			this.showScoreLayer.touchDown(e);
		} else if ((!this.gameLayer.isEnable()) || (!this.gameLayer.touchDown(e))) {
			if ((!this.inGameMenuLayer.isEnable()) || (!this.inGameMenuLayer.touchDown(e))) {
				if ((!this.shopLayer.isEnable()) || (!this.shopLayer.touchDown(e))) {
					if ((!this.mainMenuLayer.isEnable()) || (!this.mainMenuLayer.touchDown(e))) {
						if ((!this.aboutLayer.isEnable()) || (!this.aboutLayer.touchDown(e))) {
							if ((!this.actionLayer.isEnable()) || (!this.actionLayer.touchDown(e))) {
								result = false;
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Uses the same dispatch order and result rule as touchDown.
	 */
	public boolean touchMove(UPTouchEvent e) {
		boolean result = true;
		if (this.gameOverLayer.isEnable()) {
			this.gameOverLayer.touchMove(e);
		} else if (this.showScoreLayer.isEnable()) {
			this.showScoreLayer.touchMove(e);
		} else if ((!this.gameLayer.isEnable()) || (!this.gameLayer.touchMove(e))) {
			if ((!this.inGameMenuLayer.isEnable()) || (!this.inGameMenuLayer.touchMove(e))) {
				if ((!this.shopLayer.isEnable()) || (!this.shopLayer.touchMove(e))) {
					if ((!this.mainMenuLayer.isEnable()) || (!this.mainMenuLayer.touchMove(e))) {
						if ((!this.aboutLayer.isEnable()) || (!this.aboutLayer.touchMove(e))) {
							if ((!this.actionLayer.isEnable()) || (!this.actionLayer.touchMove(e)))
								result = false;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Uses the same dispatch order and result rule as touchDown.
	 */
	public boolean touchUp(UPTouchEvent e) {
		boolean result = true;
		if (this.gameOverLayer.isEnable()) {
			this.gameOverLayer.touchUp(e);
		} else if (this.showScoreLayer.isEnable()) {
			this.showScoreLayer.touchUp(e);
		} else if ((!this.gameLayer.isEnable()) || (!this.gameLayer.touchUp(e))) {
			if ((!this.inGameMenuLayer.isEnable()) || (!this.inGameMenuLayer.touchUp(e))) {
				if ((!this.shopLayer.isEnable()) || (!this.shopLayer.touchUp(e))) {
					if ((!this.mainMenuLayer.isEnable()) || (!this.mainMenuLayer.touchUp(e))) {
						if ((!this.aboutLayer.isEnable()) || (!this.aboutLayer.touchUp(e))) {
							if ((!this.actionLayer.isEnable()) || (!this.actionLayer.touchUp(e)))
								result = false;
						}
					}
				}
			}
		}
		return result;
	}

	public void update() {
		super.update();
		// Counts down only while positive; starting from 240, the transition fires on the 240th
		// call.
		if (this.logoDelay > 0) {
			this.logoDelay -= 1;
			if (this.logoDelay <= 0) {
				this.logoDelay = -1;
				// Picks the first interactive state exactly once: the login action layer if the
				// login data asks for it, otherwise the main menu.
				if (Singleton.getInstance().getTimeUtils().isOpenActionDraw()) {
					gotoLoginAction();
				} else {
					gotoMainMenu();
				}
			}
		}
	}
}
