/*
 * Shows the title screen and, after the first tap, the main menu with the player's gold and two
 * items bought with gold. The constructor builds a UIMenu with this layer as its listener and
 * registers the layer in Singleton, where ShopLayer finds it to start a game. Taps reach the menu
 * through touchDown, touchMove and touchUp, and selectMenuItemListener turns each chosen item into
 * a scene change, a sound switch, a gold purchase or a payment call. Purchase state lives in
 * Singleton's static fields, which draw reads every frame and which writeFile saves after a gold
 * purchase.
 */
package com.norlatro.game.planebattle2.ui;

import com.norlatro.game.planebattle2.PlaneBattleScene;
import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Res;
import com.norlatro.pay.CJCPayManager;
import com.norlatro.tools.CJC_Painter;
import com.elneria.gameengine.GEDirector;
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

public class MainMenuLayer extends GELayer implements UIMenuListener {
	/**
	 * True until the first touch release; while true, draw shows the blinking tap prompt instead
	 * of the menu, and touchUp keeps that release away from the menu.
	 */
	private boolean isLogoShow = true;
	private UIMenu menu;
	private UISpriteMenuItem beginItem;
	private UISpriteMenuItem aboutItem;
	private UISpriteMenuItem soundOnItem;
	private UISpriteMenuItem soundOffItem;
	private UISpriteMenuItem moreGameItem;
	private UISpriteMenuItem shopItem;
	private UISpriteMenuItem doubleScoreItem;
	private UISpriteMenuItem shieldItem;
	/**
	 * Frames left in the blinking intro of the title image; draw counts it down to 0, and from
	 * then on the title is drawn every frame.
	 */
	private int titleDelay = 48;
	/**
	 * Guards addItem so the double-score and shield buttons are added to the menu once; initMenu
	 * sets it before calling addItem.
	 */
	private boolean isAddItem = false;

	public MainMenuLayer() {
		initMenu();
		// Registering here lets ShopLayer call gotoGame on this same instance through Singleton.
		Singleton.getInstance().setMainMenuLayer(this);
	}

	private void initMenu() {
		this.menu = new UIMenu();
		this.menu.setListener(this);
		this.menu.enable();

		// begin item
		beginItem = UISpriteMenuItem.itemFromNormalAnimation("0", "PlaneBattle2", 
				new UPRect(0,0,270,90), AnimationConfig.ACTION_ID_PLANEBATTLE2_BEGIN_GAME_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_BEGIN_GAME_BUTTON, 240, 634);
		menu.addItemSprite(beginItem);
		
		// about item
		aboutItem = UISpriteMenuItem.itemFromNormalAnimation("2", "PlaneBattle2", 
				new UPRect(0,0,80,80), AnimationConfig.ACTION_ID_PLANEBATTLE2_ABOUT_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_ABOUT_BUTTON, 96, 730);
		menu.addItemSprite(aboutItem);
		
		// soundOn item
		soundOnItem = UISpriteMenuItem.itemFromNormalAnimation("4", "PlaneBattle2", 
				new UPRect(0,0,80,80), AnimationConfig.ACTION_ID_PLANEBATTLE2_SOUND_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SOUND_BUTTON, 192, 730);
		menu.addItemSprite(soundOnItem);

		// soundOff item, preload soundOff And make soundOff is invisible
		soundOffItem = UISpriteMenuItem.itemFromNormalAnimation("5", "PlaneBattle2", 
				new UPRect(0,0,80,80), AnimationConfig.ACTION_ID_PLANEBATTLE2_SOUND_OFF_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SOUND_OFF_BUTTON, 192, 730);
		// The on and off sound buttons share position 192,730, and only one of them is enabled at
		// a time; off starts disabled, and selectMenuItemListener swaps the two on each tap.
		soundOffItem.unable();
		menu.addItemSprite(soundOffItem);
		
		// more game
		moreGameItem = UISpriteMenuItem.itemFromNormalAnimation("2", "PlaneBattle2", 
				new UPRect(0,0,80,80), AnimationConfig.ACTION_ID_PLANEBATTLE2_MORE_GAME_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_MORE_GAME_BUTTON, 288, 730);
		menu.addItemSprite(moreGameItem);
		
		// shop
		shopItem = UISpriteMenuItem.itemFromNormalAnimation("3", "PlaneBattle2", 
				new UPRect(0,0,74,74), AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUTTON, 384, 730);
		menu.addItemSprite(shopItem);
		
		if(!isAddItem){
			isAddItem = true;
			addItem();
		}
		
		// The menu is added as a sprite after all its items, so super.draw draws it with every
		// button.
		addSprite(menu);
	}
	
