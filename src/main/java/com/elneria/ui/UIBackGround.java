/*
 * Draws a framed panel. It fills the background colour, tiles edge frames along all four sides,
 * then places corner frames. The top and left edge frames are reused for the bottom and right
 * edges by drawing them at height and width. Clips keep the edge tiles out of the 16-pixel corner
 * squares.
 */
package com.elneria.ui;

import com.elneria.gameengine.GESprite;
import com.elneria.gameengine.gm.frameanimation.GMAnimation;
import com.elneria.unityplatform.UPGraphics;

public class UIBackGround extends GESprite{
	
	private int backgroundColor = 0x0;
	private GMAnimation uiAnimation = null;
	private int width;
	private int height;
	private int upDownFrameFrameId;
	private int upDownFrameWidth;
	private int leftRightFrameFrameId;
	private int leftRightFrameHeight;
	private int angleFrameFrameId;
	
	public UIBackGround(int width, int height,int backgroundColor,GMAnimation uiAnimation,
			int upDownFrameFrameId,int leftRightFrameFrameId,int angleFrameFrameId){
		this.width = width;
		this.height = height;
		this.backgroundColor = backgroundColor;
		this.uiAnimation = uiAnimation;
		this.upDownFrameFrameId = upDownFrameFrameId;
		// Tile sizes are read once here; draw divides width and height by them, so both edge
		// frames need a nonzero size.
		this.upDownFrameWidth = uiAnimation.getStaticFrameWidth(upDownFrameFrameId);
		this.leftRightFrameFrameId = leftRightFrameFrameId;
		this.leftRightFrameHeight = uiAnimation.getStaticFrameHeight(leftRightFrameFrameId);
		this.angleFrameFrameId = angleFrameFrameId;
		
	}
	
	public void draw(UPGraphics g){
		g.push();
		// These two overlapping rectangles cover the whole panel except its four 16x16 corners,
		// which the corner frames paint last.
		g.fillRect(backgroundColor, 16, 0.0F, width- 32, height);
		g.fillRect(backgroundColor, 0.0F, 16, width, height - 32);
		
		// One extra tile covers the remainder; for example, width 100 with 30-pixel tiles draws 4
		// tiles spanning 120, and the clip trims the excess.
		int upDownFrameCount = width / upDownFrameWidth + 1;
		g.setClip(16, 0.0F, width- 32, height);
		for(int i = 0; i < upDownFrameCount; i++){
			uiAnimation.drawStaticFrame(g,upDownFrameFrameId,upDownFrameWidth * i, 0.0F,false,false);
			uiAnimation.drawStaticFrame(g,upDownFrameFrameId,upDownFrameWidth * i, height,false,true);
		}
		
		int leftRightFrameCount = height / leftRightFrameHeight + 1;
		// This replaces the top/bottom clip, so the side tiles are kept out of the corner squares.
		g.setClip(0.0F, 16, width, height - 32);
		for(int i = 0; i < leftRightFrameCount; i++){
			uiAnimation.drawStaticFrame(g,leftRightFrameFrameId,0.0F, leftRightFrameHeight * i,false,false);
			uiAnimation.drawStaticFrame(g,leftRightFrameFrameId,width, leftRightFrameHeight * i,true,false);
		}
		g.pop();
		
		// Corners are drawn after pop, so the edge clips no longer cut them off; the boolean pair
		// differs per corner along with its position.
		uiAnimation.drawStaticFrame(g,angleFrameFrameId,0.0F, 0.0F,false,false);
		uiAnimation.drawStaticFrame(g,angleFrameFrameId,0.0F, height,false,true);
		uiAnimation.drawStaticFrame(g,angleFrameFrameId,width, 0.0F,true,false);
		uiAnimation.drawStaticFrame(g,angleFrameFrameId,width, height,true,true);
		

	}

}
