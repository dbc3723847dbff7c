/*
 * Base menu item: a node carrying a name, size, tag and touch rectangle. Its draw, free,
 * setSelected, touch and update methods do nothing here; UISpriteMenuItem overrides them.
 * isTouchItem tests a point against getItemRect, so a subclass that overrides getItemRect also
 * changes hit testing.
 */
package com.elneria.ui.menu;

import com.elneria.gameengine.GENode;
import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.touch.UPTouchEvent;

public class UIMenuItem extends GENode
{
    private String itemName;

    private int width;

    private int height;

    private int tag;

    /**
     * In this class getRect and getItemRect both return this same object, so changing it moves the
     * hit area.
     */
    private UPRect rect = new UPRect();
    
    /**
     * When set, UIMenu skips the item for touches and UISpriteMenuItem draws its unable sprite, if
     * it has one, instead of the normal ones.
     */
    protected boolean unableDisplay = false;

    public UIMenuItem()
    {

    }

    public void draw(UPGraphics g)
    {
    }

    public void free()
    {

    }

    /**
     * Plain stored values; UISpriteMenuItem returns its sprite size instead.
     */
    public int getHeight()
    {
        return height;
    }

    public String getItemName()
    {
        return itemName;
    }
    
    public UPRect getItemRect()
    {
        return rect;
    }

    public UPRect getRect()
    {
        return rect;
    }

    public int getTag()
    {
        return tag;
    }

    public int getWidth()
    {
        return width;
    }

    public boolean isTouchItem(UPPoint point)
    {
        UPRect item = getItemRect();
        // Comparisons are strict, so the border misses; with x 10 and width 20, a point at x 10 or
        // 30 misses and 11 to 29 hits.
        if (point.getX() > item.x()
            && point.getX() < (item.x() + item.width())
            && point.getY() > item.y()
            && point.getY() < (item.y() + item.height()))
        {
            return true;
        }
        return false;
    }
    
    public boolean isUnableDisplay(){
    	return this.unableDisplay;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public void setItemRect(float x, float y, float w, float h)
    {
        rect.set(x, y, w, h);
    }

    public void setSelected(boolean b)
    {

    }

    public void setTag(int tag)
    {
        this.tag = tag;
    }

    public void setUnableDisplay(boolean b)
    {
        this.unableDisplay = b;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public boolean touchDown(UPTouchEvent event)
    {
        return false;
    }

    public boolean touchMove(UPTouchEvent event)
    {
        return false;
    }

    public boolean touchUp(UPTouchEvent event)
    {
        return false;
    }
    
    public void update(){
    	
    }
}
