/*
 * Draws a menu item as one static frame of a named frame animation, centred on the current drawing
 * origin. setSelected swaps currentModuleID between normalId and selectedId, and draw renders that
 * frame, or unableModuleID instead when unableDisplay is on and an unable frame was set.
 * getItemRect gives the item's hit area around its position. After free drops the animation, draw,
 * getWidth and getHeight throw NullPointerException.
 */
package com.elneria.ui.menu;

import com.elneria.gameengine.gm.frameanimation.GMAnimation;
import com.elneria.gameengine.gm.frameanimation.GMAnimationManager;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.unityplatform.UPGraphics;

public class UIStaticMenuItem extends UIMenuItem
{
	protected GMAnimation animation = null;
	protected int normalId; //未被选中时的静态图片库id
	protected int selectedId; //被选中时的静态图片库id
	protected int currentModuleID; //当前标签静态图库id
	/**
	 * -1 means no unable frame was set, so draw keeps showing the current frame even while
	 * unableDisplay is on.
	 */
	protected int unableModuleID = -1; //不可用状态下的静态图打id
	
	private UIStaticMenuItem ()
	{
		
	}
	
	//动画名称， 正常状态图片id，选中状态图片id
	protected UIStaticMenuItem (UPRect rect, String animationName, int normalId, int selectedId)
	{
	    this.normalId = normalId;
	    this.currentModuleID = normalId;
	    this.selectedId = selectedId;
	    // The animation is looked up by name once here, and every frame id in this class is read
	    // from it.
	    animation = GMAnimationManager.getInstance().create(animationName);
	    this.setItemRect(rect.x(), rect.y(), rect.width(), rect.height());
	}
	
	//创建菜单项并设置名称
	public static UIStaticMenuItem itemFromNormalModule(String name, UPRect rect, String animationName, int normalId, int selectedId)
	{
		UIStaticMenuItem item = new UIStaticMenuItem(rect, animationName, normalId, selectedId);
		item.setItemName(name);
		return item;
	}
	
	@Override
	public void draw(UPGraphics g)
	{
		int w = animation.getStaticModuleWidth(currentModuleID);
		int h = animation.getStaticModuleHeight(currentModuleID);
		if (unableDisplay && unableModuleID != -1)
		{
			// Halving with >> 1 centres the frame on the origin, so a 100 by 60 frame is drawn
			// from (-50, -30).
			animation.drawStatic(g, unableModuleID, -(w >> 1), -(h >> 1), 0);
		}
		else
		{
			animation.drawStatic(g, currentModuleID, -(w >> 1), -(h >> 1), 0);
		}

		if(UIMenu.DEBUG_SHOW_TOUCHBOX)
		{
			float width= 0;
			float height = 0;
			if(((currentModuleID >> 24) == 10))
			{
				width =  animation.getStaticModuleWidth(currentModuleID);
				height = animation.getStaticModuleHeight(currentModuleID);
			}
			g.push();
			g.setColor(0xff0000);
			g.setAlpha(100);
			// The debug box is the item rect centred on its own x and y, so rect (10, 20, 80, 40)
			// fills from (-30, 0) with size 80 by 40.
			g.fillRect(0-this.getRect().width()/2.0f+this.getRect().x(), 0-getRect().height()/2.0f+this.getRect().y(), this.getRect().width(), this.getRect().height());
			g.setAlpha(255);
			g.pop();
		}
	}
	
	public void free() {
		animation = null;
	}
	
	/**
	 * Size comes from the normal frame, so it does not change with selection.
	 */
	public int getHeight() {
		return animation.getStaticHeight(normalId);
	}
	
	public UPRect getItemRect()
	{
		float x_offset = 0;
		float y_offset = 0;
		
		if(((currentModuleID >> 24) == 10))
		{
			x_offset =  animation.getStaticModuleWidth(currentModuleID);
			y_offset =  animation.getStaticModuleHeight(currentModuleID);
		}
		
		float x = 0;
		float y = 0;
		// Centres the rect on the item position, so getX() 240, getY() 400 and rect (0, 0, 100,
		// 60) give (190, 370, 100, 60).
		x = getX() - getRect().width()/2.0f + this.getRect().x();
		y = getY() - getRect().height()/2.0f + this.getRect().y();
		
		UPRect rect = new UPRect();
		rect.set(x, y, this.getRect().width(), this.getRect().height());
		return rect;
	}

	public int getUnableModuleID() {
		return unableModuleID;
	}

	public int getWidth() {
		return animation.getStaticWidth(normalId);
	}
	
	public void setSelected(boolean selected)
	{
		if(selected == false)
		{
			currentModuleID = normalId;
		}
		else
		{
			currentModuleID = selectedId;
		}
	}
	
	public void setUnableModuleID(int unableModuleID) {
		this.unableModuleID = unableModuleID;
	}
}
