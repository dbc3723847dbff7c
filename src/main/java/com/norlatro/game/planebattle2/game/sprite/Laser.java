package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.res.Res;
import com.elneria.gameengine.GESprite;
import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;

public class Laser extends GESprite 
{
	public Laser() 
	{
		setAnimation(Res.laserAnimation);
	}
	
	public void born(int y)
	{
		// Always spans from x = 240 at the given y.
		setPosition(240, y);
		
		playAnimation(201326592, -1);
		actor.update();
		// Finishes with a single play, so isPlaying goes false and update disables the laser.
		playAnimation(201326592, 1);
		
		this.enable();
		
		UPSoundManager.getInstance().play(R.raw.laser,1);
	}
	
	
	@Override
	public void update() 
	{
		super.update();
		if (!isPlaying()) 
		{
			this.unable();
		} else {
			Hero hero = Singleton.getInstance().getHero();
			if (!hero.isNewBorn()  && hero.getHp() > 0) 
			{
				// Frames without box 1 deal no damage.
				short[] by = getBox(1, 0);
				if (by == null) 
				{
					return;
				}
				short[] collideRect = {(short)(by[0] + getX()), (short)(by[1] + getY()), by[2], by[3]};
				
				short[] mainCollideRect = hero.getBox(0, 0).clone();
				mainCollideRect[0] += hero.getX();
				mainCollideRect[1] += hero.getY();
				
				
				if (CJC_Geometry2D.isRectIntersectsRect(collideRect[0], collideRect[1], collideRect[2], collideRect[3],
						mainCollideRect[0], mainCollideRect[1], mainCollideRect[2], mainCollideRect[3])) 
				{
					// 10 damage, more than the 1 hp a reborn hero has, unless a shield absorbs it.
					hero.hurt(10);
				}
			}
		}
	}
}
