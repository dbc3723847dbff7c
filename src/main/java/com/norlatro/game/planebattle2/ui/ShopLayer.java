/*
 * Runs the shop screen: buttons for gift, gold, life and weapon packs that open payment dialogs,
 * and three plane buttons that choose the hero's plane. Each frame, draw reads the counts, gold
 * and chosen plane straight from Singleton's static fields. Lock buttons are laid over the mid and
 * high planes when the constructor runs if those planes are not owned, and removeMenuButton takes
 * them off later. setComeFrom records which screen opened the shop, and back and gotoGame use it
 * to pick where to go next. The back key and the back button both end in back().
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
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.key.UPKey;
import com.elneria.unityplatform.key.UPKeyManager;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;
import com.elneria.unityplatform.touch.UPTouchEvent;

public class ShopLayer extends GELayer implements UIMenuListener {
	/**
	 * Values for comeFrom; until setComeFrom is called comeFrom is 0, the main-menu value.
	 */
	public static final int COME_FROM_MAIN_MENU = 0;
	public static final int COME_FROM_IN_GAME_MENU = 1;
	public static final int COME_FROM_GAME_OVER = 2;
	
	private int comeFrom;
	private UIMenu menu;
	private UISpriteMenuItem beginGameItem;
	private UISpriteMenuItem backItem;
	
	private UISpriteMenuItem giftItem;
	private UISpriteMenuItem goldItem;
	private UISpriteMenuItem lifeItem;
	private UISpriteMenuItem bulletSupperItem;
	private UISpriteMenuItem bulletItem;
	
	private UISpriteMenuItem smallPlane;
	private UISpriteMenuItem midPlane;
	private UISpriteMenuItem highPlane;
	
	private UISpriteMenuItem midPlaneLock;
	private UISpriteMenuItem highPlaneLock;

	public ShopLayer() {
		initMenu();
	}
	
	private void back(){
		UPSoundManager.getInstance().play(R.raw.button, 1);
		PlaneBattleScene scene = Singleton.getInstance().getScene();
		
		// Returns to the main menu or the in-game menu according to comeFrom.
		if(comeFrom == COME_FROM_MAIN_MENU)
			scene.gotoMainMenu();
		else if(comeFrom == COME_FROM_IN_GAME_MENU)
			scene.gotoInGameMenu();	
	}
	
	private void gotoGame(){
		UPSoundManager.getInstance().play(R.raw.button, 1);
		PlaneBattleScene scene = Singleton.getInstance().getScene();
		// From the main menu the start goes through MainMenuLayer.gotoGame, so its free-try and
		// purchase checks apply and a payment dialog may show instead; from the in-game menu the
		// scene switches to that menu and then to the game, with no newGame call.
		if(comeFrom == COME_FROM_MAIN_MENU){
			Singleton.getInstance().getMainMenuLayer().gotoGame();
		}else if(comeFrom == COME_FROM_IN_GAME_MENU){
			scene.gotoInGameMenu();
			Singleton.getInstance().getScene().gotoGame();
		}
	}

	private void initMenu() {
		this.menu = new UIMenu();
		this.menu.setListener(this);
		this.menu.enable();

		// begin item
		beginGameItem = UISpriteMenuItem.itemFromNormalAnimation("0", "PlaneBattle2", new UPRect(0, 0, 270, 90),
				AnimationConfig.ACTION_ID_PLANEBATTLE2_BEGIN_GAME_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_BEGIN_GAME_BUTTON, 240, 470);
		menu.addItemSprite(beginGameItem);
		
		// gift item
		UPRect iconRect = new UPRect(0, 0, 100, 100);
		giftItem = UISpriteMenuItem.itemFromNormalAnimation("0", "PlaneBattle2", iconRect,
				AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_GIFT_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_GIFT_BUTTON, 100, 202);
		menu.addItemSprite(giftItem);
		
		// gold item
		goldItem = UISpriteMenuItem.itemFromNormalAnimation("1", "PlaneBattle2", iconRect,
				AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_GOLD_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_GOLD_BUTTON, 240, 203);
		menu.addItemSprite(goldItem);
		
		// life item
		lifeItem = UISpriteMenuItem.itemFromNormalAnimation("2", "PlaneBattle2", iconRect,
				AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_LIFE_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_LIFE_BUTTON, 372, 207);
		menu.addItemSprite(lifeItem);
		
		// bullet item
		bulletItem = UISpriteMenuItem.itemFromNormalAnimation("3", "PlaneBattle2", iconRect,
				AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_MISSILE_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_MISSILE_BUTTON, 166, 310);
		menu.addItemSprite(bulletItem);
		
		// bullet super item
		bulletSupperItem = UISpriteMenuItem.itemFromNormalAnimation("4", "PlaneBattle2", iconRect,
				201326604, 201326604, 307, 310);
		menu.addItemSprite(bulletSupperItem);
		
		// plane small item
		smallPlane = UISpriteMenuItem.itemFromNormalAnimation("5", "PlaneBattle2", iconRect,
				AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_SELECT_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_SELECT_BUTTON, 85, 643);
		menu.addItemSprite(smallPlane);
		
		// plane mid item
		midPlane = UISpriteMenuItem.itemFromNormalAnimation("6", "PlaneBattle2", iconRect,
				AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_MIDPLANE_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_MIDPLANE_BUTTON, 244, 643);
		menu.addItemSprite(midPlane);
		
		// plane high item
		highPlane = UISpriteMenuItem.itemFromNormalAnimation("7", "PlaneBattle2", iconRect,
				AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_HIGHPLANE_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_BUY_HIGHPLANE_BUTTON, 407, 643);
		menu.addItemSprite(highPlane);
		
		System.out.println("============="+Singleton.isHavePlaneB);
		// Lock buttons sit at the same coordinates as the mid and high plane buttons. Whether they
		// are created depends on ownership when the constructor runs, so a plane bought later
		// stays covered until removeMenuButton is called.
		if(!Singleton.isHavePlaneB){
			midPlaneLock = UISpriteMenuItem.itemFromNormalAnimation("8", "PlaneBattle2", iconRect,
					AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_LOCK_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_LOCK_BUTTON, 244, 643);
			menu.addItemSprite(midPlaneLock);
		}
		
		if(!Singleton.isHavePlaneC){
			highPlaneLock = UISpriteMenuItem.itemFromNormalAnimation("9", "PlaneBattle2", iconRect,
					AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_LOCK_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_LOCK_BUTTON, 407, 643);
			menu.addItemSprite(highPlaneLock);
		}
		
		
		
		// back item
		backItem = UISpriteMenuItem.itemFromNormalAnimation("0", "PlaneBattle2", new UPRect(0, 0, 64, 50),
				AnimationConfig.ACTION_ID_PLANEBATTLE2_BACK_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_BACK_BUTTON, 440, 40);
		menu.addItemSprite(backItem);

		addSprite(menu);
	}

	@Override
	public void draw(UPGraphics g) {
		
		// draw back groud
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_MAIN_MENU_BG, 0, 0, 0);
		
		//shop title
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_MENU_BUTTON, 150, 4, 0);
		
		//frame item
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_MENU_BG, 2, 120, 0);
		
		// Five backgrounds, three in the top row and two below, one behind each of the five buy
		// buttons placed in initMenu.
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_GOOD_BG, 56, 153, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_GOOD_BG, 192, 153, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_GOOD_BG, 325, 153, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_GOOD_BG, 120, 260, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_GOOD_BG, 260, 260, 0);

		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_LIFE_ICON, 60, 375, 0);
		// Counts are redrawn from Singleton on every frame, so a purchase shows without rebuilding
		// the layer.
		Res.numberMidPainter.draw(g, "x"+Singleton.planeCount, 110, 380);
		
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_BOM_ICON, 195, 375, 0);
		Res.numberMidPainter.draw(g, "x"+Singleton.bomCount, 240, 380);
		
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_SUPPER_ICON, 310, 375, 0);
		Res.numberMidPainter.draw(g, "x"+Singleton.bulletSupperCount, 368, 380);
			
		//plane frame  
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_PHONE_BG2, 2, 550, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_PHONE_BG2, 164, 550, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_PHONE_BG2, 324, 550, 0);
		
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_MID_PLANE_PRICE, 187, 565, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_HIGH_PLANE_PRICE, 350, 565, 0);

		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_SMALL_PLANE_DESCRIBE, 29, 700, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_MID_PLANE_DESCRIBE, 192, 700, 0);
		Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_HIGH_PLANE_DESCRIBE, 358, 700, 0);
		
		// choose frame
		if(Singleton.getHeroType() == 0){
			Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_CHANGED_PLANE, 80, 520, 0);
		}else if(Singleton.getHeroType() == 1){
			Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_CHANGED_PLANE, 243, 520, 0);
		}else if(Singleton.getHeroType() == 2){
			Res.planeBattle2Animation.drawStaticModule(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_CHANGED_PLANE, 406, 520, 0);
		}
	
		// draw money
		Res.planeBattle2Animation.drawStatic(g, AnimationConfig.MODULE_ID_PLANEBATTLE2_SHOP_GOLD_BUTTON, 20, 85, 0);
		Res.numberMidPainter.draw(g, ""+Singleton.gold, 55, 89);
		
		
		super.draw(g);
	}

	@Override
	public void enable() {
		super.enable();
	}

	/**
	 * Type 1 removes the mid plane lock and type 2 the high plane lock; any other value does
	 * nothing.
	 */
	public void removeMenuButton(int burType) {
		if (burType == 1) {
			menu.removeItem(midPlaneLock);
		} else if (burType == 2) {
			menu.removeItem(highPlaneLock);
		}

	}

	@Override
	public void selectMenuItemListener(UIMenuItem item) {
		// Each buy button plays the same sound and opens payDialog with its own code; only the
		// plane buttons change state here.
		if (item == beginGameItem) {
			gotoGame();
		} else if (item == backItem) {
			back();
		} else if (item == lifeItem) {
			UPSoundManager.getInstance().play(R.raw.get_bomb, 1);
			 NDKActivity.getInstance().payDialog(5);
		} else if (item == bulletItem) {
			UPSoundManager.getInstance().play(R.raw.get_bomb, 1);
			 NDKActivity.getInstance().payDialog(4);
		} else if (item == bulletSupperItem) {
			UPSoundManager.getInstance().play(R.raw.get_bomb, 1);
			 NDKActivity.getInstance().payDialog(3);
		} else if (item == giftItem) {
			UPSoundManager.getInstance().play(R.raw.get_bomb, 1);
			 NDKActivity.getInstance().payDialog(0);
		} else if (item == goldItem) {
			UPSoundManager.getInstance().play(R.raw.get_bomb, 1);
			 NDKActivity.getInstance().payDialog(8);
		} else if (item == smallPlane) {
			UPSoundManager.getInstance().play(R.raw.get_bomb, 1);
			// The small plane needs no ownership check; the choice is saved like the others.
			Singleton.setHeroType(0);
			// The hero is updated and the save is written right after the type changes, in the
			// same order as for the mid and high planes.
			Singleton.getInstance().getHero().updateType();
			NDKActivity.getInstance().writeFile(Singleton.getInstance());
			
		} else if (item == midPlane) {
			UPSoundManager.getInstance().play(R.raw.get_bomb, 1);
			// An owned plane is chosen only if setHeroType(1) returns true, and only then are the
			// hero and the save updated; an unowned plane opens payDialog(6) instead.
			if(Singleton.isHavePlaneB){
				if(Singleton.setHeroType(1)){
					Singleton.getInstance().getHero().updateType();
					NDKActivity.getInstance().writeFile(Singleton.getInstance());
				}
			}
			else{
				 NDKActivity.getInstance().payDialog(6);
			}
		} else if (item == highPlane) {
			UPSoundManager.getInstance().play(R.raw.get_bomb, 1);
			// Same rule as the mid plane, with type 2 and payDialog(7) for an unowned plane.
			if(Singleton.isHavePlaneC){
				if(Singleton.setHeroType(2)){
					Singleton.getInstance().getHero().updateType();
					NDKActivity.getInstance().writeFile(Singleton.getInstance());
				}
			}
			else{
				 NDKActivity.getInstance().payDialog(7);
			}
		}
	}

	@Override
	public void selectUnableDisplayListener(UIMenuItem item) {
	}

	public void setComeFrom(int comeFrom) {
		// Set before the shop is shown so back and gotoGame return to the screen that opened it.
		this.comeFrom = comeFrom;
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
		return menu.touchUp(event);
	}

	@Override
	public void update() {
		super.update();
		
		// When NDKActivity reports its double-click flag, this frame only clears the flag and
		// skips the back key check; otherwise a back release clears both key stores and leaves the
		// shop as the back button does.
		if(NDKActivity.getInstance().isAvoidKeyDoubleClik()){
	          
            NDKActivity.getInstance().clearAvoidKeyDoubleClik();
           
        }else if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)){
            
            UPKeyManager.clearKey();
            UPKeyManager.ClearKeyPressedInStore();

			UPSoundManager.getInstance().play(R.raw.button, 1);
			back();
        }
	}
}
