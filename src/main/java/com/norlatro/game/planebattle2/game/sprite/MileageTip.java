/*
 * Distance marker: born places it at y 32, update slides it down 4 pixels per frame, and draw
 * writes Singleton.mileage/100 followed by "00km" between dashes at that height.
 */
package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.Singleton;
import com.elneria.gameengine.GESprite;
import com.elneria.unityplatform.UPGraphics;

public class MileageTip extends GESprite 
{
	public void born()
	{
		this.setY(32);
		this.enable();
	}
	
	@Override
	public void draw(UPGraphics paint) 
	{
		paint.drawString("---------------------------"+Singleton.mileage/100+"00km---------------------------------------------"
				, 0xffffff, 0, this.getY(), 0);
	}

	@Override
	public void update() 
	{
		setY(getY() + 4);
		
	}
}
