/*
 * Daily login reward screen. It draws seven gift slots in rows of four and three and marks each
 * slot already claimed, using the consecutive login day count from Singleton's time utilities.
 * Pressing the claim button records a login, writes Singleton's state through NDKActivity, shows
 * the seven-day dialog and starts a 30-frame countdown. When the countdown runs out, update sends
 * the scene to the main menu. The device back key goes to the main menu at any time.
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
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;
import com.elneria.unityplatform.touch.UPTouchEvent;

public class LoginActionLayer extends GELayer implements UIMenuListener {
	private UIMenu menu;
	private UISpriteMenuItem drawButton;
	/**
	 * Set when the claim button is pressed and never cleared in this class, so keepLive goes on
	 * counting down from then on.
	 */
	private boolean isJiShi = false;
	/**
	 * Updates left before the main menu after a claim: starting at 30, it reaches zero on the 30th
	 * update after the press.
	 */
	private int keepLive = 30;

	public LoginActionLayer() {
		initMenu();
	}

	private void initMenu() {
		menu = new UIMenu();
		menu.setListener(this);
		menu.enable();
		drawButton = UISpriteMenuItem.itemFromNormalAnimation("0", "PlaneBattle2", new UPRect(0, 0, 245, 90),
				AnimationConfig.ACTION_ID_PLANEBATTLE2_DRAW_LOGIN_ACTION, AnimationConfig.ACTION_ID_PLANEBATTLE2_DRAW_LOGIN_ACTION, 248, 624);
		menu.addItemSprite(drawButton);
		addSprite(menu);

	}

	@Override
	public void draw(UPGraphics g) {
		// 底部背景
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_BG, 0, 0, 0);
		// 标题背景
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_TITLE, 110, 84, 0);
		// Panel drawn behind both rows of gift slots.
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_MENU_BG, 5, 168, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT_BG, 32, 204, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT_BG, 139, 204, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT_BG, 246, 204, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT_BG, 353, 204, 0);

		// The second row has three slots 110 pixels apart, against 107 in the first row; the
		// claimed marks below use the same spacings.
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT_BG, 85, 343, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT_BG, 195, 343, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT_BG, 305, 343, 0);

		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT, 40, 225, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT, 147, 225, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT, 254, 225, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT, 361, 225, 0);

		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT, 93, 365, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT, 203, 365, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT, 313, 365, 0);

		// mark each consecutive login day: four in the first row, the rest in the second
		int day = Singleton.getInstance().getTimeUtils().getContinueDrawDay();
		// With day = 6, i 0 to 3 mark the first row at x 80, 187, 294 and 401 (y 210), and i 4 and
		// 5 mark the second row at x 135 and 245 (y 350).
		for (int i = 0; i < day; i++) {
			if (i < 4) {
				Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_REWARD_DRAWED, 80 + 107 * i, 210, 0);
			} else {
				Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_REWARD_DRAWED, 135 + (i - 4) * 110, 350, 0);
			}

		}

		// The menu is drawn after the marks, so the claim button sits on top of them.
		super.draw(g);

	}

	public void selectMenuItemListener(UIMenuItem item) {
		if (item == drawButton) {
			isJiShi = true;
			// The login is recorded before writeFile, so the saved state includes this claim; the
			// dialog is shown only after saving.
			Singleton.getInstance().getTimeUtils().loginNow();
			NDKActivity.getInstance().writeFile(Singleton.getInstance());
			NDKActivity.getInstance().login7DayDialog();
		}
	}

	public void selectUnableDisplayListener(UIMenuItem item) {

	}

	public void setIsSoundOn() {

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
		// after claiming, return to the main menu once the countdown runs out
		if (isJiShi) {
			// The countdown is checked before super.update and the back key, so both can ask for
			// the main menu in the same frame.
			keepLive--;
			// Because the test is <=, the call repeats on any later update that still reaches this
			// layer.
			if (keepLive <= 0) {
				Singleton.getInstance().getScene().gotoMainMenu();
			}
		}
		super.update();
		if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)) {
			// Clearing the key keeps the same release from reaching the main menu once it is
			// active.
			UPKeyManager.clearKey();
			UPSoundManager.getInstance().play(R.raw.button, 1);
			Singleton.getInstance().getScene().gotoMainMenu();
		}
	}
}
