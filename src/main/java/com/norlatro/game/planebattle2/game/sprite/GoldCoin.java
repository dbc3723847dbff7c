/*
 * Gold coin dropped by destroyed enemies. born places it and gives it a random horizontal drift
 * and an upward speed. update moves it, adds gravity and frees it once it falls below y 800. When
 * it touches a living hero who is not respawn-invulnerable, it is freed, adds one gold and plays a
 * pickup sound.
 */
package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.game.GameLayer;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Constants;
import com.norlatro.game.planebattle2.res.Res;
import com.norlatro.tools.CJC_AbsoluteRandom;
import com.elneria.gameengine.GESprite;
import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;

public class GoldCoin extends GESprite 
{
	public GoldCoin() 
	{
		setAnimation(Res.planeBattle2Animation);
		playAnimation(AnimationConfig.ACTION_ID_PLANEBATTLE2_GOLD_COIN, -1);
	}
	
	private float speedX;
	private float speedY;
	
	public void born(int x,int y)
	{
		this.setPosition(x,y);
		// speedX is getNextInt() % 4 with a random sign and speedY is -(10 + getNextInt() % 6), so
		// the coin rises first.
		speedX = CJC_AbsoluteRandom.getNextInt() % 4;
		speedY = -(10 + CJC_AbsoluteRandom.getNextInt() % 6);
		if (CJC_AbsoluteRandom.getNextInt() % 2 == 0) 
		{
			speedX = -speedX;
		}
		enable();
	}
	
	@Override
	public void update() 
	{
		super.update();
		setPosition(this.getX() + speedX, this.getY() + speedY);
		// Gravity adds 0.5 per frame: a coin starting at a speedY of -12 rises for 24 frames
		// before it falls.
		speedY += 0.5f;
		
		GameLayer gameLayer = Singleton.getInstance().getGameLayer();
		
		// 800 is a fixed value, not the screen height.
		if (this.getY() > 800) 
		{
			gameLayer.freeGoldCoin(this);
		} else 
		{
			//coin collides with hero
			Hero hero = Singleton.getInstance().getHero();
			// No pickup happens while the hero is respawn-invulnerable or has no hp.
			if (!hero.isNewBorn()  && hero.getHp() > 0) 
			{
				short[] box = getBox(Constants.BOX_TYPE_BODY, 0);
				short[] collideRect = {(short)(box[0] + getX()), (short)(box[1] + getY()), box[2], box[3]};
				short[] mainCollideRect = hero.getBox(Constants.BOX_TYPE_BODY, 0).clone();
				mainCollideRect[0] += hero.getX();
				mainCollideRect[1] += hero.getY();
				
				if (CJC_Geometry2D.isRectIntersectsRect(collideRect[0], collideRect[1], collideRect[2], collideRect[3],
						mainCollideRect[0], mainCollideRect[1], mainCollideRect[2], mainCollideRect[3])) 
				{
					gameLayer.freeGoldCoin(this);
					
					Singleton.gold += 1L;
					
					UPSoundManager.getInstance().play(R.raw.get_bomb,1);
				}
			}
		}
	}
}
