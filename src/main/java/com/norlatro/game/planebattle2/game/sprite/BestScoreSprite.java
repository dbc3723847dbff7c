/*
 * Banner that spins in from the right edge, stops at screen centre for SHOW_DELAY frames, then
 * spins off to the left and disables itself; a small state machine in update drives each phase.
 */
package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Res;
import com.elneria.gameengine.GESprite;
import com.elneria.unityplatform.UPDevice;

/**
 * 告诉玩家已超过最高分
 * */
public class BestScoreSprite extends GESprite 
{
	private static final int SHOW_DELAY = 60;

	private int delay = SHOW_DELAY;

	private int state = STATE_NONE;
	private static final int STATE_NONE = 0;
	private static final int STATE_IN = 1;
	private static final int STATE_SHOW = 2;
	private static final int STATE_OUT = 3;

	private static final int SPEED = 16;

	private int fontAngle = 0;

	public BestScoreSprite() 
	{
		setAnimation(Res.planeBattle2Animation);
		playAnimation(AnimationConfig.ACTION_ID_PLANEBATTLE2_BEST_SCORE, -1);
		setPosition(-800, -800);
	}

	public void init() 
	{
		// Starts only from idle, so repeated calls during a run do not restart it; once update has
		// called unable, this does nothing until the sprite is enabled again.
		if (isEnable()) 
		{
			if (state == STATE_NONE) 
			{
				state = STATE_IN;
				
				delay = SHOW_DELAY;
				setPosition(UPDevice.getScreenWidth() + 60, 120);
				this.setAngle(0);
				fontAngle = 0;
			}
		}
	}

	@Override
	public void update() 
	{
		if (state != STATE_NONE)
		{
			super.update();
			
			if (state == STATE_IN) 
			{
				// Adds 18 degrees per frame, one full turn every 20 frames, while moving SPEED
				// (16) pixels left.
				fontAngle += 18;
				setAngle(fontAngle % 360);
				setX(getX() - SPEED);
				if (getX() <= UPDevice.getScreenWidth() / 2) 
				{
					setX(UPDevice.getScreenWidth() / 2);
					state = STATE_SHOW;
				}
			} else if (state == STATE_SHOW) 
			{
				// With SHOW_DELAY at 60, the banner holds still for 60 frames.
				--delay;
				if (delay <= 0) 
				{
					state = STATE_OUT;
				}
			} else if (state == STATE_OUT) 
			{
				fontAngle += 18;
				setAngle(fontAngle % 360);
				setX(getX() - SPEED);
				if (getX() < -200) 
				{
					state = STATE_NONE;
					unable();
				}
			}
		}
	}
}
