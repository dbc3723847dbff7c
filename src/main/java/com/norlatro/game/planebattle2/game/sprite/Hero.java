/*
 * Player plane built on Plane. update counts down respawn invulnerability, flies the plane in
 * after a respawn, and then fires automatically on a per-type timer, with single or double shots.
 * A shield absorbs one hit and clears the screen. die chooses between a purchase prompt, a respawn
 * that costs one life, and game over. TouchController and other sprites read isNewBorn, getState
 * and the hp to decide whether the hero can move, be hurt or collect coins.
 */
package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.game.GameLayer;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Constants;
import com.norlatro.game.planebattle2.res.Res;
import com.elneria.gameengine.gm.frameanimation.GMActor;
import com.elneria.gameengine.gm.frameanimation.GMAnimation;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;

/**
 * 主角飞机类
 * */
public class Hero extends Plane 
{
	/**
	 * 50 * 24 gives 1200 ticks of screen clearing, set by useBom.
	 */
	public static final int MAX_ALL_KILL_DELAY = 50 * 24;// 炸弹清屏时间
	
	public static final int PLANE_TYPE_A = 0;//飞机类型 A
	public static final int PLANE_TYPE_B = 1;//B
	public static final int PLANE_TYPE_C = 2;//C
	
	private static final int SHIELD_TYPE_HAVE = 1;//有护盾
	private static final int SHIELD_TYPE_LOSSING = 2;//护盾消失中
	private static final int SHIELD_TYPE_NONE = 0;//无护盾
	
	public static final int STATE_SHOW_OUT = 0;
	public static final int STATE_NORMAL = 1;

	private int shootDelay = 0;//子弹射击计时
	
	/**
	 * Counts volleys, not frames: a prop sets it to 80, which gives 80 double volleys, about 640
	 * frames at plane A's 8-frame interval.
	 */
	private int superShootDelay = 0;//双枪射击计时 0 为单枪射击 ，非0为双枪射击，计时自减
	
	/**
	 * Set to 56 on respawn; isNewBorn returns true while it is above zero.
	 */
	private int newBornDelay;//新生无敌时间
	
	private int state = STATE_NORMAL;
	
	public int allKillDelay = 0;// 炸弹清屏时间 大于0则炸弹清屏

	/**
	 * Goes from NONE to HAVE in getShield, from HAVE to LOSSING in lossShield, and from LOSSING
	 * back to NONE in draw once the ACTION1 animation stops playing.
	 */
	private int shieldType = SHIELD_TYPE_NONE;
	
	private GMActor shieldActor = new GMActor(Res.shieldAnimation);
	
	public Hero(GMAnimation flyAni,GMAnimation destroyAni,int flyActionId,int destroyActionId) 
	{
		super(flyAni, destroyAni,flyActionId,destroyActionId);
	}
	
	@Override
	public void die() 
	{
		// The isEnable check lets a death run only once before unable. With no purchase and no
		// lives, a payment dialog opens; with lives left, one is spent on reborn; a bought game
		// with no lives ends.
		if (isEnable()) 
		{
			superShootDelay = 0;
			super.die();
			unable();
			//没有购买游戏且没有剩余的命，则弹出购买提示
			if (!Singleton.isBuy && Singleton.planeCount <= 0) 
			{
				NDKActivity.getInstance().payDialog(2);
			} 
			//有命则重生
			else if (Singleton.planeCount > 0) 
			{
				--Singleton.planeCount;
				reborn();
			} 
			//没有机会重生了，则游戏结束了
			else 
			{
				Singleton.getInstance().getScene().gotoGameOver();
			}
		}
	}
	
	@Override
	public void draw(UPGraphics paint) 
	{
		// Skipping the draw on odd newBornDelay values makes the plane blink every other frame
		// while it is invulnerable.
		if (newBornDelay <= 0 || newBornDelay % 2 != 1) 
		{
			super.draw(paint);
			
			if (shieldType != SHIELD_TYPE_NONE) 
			{
				// The shield animation advances only here, so it also pauses on frames where the
				// plane blinks out.
				shieldActor.update();
				shieldActor.draw(paint, 0, 0);
				
				if (shieldType == SHIELD_TYPE_LOSSING) 
				{
					if (!shieldActor.isPlaying()) 
					{
						shieldType = SHIELD_TYPE_NONE;
					}
				}
			}
		}
	}
	
	/**
	 * 获取新生延时
	 * @return
	 */
	public int getNewBornDelay()
	{
		return newBornDelay;
	}

	/**
	 * 获得道具
	 * @param type 道具类型
	 * */
	public void getProp(int type)
	{
		if (type == Constants.PROP_TYPE_BOM) 
		{
			UPSoundManager.getInstance().play(R.raw.get_bomb,1);
			Singleton.bomCount++;
		} else if (type == Constants.PROP_TYPE_SUPPER_SHOOT) 
		{
			UPSoundManager.getInstance().play(R.raw.get_double_laser,1);
			// Resets the counter rather than adding to it, so a second prop does not stack.
			superShootDelay = 80;
		}
	}
	
