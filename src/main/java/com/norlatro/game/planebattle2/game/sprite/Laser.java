/*
 * Beam hazard fixed at x 240. born places it at the given y, starts the laser action to play once,
 * enables it and plays its sound. update disables it when the action stops. On frames with an
 * attack box that overlaps a living hero who is not invulnerable, update calls hurt(10).
 */
package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Constants;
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
		setPosition(240, y);
		
		playAnimation(AnimationConfig.ACTION_ID_EFFECT_LASER_ACTION0, -1);
		actor.update();
		playAnimation(AnimationConfig.ACTION_ID_EFFECT_LASER_ACTION0, 1);
		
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
				short[] box = getBox(Constants.BOX_TYPE_ATTACK, 0);
				// Frames whose animation has no attack box deal no damage.
				if (box == null) 
				{
					return;
				}
				short[] collideRect = {(short)(box[0] + getX()), (short)(box[1] + getY()), box[2], box[3]};
				
				short[] mainCollideRect = hero.getBox(Constants.BOX_TYPE_BODY, 0).clone();
				mainCollideRect[0] += hero.getX();
				mainCollideRect[1] += hero.getY();
				
				
				if (CJC_Geometry2D.isRectIntersectsRect(collideRect[0], collideRect[1], collideRect[2], collideRect[3],
						mainCollideRect[0], mainCollideRect[1], mainCollideRect[2], mainCollideRect[3])) 
				{
					// The damage repeats on each overlapping frame; a shielded hero only loses the
					// shield.
					hero.hurt(10);
				}
			}
		}
	}
}
