/*
 * Player bullet that climbs 24 pixels per frame and is handed back to the game layer through
 * buttleDie when it leaves the top of the screen or hits an enemy. Each frame it tests an 8 by 24
 * rectangle at its position against the body box of every enabled Enemy with hp above zero, and it
 * hurts only the first one hit.
 */
package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.game.GameLayer;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Constants;
import com.norlatro.game.planebattle2.res.Res;
import com.elneria.gameengine.GESprite;
import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.unityplatform.UPGraphics;

import java.util.List;

public class Bullet extends GESprite {
	private int attack = 1;

	public Bullet() 
	{
		setAnimation(Res.planeBattle2Animation);
	}

	@Override
	public void draw(UPGraphics paint) 
	{
		super.draw(paint);
	}

	/**
	 * True picks the BULLET1 animation, which the hero uses for double-gun shots; false picks
	 * BULLET0.
	 */
	public void setIsSupperShoot(boolean isSupper)
	{
		if (isSupper) 
		{
			playAnimation(AnimationConfig.ACTION_ID_PLANEBATTLE2_BULLET1, -1);
		} else 
		{
			playAnimation(AnimationConfig.ACTION_ID_PLANEBATTLE2_BULLET0, -1);
		}
	}
	
	@Override
	public void update() 
	{
		super.update();
		setY(getY() - 24);
		if (getY() < 0) {
			Singleton.getInstance().getGameLayer().buttleDie(this);
			// Returning right after release stops a dead bullet from also testing collisions this
			// frame.
			return;
		}

		List<GESprite> sprites = Singleton.getInstance().getGameLayer()
				.getSprites();
		for (int i = 0; i < sprites.size(); i++) {
			GESprite sprite = sprites.get(i);
			if (sprite.isEnable() && sprite instanceof Enemy) 
			{
				Enemy enemy = (Enemy) sprite;
				if (enemy.getHp() > 0) 
				{
					short[] box = enemy.getBox(Constants.BOX_TYPE_BODY, 0);
					
					// The body box is relative to the enemy, so the enemy's position is added to
					// get screen coordinates.
					box[0] += enemy.getX();
					box[1] += enemy.getY();
					
					int[] collideRect = {box[0], box[1], box[2], box[3]};
					int[] bullectRect = { (int) getX(), (int) getY(), 8, 24 };
					if (CJC_Geometry2D.isRectIntersectsRect(collideRect[0], collideRect[1], collideRect[2], collideRect[3],
							bullectRect[0], bullectRect[1], bullectRect[2], bullectRect[3])) 
					{
						enemy.hurt(attack);
						GameLayer gameLayer = Singleton.getInstance()
								.getGameLayer();
						// Hits on TYPE_ENEMY0 spawn no hit effect.
						if (enemy.getType() != Enemy.TYPE_ENEMY0) {
							gameLayer.bornEffect(getX(), getY());
						}
						// A bullet hits one enemy and is released once.
						gameLayer.buttleDie(this);
						return;
					}
				}
			}
		}
		
	}
}
