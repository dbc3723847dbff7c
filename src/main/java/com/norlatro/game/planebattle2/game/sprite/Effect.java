/*
 * One-shot animation effect: each frame advances the animation, and once the action is over the
 * effect hands itself back to the game layer through freeEffect.
 */
package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.res.Res;
import com.elneria.gameengine.GESprite;

public class Effect extends GESprite 
{

	public Effect() 
	{
		setAnimation(Res.effectAnimation);
	}
	
	private void die()
	{
		Singleton.getInstance().getGameLayer().freeEffect(this);
	}

	@Override
	public void update() 
	{
		super.update();
		if (isActionOver()) 
		{
			die();
		}
	}
}
