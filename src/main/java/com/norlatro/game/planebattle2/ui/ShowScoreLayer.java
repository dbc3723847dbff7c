/*
 * Builds a two-item sprite menu once in the constructor, with this layer as its listener, and adds
 * it as a sprite of the layer. Each draw paints the panels and the two numbers from Singleton's
 * static fields, then runs GELayer's own draw. Touches are passed to the menu, and a selection
 * comes back through selectMenuItemListener. update polls the back key every frame. Only the
 * confirm item and the back key play the button sound.
 */
package com.norlatro.game.planebattle2.ui;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Res;
import com.elneria.gameengine.GELayer;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.ui.menu.UIMenu;
import com.elneria.ui.menu.UIMenuItem;
import com.elneria.ui.menu.UIMenuListener;
import com.elneria.ui.menu.UISpriteMenuItem;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.key.UPKey;
import com.elneria.unityplatform.key.UPKeyManager;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;
import com.elneria.unityplatform.touch.UPTouchEvent;

/**
 * Score screen after each run: the run's score and the best score. "再来一次" starts a new game as
 * the main menu's Begin does; "确定" and the back key return to the main menu.
 */
public class ShowScoreLayer extends GELayer implements UIMenuListener {
	private UIMenu menu;
	private UISpriteMenuItem playAgainItem;
	private UISpriteMenuItem okItem;

	public ShowScoreLayer() {
		initMenu();
	}

	private void initMenu() {
		menu = new UIMenu();
		menu.setListener(this);
		menu.enable();
		// Both items share a 200 by 70 rect and use the same action id for both animation
		// arguments; they sit at x 240, 100 apart vertically.
		playAgainItem = UISpriteMenuItem.itemFromNormalAnimation("0", "PlaneBattle2", new UPRect(0, 0, 200, 70),
				AnimationConfig.ACTION_ID_PLANEBATTLE2_PLAY_AGAIN_BUTTON,
				AnimationConfig.ACTION_ID_PLANEBATTLE2_PLAY_AGAIN_BUTTON, 240, 540);
		menu.addItemSprite(playAgainItem);
		okItem = UISpriteMenuItem.itemFromNormalAnimation("1", "PlaneBattle2", new UPRect(0, 0, 200, 70),
				AnimationConfig.ACTION_ID_PLANEBATTLE2_QUE_DING_BUTTON,
				AnimationConfig.ACTION_ID_PLANEBATTLE2_QUE_DING_BUTTON, 240, 640);
		menu.addItemSprite(okItem);
		addSprite(menu);
	}

	@Override
	public void draw(UPGraphics g) {
		// Order matters: the backgrounds come first, the digits go over them, and super.draw runs
		// last so whatever GELayer paints lies on top.
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_HIGEST_SCORE_BG, 40, 150, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_HIGEST_SCORE_RECORD, 60, 190, 0);
		// The scores are turned into strings for the number painter.
		Res.numberBigPainter.draw(g, "" + Singleton.bestScore, 220, 200);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_PLAY_AGAIN_BG, 40, 300, 0);
		Res.numberBigPainter.draw(g, "" + Singleton.score, 160, 380);
		super.draw(g);
	}

	public void selectMenuItemListener(UIMenuItem item) {
		// Items are matched by identity against the stored references; any other item is ignored.
		if (item == playAgainItem) {
			Singleton.getInstance().getMainMenuLayer().gotoGame();
		} else if (item == okItem) {
			UPSoundManager.getInstance().play(R.raw.button, 1);
			Singleton.getInstance().getScene().gotoMainMenu();
		}
	}

	public void selectUnableDisplayListener(UIMenuItem item) {

	}

	public boolean touchDown(UPTouchEvent e) {
		// Each touch handler returns the menu's answer unchanged, so the layer reports a touch as
		// handled only when the menu does.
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
		// GELayer's update runs before the back key is checked.
		super.update();
		// back key returns to the main menu
		if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)) {
			// The keys are cleared before the scene switch, so the release handled here is not
			// read again afterwards.
			UPKeyManager.clearKey();
			UPSoundManager.getInstance().play(R.raw.button, 1);
			Singleton.getInstance().getScene().gotoMainMenu();
		}
	}
}
