/*
 * Enemy plane built on Plane. born loads the type, position, hp, speed, action ids and
 * below-screen margin, then shows the fly action and enables the enemy. On each live frame, update
 * moves it down by speed and releases it through enemyDie once it passes the margin; otherwise it
 * hurts the hero on overlap. hurt turns a kill into score, a sound, gold coins and, once the best
 * score is passed, the best-score banner.
 */
package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.res.Constants;
import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.game.GameLayer;
import com.elneria.gameengine.gm.frameanimation.GMAnimation;
import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;

public class Enemy
	extends
		Plane 
{
	private int type;
	public static final int TYPE_ENEMY0 = 0;
	public static final int TYPE_ENEMY1 = 1;
	public static final int TYPE_ENEMY2 = 2;
	
	public Enemy(GMAnimation flyAni,GMAnimation destroyAni) 
	{
		super(flyAni, destroyAni);
	}
	
	public int getType()
	{
		return type;
	}
	
	private int speed;
	/**
	 * Example: with a screen height of 800 and verticalOutRange of 100, the enemy is released once
	 * y exceeds 900.
	 */
	private int verticalOutRange = 0;//垂直移动死亡区域
	
	public void born(int type,int x,int y,int hp,int speed,int flyActionId,int destroyActionId,int verticalOutRange)
	{
		this.type = type;
		this.setPosition(x, y);
		this.setHp(hp);
		this.speed = speed;
		this.flyActionId = flyActionId;
		this.destroyActionId = destroyActionId;
		this.verticalOutRange = verticalOutRange;
		this.showFly();
		this.setAlive();
	}
	
	@Override
	public void die() 
	{
		super.die();
		Singleton.getInstance().getGameLayer().enemyDie(this);
	}

	/**
	 * Left empty so that enable calls do nothing here; born reaches the base enable through
	 * setAlive.
	 */
	@Override
	public void enable()
	{
		
	}
	
	@Override
	public void hurt(int hurt) 
	{
		super.hurt(hurt);
		// Rewards: TYPE_ENEMY0 gives 100 points and 1 coin, TYPE_ENEMY1 gives 500 and 3, and
		// TYPE_ENEMY2 gives 2000 and 5. Double score doubles the last two only.
		if (getHp() <= 0) {
			GameLayer gameLayer = Singleton.getInstance().getGameLayer();

			UPSoundManager soundManager = UPSoundManager.getInstance();
			int number = 0;
			if (type == TYPE_ENEMY0) 
			{
				soundManager.play(R.raw.enemy1_down,1);
				number = 1;
				Singleton.score += 100;
			} else if (type == TYPE_ENEMY1) 
			{
				soundManager.play(R.raw.enemy2_down,1);
				number = 3;
				Singleton.score += 500;
				if (Singleton.isDoubleScore) 
				{
					Singleton.score += 500;
				}
			} else if (type == TYPE_ENEMY2) 
			{
				soundManager.play(R.raw.enemy3_down,1);
				number = 5;
				Singleton.score += 2000;
				if (Singleton.isDoubleScore) 
				{
					Singleton.score += 2000;
				}
			}
			for (int i = 0; i < number; i++) {
				gameLayer.getGoldCoin().born((int) getX(), (int) getY());
			}
			//如果分数超过最高分
			if (Singleton.bestScore > 0L && Singleton.score > Singleton.bestScore) 
			{
				gameLayer.getBestScoreSprite().init();
			}
		}
	}
	
	public void setAlive()
	{
		super.enable();
	}
	
	@Override
	public void unable() 
	{
		hp = getHp();
		super.unable();
	}

	@Override
	public void update() 
	{
		super.update();
		// Once hp reaches zero the enemy stops moving and cannot hurt the hero.
		if (hp > 0) {
			this.setY(this.getY() + speed);
			
			if (this.getY() > UPDevice.getScreenHeight() + verticalOutRange) 
			{
				Singleton.getInstance().getGameLayer().enemyDie(this);
			} else
			{
				//enemy collide with hero
				Hero hero = Singleton.getInstance().getHero();
				if (!hero.isNewBorn()  && hero.getHp() > 0) 
				{
					// Frames without an attack box fall back to the body box.
					short[] box = getBox(Constants.BOX_TYPE_ATTACK, 0);
					if (box == null) {
						box = getBox(Constants.BOX_TYPE_BODY, 0);
					}
					short[] collideRect = {(short)(box[0] + getX()), (short)(box[1] + getY()), box[2], box[3]};
					
					// The offset is added to a clone, so the array returned by getBox stays
					// unchanged.
					short[] mainCollideRect = hero.getBox(Constants.BOX_TYPE_BODY, 0).clone();
					mainCollideRect[0] += hero.getX();
					mainCollideRect[1] += hero.getY();
					
					if (CJC_Geometry2D.isRectIntersectsRect(collideRect[0], collideRect[1], collideRect[2], collideRect[3],
							mainCollideRect[0], mainCollideRect[1], mainCollideRect[2], mainCollideRect[3])) 
					{
						// Damage repeats on every overlapping frame; a shielded hero loses the
						// shield instead, as Hero.hurt shows.
						hero.hurt(1);
					}
				}
			}
		}
	}
}
