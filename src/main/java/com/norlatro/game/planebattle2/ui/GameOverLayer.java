/*
 * Runs a countdown overlay after the player loses: a digit sprite steps from three to zero over
 * 240 update frames, and a reborn button calls the payment manager. The constructor registers the
 * instance with Singleton, so other code can reach it through getGameOverLayer. On frame 240
 * update resets the countdown, adds the score through Singleton and switches the scene to the
 * score screen. Move and up touches reach the menu only after a touch down has been seen since the
 * last enable.
 */
package com.norlatro.game.planebattle2.ui;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Res;
import com.norlatro.pay.CJCPayManager;
import com.elneria.gameengine.GELayer;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.ui.menu.UIMenu;
import com.elneria.ui.menu.UIMenuItem;
import com.elneria.ui.menu.UIMenuListener;
import com.elneria.ui.menu.UISpriteMenuItem;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;
import com.elneria.unityplatform.touch.UPTouchEvent;

public class GameOverLayer extends GELayer implements UIMenuListener {
	/**
	 * Frames since the countdown started. Only the exact values 60, 120, 180 and 240 trigger
	 * anything in update.
	 */
	private int time;
	/**
	 * Module id of the countdown digit drawn at (225, 298); it starts at three.
	 */
	private int currNum = AnimationConfig.MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_THREE;
	private UIMenu menu;
	private UISpriteMenuItem rebornItem;
	/**
	 * Set false by enable and true by touchDown, so a touch that began before the layer was
	 * enabled cannot finish a button press here.
	 */
	private boolean isTouchEnable = false;

	public GameOverLayer() {
		initMenu();
		Singleton.getInstance().setGameOverLayer(this);
	}

	private void initMenu() {
		menu = new UIMenu();
		menu.setListener(this);
		menu.enable();
		rebornItem = UISpriteMenuItem.itemFromNormalAnimation("0", "PlaneBattle2", new UPRect(0, 0, 74, 74),
				AnimationConfig.ACTION_ID_PLANEBATTLE2_REBORN_RIGHT_NOW_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_REBORN_RIGHT_NOW_BUTTON, UPDevice.getScreenWidth() / 2, 455);
		menu.addItemSprite(rebornItem);
		addSprite(menu);
	}

	@Override
	public void draw(UPGraphics g) {
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_BG, 130, 270, 0);
		Res.planeBattle2Animation.drawStaticModule(g, currNum, 225, 298, 0);
		g.drawString("仅需2元", 0xFFFFFF, 200, 420, 0);
		super.draw(g);

	}

	@Override
	public void enable() {
		isTouchEnable = false;
		super.enable();
	}

	public void reset() {
		currNum = AnimationConfig.MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_THREE;
		time = 0;
	}

	public void resetState() {
		time = 0;
		currNum = AnimationConfig.MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_THREE;
	}

	public void selectMenuItemListener(UIMenuItem item) {
		if (item == rebornItem) {
			// The two arguments are passed to the payment manager as they stand.
			CJCPayManager.getInstance().pay(1, -1);
		}
	}

	public void selectUnableDisplayListener(UIMenuItem item) {

	}

	public boolean touchDown(UPTouchEvent e) {
		isTouchEnable = true;
		return menu.touchDown(e);
	}

	public boolean touchMove(UPTouchEvent e) {
		return isTouchEnable ? menu.touchMove(e) : false;
	}

	public boolean touchUp(UPTouchEvent e) {
		return isTouchEnable ? menu.touchUp(e) : false;
	}

	@Override
	public void unable() {
		super.unable();
	}

	@Override
	public void update() {
		super.update();
		time++;
		// countdown: switch the number sprite every 60 frames, then show the score
		if (time == 60) {
			currNum = AnimationConfig.MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_TWO;
			UPSoundManager.getInstance().play(R.raw.shield, 1);
		} else if (time == 120) {
			UPSoundManager.getInstance().play(R.raw.shield, 1);
			currNum = AnimationConfig.MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_ONE;
		} else if (time == 180) {
			UPSoundManager.getInstance().play(R.raw.shield, 1);
			currNum = AnimationConfig.MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_ZERO;
		} else if (time == 240) {
			// Resets the layer registered by the constructor, so time goes back to zero before the
			// scene changes and the next countdown starts again at three.
			Singleton.getInstance().getGameOverLayer().resetState();
			Singleton.addScore();
			Singleton.getInstance().getScene().gotoShowScore();
		}

	}
}
