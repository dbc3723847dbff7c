/*
 * Turns finger drags into relative hero movement. touchDown arms a re-anchor, touchMove stores the
 * first pointer's position and marks a drag, and touchUp ends the drag. heroMoveUpdate runs each
 * frame: it moves the hero by the finger's travel since the last frame, capped at 128 pixels per
 * frame, then clamps the hero inside the screen margins. init must run before the first drag frame
 * because it creates currentPoint.
 */
package com.norlatro.game.planebattle2.game;

import com.norlatro.game.planebattle2.res.Constants;
import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.game.sprite.Hero;
import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.touch.UPTouchEvent;
import com.elneria.unityplatform.touch.UPTouchPoint;

public class TouchController 
{

	public UPTouchPoint currentPoint;
	/**
	 * Holds the finger position from the previous processed frame; each frame's finger delta is
	 * measured against it.
	 */
	public UPTouchPoint lastPoint = new UPTouchPoint();

	public float targetX;
	public float targetY;
	/**
	 * moveX/moveY record how much of the accumulated target offset has already been applied to the
	 * hero, so target minus move is the movement still owed.
	 */
	public float moveX;
	public float moveY;
	
	public float moveSpeed;
	
	public boolean isInit;
	
	private float touchX;
	private float touchY;
	
	public boolean isTouchMove;
	private void moveHeroWithTouch()
	{
		float x = 0;
		float y = 0;
		Hero hero = Singleton.getInstance().getHero();
		if (isTouchMove) 
		{
			currentPoint.set(touchX, touchY);
			// The first drag frame after touchDown anchors target, move and lastPoint to the
			// finger, so the hero does not jump to where the finger landed.
			if (isInit) 
			{
				lastPoint.set(touchX, touchY);
				isInit = false;
				
				targetX = lastPoint.getX();
				targetY = lastPoint.getY();
				
				moveX = lastPoint.getX();
				moveY = lastPoint.getY();
			} else 
			{
				targetX += currentPoint.getX() - lastPoint.getX();
				targetY += currentPoint.getY() - lastPoint.getY();
				
				x = hero.getX();
				y = hero.getY();
				
				// limit the hero's movement per frame to 128
				moveSpeed = (float) Math.sqrt(Math.pow(targetX - moveX, 2) + Math.pow(targetY - moveY, 2));
				// Example: an owed gap of (96, 128) has length 160, so this frame moves the hero
				// by (76.8, 102.4) and leaves (19.2, 25.6) for later frames; a gap shorter than
				// 128 is applied in full.
				if (moveSpeed >= 128) 
				{
					hero.setX(x + (targetX - moveX) * 128 / moveSpeed);
					hero.setY(y + (targetY - moveY) * 128 / moveSpeed);
					
					
					moveX += (targetX - moveX) * 128 / moveSpeed;
					moveY += (targetY - moveY) * 128 / moveSpeed;
				} else 
				{
					hero.setX(x + targetX - moveX);
					hero.setY(y + targetY - moveY);
					
					moveX += targetX - moveX;
					moveY += targetY - moveY;
				}
				
				lastPoint.set(touchX, touchY);
			}
		}
	}
	

	public void heroMoveUpdate()
	{
		Hero hero = Singleton.getInstance().getHero();
		// Touch input is ignored while the hero flies in after a respawn.
		if (hero.getState() != Hero.STATE_SHOW_OUT) 
		{
			moveHeroWithTouch();
			
			// Clamping runs even when there is no drag. It keeps x within TOUCH_HORIZONTAL_GAP of
			// either screen edge and y within TOUCH_VERTICAL_GAP of the top and bottom.
			if (hero.getX() < Constants.TOUCH_HORIZONTAL_GAP) 
			{
				hero.setX(Constants.TOUCH_HORIZONTAL_GAP);
			} else if (hero.getX() > UPDevice.getScreenWidth() - Constants.TOUCH_HORIZONTAL_GAP) 
			{
				hero.setX(UPDevice.getScreenWidth() - Constants.TOUCH_HORIZONTAL_GAP);
			}

			if (hero.getY() < Constants.TOUCH_VERTICAL_GAP) 
			{
				hero.setY(Constants.TOUCH_VERTICAL_GAP);
			} else if (hero.getY() > UPDevice.getScreenHeight() - Constants.TOUCH_VERTICAL_GAP) 
			{
				hero.setY(UPDevice.getScreenHeight() - Constants.TOUCH_VERTICAL_GAP);
			}
		}
	}
	
	
	public void init()
	{
		isTouchMove = false;
		currentPoint = new UPTouchPoint();
		
		isInit = false;
		
		targetX = 0;
		targetY = 0;
		
		moveX = 0;
		moveY = 0;
		
		touchX = 0;
		touchY = 0;
		
		moveSpeed = 0;
	}
	
	/**
	 * 按下 输入设备进入碰撞状态，
	 * @param event
	 */
	public boolean touchDown(UPTouchEvent event)
	{
		isInit = true;
		
		return false;
	}

	/**
	 * 按压 输入设备位置改变
	 * */
	public boolean touchMove(UPTouchEvent event)
	{
		isTouchMove = true;
		UPPoint point = event.getPointAt(0);
		touchX = point.getX();
		touchY = point.getY();
		return false;
	}

	/**
	 * 弹起 离开屏幕
	 * */
	public boolean touchUp(UPTouchEvent event)
	{
		// Clears the offsets; the next touchDown re-anchors them in any case.
		isTouchMove = false;
		targetX = 0;
		targetY = 0;
		
		moveX = 0;
		moveY = 0;
		
		return false;
	}
}
