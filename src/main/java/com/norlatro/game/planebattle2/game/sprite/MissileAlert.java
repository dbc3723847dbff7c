/*
 * Missile warning: born starts a 96-frame countdown and plays a warning sound. update counts down,
 * and at zero it spawns a missile at the alert's x through missileBorn and frees itself. draw
 * flashes a translucent band and a warning image on five of every ten director ticks, and shows
 * nothing while the in-game menu is enabled.
 */
package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.game.GameLayer;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Res;
import com.elneria.gameengine.GEDirector;
import com.elneria.gameengine.GESprite;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;

public class MissileAlert extends GESprite 
{
	private int warningTime;
	public void born(int x,int y)
	{
		warningTime = 96;
		this.setPosition(x, y);
		this.enable();
		UPSoundManager.getInstance().play(R.raw.warning,1);
	}
	
	@Override
	public void draw(UPGraphics paint) 
	{
		if (!Singleton.getInstance().getInGameMenuLayer().isEnable()) 
		{
			if (GEDirector.getInstance().getTick() % 10 >= 5) 
			{
				//warning
				int h = 72;
				// The band is 72 pixels wide until the last 72 frames, then narrows with the
				// countdown: a warningTime of 30 gives a width of 30, centred by the -h/2 offset.
				if (warningTime < 72) 
				{
					h = warningTime;
				}
				paint.fillAlphaRect(0x3446F9, 80, -h/2, -400, h, 1600);
				Res.planeBattle2Animation.drawStaticModule(paint, AnimationConfig.MODULE_ID_PLANEBATTLE2_WARNING, -42, 170, 0);
			}
		}
	}

	@Override
	public void update() 
	{
		if (warningTime <= 0) 
		{
			GameLayer gameLayer = Singleton.getInstance().getGameLayer();
			gameLayer.missileBorn((int)getX());
			gameLayer.freeMissileAlert(this);
		} else 
		{
			warningTime--;
		}
	}
}
