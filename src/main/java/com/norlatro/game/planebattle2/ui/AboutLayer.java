/*
 * Shows the About screen: the main-menu background, the lines of Text.STR_ABOUT, and one back
 * button held in a UIMenu. Touches go straight to the menu, which calls selectMenuItemListener
 * when the button is chosen. Both that path and the device back key play the button sound and ask
 * the scene from Singleton for the main menu.
 */
package com.norlatro.game.planebattle2.ui;

import com.norlatro.game.planebattle2.PlaneBattleScene;
import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Res;
import com.norlatro.game.planebattle2.res.Text;
import com.norlatro.tools.CJC_Painter;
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

public class AboutLayer extends GELayer implements UIMenuListener {
	private UIMenu menu;
	private UISpriteMenuItem backItem;

	public AboutLayer() {
		initMenu();
	}

	private void initMenu() {
		menu = new UIMenu();
		menu.setListener(this);
		menu.enable();
		// Both animation arguments use the same back-button action; the button sits at (440, 40)
		// with a 68x50 rectangle.
		backItem = UISpriteMenuItem.itemFromNormalAnimation("0", "PlaneBattle2", new UPRect(0, 0, 68, 50),
				AnimationConfig.ACTION_ID_PLANEBATTLE2_BACK_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_BACK_BUTTON, 440, 40);
		menu.addItemSprite(backItem);
		addSprite(menu);
	}

	/**
	 * Later calls paint over earlier ones: background first, then super.draw for the menu sprite,
	 * then the text on top.
	 */
	public void draw(UPGraphics g) {
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_MAIN_MENU_BG, 0, 0, 0);
		super.draw(g);
		for (int i = 0; i < Text.STR_ABOUT.length; i++) {
			// Each line starts 48 pixels below the previous one from y=100, so line index 2 is
			// drawn at y=196.
			CJC_Painter.drawRoundString(g, Text.STR_ABOUT[i], 0, 0xFFFFFF, 36, 100 + i * 48, 0);
		}
	}

	public void selectMenuItemListener(UIMenuItem item) {
		PlaneBattleScene scene = Singleton.getInstance().getScene();
		if (item == backItem) {
			UPSoundManager.getInstance().play(R.raw.button, 1);
			scene.gotoMainMenu();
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

	public void update() {
		super.update();
		// back key returns to the main menu
		if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)) {
			// Clearing the key state stops the same release from being seen again on a later
			// update.
			UPKeyManager.clearKey();
			UPSoundManager.getInstance().play(R.raw.button, 1);
			Singleton.getInstance().getScene().gotoMainMenu();
		}
	}

}