	public void getShield()
	{
		shieldType = SHIELD_TYPE_HAVE;
		shieldActor.play(AnimationConfig.ACTION_ID_EFFECT_SHIELD_ACTION0, -1);
		
		UPSoundManager.getInstance().play(R.raw.shield,1);
	}
	
	public int getState()
	{
		return state;
	}
	
	@Override
	public void hurt(int hurt) 
	{
		// The shield takes any amount of damage, including the laser's 10, and clears the screen
		// through killAll.
		if (shieldType == SHIELD_TYPE_HAVE) {
			lossShield();
			Singleton.getInstance().getGameLayer().killAll();
		} else 
		{
			super.hurt(hurt);
			UPSoundManager.getInstance().play(R.raw.game_over,1);
		}
	}
	
	public boolean isNewBorn()
	{
		return newBornDelay > 0;
	}
	
	public void lossShield()
	{
		shieldType = SHIELD_TYPE_LOSSING;
		shieldActor.play(AnimationConfig.ACTION_ID_EFFECT_SHIELD_ACTION1,3);
	}
	
	/**
	 * 重生
	 * */
	public void reborn()
	{
		// Respawn clears the field and resets the touch drag state so old offsets do not carry
		// over. It also gives planes B and C an opening double-gun burst.
		Singleton.getInstance().getGameLayer().killAll();
		state = STATE_SHOW_OUT;
		setHp(1);
		this.showFly();
		
		superShootDelay = 0;
		
		newBornDelay = 56;
		
		Singleton.getInstance().getTouchControl().init();
		
		if (Singleton.getHeroType() == PLANE_TYPE_B || Singleton.getHeroType() == PLANE_TYPE_C) 
		{
			getProp(Constants.PROP_TYPE_SUPPER_SHOOT);
		}
		
		// Starts 128 pixels below the bottom edge; at 12 pixels per frame on an 800-high screen,
		// it passes the screenHeight - 100 line at y 688 after 20 frames.
		this.setPosition(UPDevice.getScreenWidth() / 2 , UPDevice.getScreenHeight() +128);
		this.enable();
		
		Singleton.getInstance().getGameOverLayer().reset();
	}
	
	/**
	 * 重置游戏关卡状态
	 * */
	public void reset()
	{
		// Leaves the shield and newBornDelay as they are.
		superShootDelay = 0;
		allKillDelay = 0;
	}
	
	public boolean useBom()
	{
		boolean isSuccess = false;
		// With no bombs left, the count is clamped to zero and false is returned.
		if (Singleton.bomCount <=0) 
		{
			Singleton.bomCount = 0;
		} else 
		{
			allKillDelay = MAX_ALL_KILL_DELAY;
			--Singleton.bomCount;
			isSuccess = true;
		}
		return isSuccess;
	}
	
	@Override
	public void update() 
	{
		super.update();
		
		if (newBornDelay > 0) 
		{
			--newBornDelay;
		}
		
		if (state == STATE_SHOW_OUT) 
		{
			setPosition(this.getX(), this.getY() - 12);
			if (this.getY() < UPDevice.getScreenHeight() - 100) 
			{
				state = STATE_NORMAL;
			}
		} else if (this.hp > 0) {
			// Shooting happens only in STATE_NORMAL with hp above zero; because shootDelay starts
			// at 0, the first shot fires at once.
			--shootDelay;
			if (shootDelay <= 0) 
			{
				// The interval is 8 frames for plane A, 7 for B and 6 for C.
				shootDelay = 8;
				if (Singleton.getHeroType() == PLANE_TYPE_B) {
					shootDelay = 7;
				} else if (Singleton.getHeroType() == PLANE_TYPE_C) {
					shootDelay = 6;
				}
				// The muzzle position comes from the attack box offset; a double shot places two
				// bullets 20 pixels to either side of it.
				short[] box = getActor().getBox(Constants.BOX_TYPE_ATTACK, 0);
				GameLayer gameLayer = Singleton.getInstance().getGameLayer();
				UPSoundManager.getInstance().play(R.raw.bullet,1);
				if (superShootDelay > 0) 
				{
					--superShootDelay;
					gameLayer.shoot(true, (int)this.getX() + box[0] - 20, (int)this.getY() + box[1]);
					gameLayer.shoot(true, (int)this.getX() + box[0] + 20, (int)this.getY() + box[1]);
				} else 
				{
					gameLayer.shoot(false, (int)this.getX() + box[0], (int)this.getY() + box[1]);
				}
			}
		}
	}
	
	/**
	 * Picks the fly action for the selected type and calls showFly so it takes effect at once.
	 */
	public void updateType()
	{
		if (Singleton.getHeroType() == PLANE_TYPE_A) {
			this.flyActionId = 201326597;
		} else if (Singleton.getHeroType() == PLANE_TYPE_B) {
			this.flyActionId = 201326598;
		} else if (Singleton.getHeroType() == PLANE_TYPE_C) {
			this.flyActionId = 201326599;
		}
		showFly();
	}

	
}