	/**
	 * The prices of these two items, 600 and 400, appear both as drawn text in draw and as checks
	 * in selectMenuItemListener, so a price change must be made in both places.
	 */
	public void addItem(){
		
		// double score item
		doubleScoreItem = UISpriteMenuItem.itemFromNormalAnimation("7", "PlaneBattle2",
				new UPRect(0, 0, 80, 90), AnimationConfig.ACTION_ID_PLANEBATTLE2_DOUBLE_SCORE_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_DOUBLE_SCORE_BUTTON, 160, 360);
		menu.addItemSprite(doubleScoreItem);
		
		
		shieldItem = UISpriteMenuItem.itemFromNormalAnimation("8", "PlaneBattle2",
				new UPRect(0, 0, 80, 90), AnimationConfig.ACTION_ID_PLANEBATTLE2_SHIELD_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHIELD_BUTTON, 340, 360);
		
		menu.addItemSprite(shieldItem);
		
	}

	@Override
	public void draw(UPGraphics g) {
		// draw back groud
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_MAIN_MENU_BG, 0, 0, 0);
		
		
	
		// logo title
		if (titleDelay==0 || (--titleDelay > 0 && titleDelay % 16 > 8)){
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_MAIN_MENU_BG2, 0, 25, 0);
		}
		
		if (isLogoShow) {
			// The prompt is drawn for 5 ticks out of every 10, so it blinks at a fixed rate.
			if ((GEDirector.getInstance().getTick()%10) < 5)
				CJC_Painter.drawRoundString(g, "点击屏幕开始", 0x00F05205, 0x00FFFFFF,180, 700,0);
		}
		else {	
			// menu
			Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_PLANE_BG, 80, 255, 0);
			Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_PLANE_BG, 260, 255, 0);
			Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_DOUBLE_CARD_DESCRIBE, 107, 430, 0);
			Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHIELD_DESCRIBE, 290, 430, 0);
			
			
			// draw gold and item prices
			Res.planeBattle2Animation.drawStatic(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_GOLD_BUTTON, 40, 220, 0);
			// Gold is read from Singleton on every frame, so a purchase shows at once.
			Res.numberMidPainter.draw(g, ""+Singleton.gold, 75, 225);

			Res.planeBattle2Animation.drawStatic(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_GOLD_BUTTON, 100, 495, 0);
			Res.numberMidPainter.draw(g, "600", 135, 500);
			
			Res.planeBattle2Animation.drawStatic(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_GOLD_BUTTON, 280, 495, 0);
			Res.numberMidPainter.draw(g, "400", 315, 500);
			
			// A highlight frame marks each item that is already owned.
			if(Singleton.isDoubleScore){
				Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_CHANGED_PLANE, 180, 240, 0);
			}
			
			if(Singleton.isHaveShield){
				Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_CHANGED_PLANE, 360, 240, 0);
			}
				
			
			// super.draw draws the menu sprite, so the buttons appear only once the prompt is
			// dismissed.
			super.draw(g);
		}
	}

	/**
	 * 开始游戏按钮按下
	 */
	public void gotoGame() {

		// A free try is spent first; with none left, an unpaid player gets payDialog(2) and no
		// game starts, while isBuy lets the game start without a try.
		if(Singleton.tryPlayCount > 0){//使用免费次数使用
			Singleton.useTryPlay();
		}else{
			if (!Singleton.isBuy) {
				NDKActivity.getInstance().payDialog(2);
				return;  
			}
		}

		// Only reached through a free try or with isBuy set; the sound, newGame and the scene
		// switch then follow in that order.
		UPSoundManager.getInstance().play(R.raw.button, 1);
		Singleton.getInstance().getGameLayer().newGame();
		Singleton.getInstance().getScene().gotoGame();

	}

	@Override
	public void selectMenuItemListener(UIMenuItem item) {
		PlaneBattleScene scene = Singleton.getInstance().getScene();

		// Items are told apart by reference, since some share the same tag string.
		if (item == beginItem) {
			gotoGame();
		} else if (item == moreGameItem) {
			NDKActivity.getInstance().goToMoreGame();
			
		}  else if (item == aboutItem) {
			UPSoundManager.getInstance().play(R.raw.button, 1);
			scene.gotoAbout();
		} else if (item == shopItem) {
			UPSoundManager.getInstance().play(R.raw.button, 1);
			scene.gotoShop(ShopLayer.COME_FROM_MAIN_MENU);
		} else if (item == soundOnItem) {
			// Swaps which of the two overlapping sound buttons is active, then switches sound off
			// in Res.
			soundOnItem.unable();
			soundOffItem.enable();
			Res.setSoundOff();
		} else if (item == soundOffItem) {
			// Turning sound back on also starts the R.raw.game track again.
			soundOnItem.enable();
			soundOffItem.unable();
			Res.setSoundOn();
			UPSoundManager.getInstance().play(R.raw.game, -1);
		} else if(item == doubleScoreItem){
			
			// Gold pays when there is enough and the card is not yet owned, e.g. 650 gold becomes
			// 50, the flag is set and the save is written; with too little gold pay(8, 1) is
			// called, and when the card is already owned only the sound below plays.
			if(Singleton.gold >= 600 && !Singleton.isDoubleScore){
				Singleton.gold -= 600;
				Singleton.isDoubleScore = true;
				
				NDKActivity.getInstance().writeFile(Singleton.getInstance());
				
			}else if(!Singleton.isDoubleScore){
				// code 1: the gold bought then pays for the double score card
				CJCPayManager.getInstance().pay(8, 1);
			}
			
			UPSoundManager.getInstance().play(R.raw.get_bomb, 1);
		} else if(item == shieldItem){
			
			// Same rule as the double score card with a price of 400, e.g. 450 gold becomes 50 and
			// isHaveShield is set.
			if(Singleton.gold >= 400 && !Singleton.isHaveShield){
				Singleton.gold -= 400;
				Singleton.isHaveShield = true;
				
				NDKActivity.getInstance().writeFile(Singleton.getInstance());
				
			}else if(!Singleton.isHaveShield){
				// code 2: the gold bought then pays for the shield
				CJCPayManager.getInstance().pay(8, 2);
			}
			
			UPSoundManager.getInstance().play(R.raw.shield, 1);
		}
	}
	
	public void setIsSoundOn(){
	
	}

	@Override
	public void selectUnableDisplayListener(UIMenuItem item) {
	}

	@Override
	public boolean touchDown(UPTouchEvent event) {
		return menu.touchDown(event);
	}

	@Override
	public boolean touchMove(UPTouchEvent event) {
		return menu.touchMove(event);
	}

	@Override
	public boolean touchUp(UPTouchEvent event) {
		// The first release only dismisses the prompt and is reported as handled without reaching
		// the menu; after that, a release the menu does not handle returns false.
		if (isLogoShow) {
			isLogoShow = false;
		} else {
			if (!menu.touchUp(event))
				return false;
		}
		return true;
	}

	@Override
	public void update() {
		
		if (!isAddItem) {
			isAddItem = true;
			addItem();
		}
		
		super.update();
		
		// back key
		if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)){
			// Key state is cleared before the sound and exit dialog so the same release is not
			// handled on a later frame.
			UPKeyManager.clearKey();
			UPSoundManager.getInstance().play(R.raw.button, 1);
			NDKActivity.getInstance().exitDialog();
			
			
		}
			
		
	}
}
