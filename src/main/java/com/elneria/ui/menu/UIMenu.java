/*
 * A sprite that holds an ordered list of menu items, which it draws, updates and hit-tests. Touch
 * handling tracks the item under the finger in tempItem. touchDown picks the first enabled,
 * displayed item under the first touch point, and touchMove moves the selection to whichever item
 * the point enters. touchUp reports an item to the listener only when the finger lifts on the item
 * being tracked. Items are tested in list order, so an earlier item wins where touch boxes
 * overlap.
 */
package com.elneria.ui.menu;

import com.elneria.gameengine.GESprite;
import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.touch.UPTouchEvent;

import java.util.Vector;

public class UIMenu extends GESprite
{
    /**
     * Static flag read by UISpriteMenuItem.draw to paint each touch box as a translucent red
     * rectangle.
     */
    public static boolean DEBUG_SHOW_TOUCHBOX = false;
    /**
     * Item being tracked between touchDown and touchUp; null when no item is under the finger.
     */
    protected UIMenuItem tempItem;
    protected Vector<UIMenuItem> itemarray = null;
    private UIMenuListener listener;

    public UIMenu()
    {
        itemarray = new Vector<UIMenuItem>();
    }

    public UIMenu(UIMenuListener listener)
    {
        this.listener = listener;
        itemarray = new Vector<UIMenuItem>();
    }

    private boolean addItem(UIMenuItem item)
    {
        // contains uses equals, so adding an item already in the list leaves a single entry.
        if (itemarray.contains(item))
        {
            return false;
        }
        else
        {
            itemarray.add(item);
            return true;
        }
    }

    public void addItemSprite(UIMenuItem item)
    {
        addItem(item);
    }

    public void draw(UPGraphics g)
    {
        // The menu's own sprite is drawn first, then the items on top in list order.
        super.draw(g);
        for (int i = 0; i < itemarray.size(); i++)
        {
            UIMenuItem m = itemarray.get(i);
            if (m.isEnable() && m.isVisable())
            {
                g.push();
                // Items draw relative to their own position, and the push/pop pair keeps one
                // item's offset from carrying into the next.
                g.translate2D(m.getX(), m.getY());
                m.draw(g);
                g.pop();
            }
        }
    }

    @Override
    public void free()
    {
        listener = null;
        super.free();
        // Each item is freed but stays in itemarray.
        for (int i = 0; i < itemarray.size(); i++)
        {
            itemarray.get(i).free();
        }
        unable();
    }

    public UIMenuItem getItemByName(String name)
    {
        for (int i = 0; i < itemarray.size(); i++)
        {
            UIMenuItem m = itemarray.get(i);
            // Returns the first item whose name equals name, or null if none does.
            if (m.getItemName().equals(name))
                return m;
        }
        return null;
    }

    public Vector<UIMenuItem> getItems()
    {
        return itemarray;
    }

    protected UIMenuItem getTouchItem(UPPoint p)
    {
        for (int i = 0; i < itemarray.size(); i++)
        {
            UIMenuItem m = itemarray.get(i);
            // Items flagged with unableDisplay are skipped for touches even when enabled.
            if (m.isEnable() && !m.isUnableDisplay() && m.isTouchItem(p))
            {
                return m;
            }
        }
        return null;
    }

    public void removeItem(UIMenuItem item)
    {
        itemarray.remove(item);
    }

    public void setListener(UIMenuListener l)
    {
        listener = l;
    }

    public boolean touchDown(UPTouchEvent event)
    {
        // Cleared first, so a touch that misses every item leaves nothing tracked for touchMove or
        // touchUp.
        tempItem = null;
        UIMenuItem item = getTouchItem(event.getPointAt(0));
        if (item != null && item.isEnable())
        {
            tempItem = item;
            tempItem.setSelected(true);
            tempItem.touchDown(event);
            return true;
        }
        return false;
    }

    public boolean touchMove(UPTouchEvent event)
    {
        UIMenuItem item = getTouchItem(event.getPointAt(0));
        if (item != null)
        {
            // Example: down on A, then sliding onto B deselects A, selects B and calls B.touchMove
            // once; further moves within B forward nothing.
            if (tempItem != item)
            {
                if (tempItem != null)
                    tempItem.setSelected(false);
                tempItem = item;
                tempItem.setSelected(true);
                tempItem.touchMove(event);
            }
            return true;
        }
        // Leaving every item drops tracking, so lifting afterwards fires nothing until a new item
        // is entered.
        if (tempItem != null)
            tempItem.setSelected(false);
        tempItem = null;
        return false;
    }

    public boolean touchUp(UPTouchEvent event)
    {
        boolean returnValue = false;
        UIMenuItem item = getTouchItem(event.getPointAt(0));
        if (item != null)
        {
            // The item under the lift point is always deselected, whichever item was tracked.
            item.setSelected(false);
            // Example: down on A and up on A calls the listener and then A.touchUp; down on A and
            // up on B without a touchMove in between only deselects A.
            if (tempItem == item)
            {
                // listener must be non-null here.
                listener.selectMenuItemListener(item);
                tempItem.touchUp(event);
            }
            else
            {
                if (tempItem != null)
                    tempItem.setSelected(false);
            }
            // Returns true whenever the lift point is on an item, even when the listener was not
            // called.
            returnValue = true;
        }
        return returnValue;
    }
    
    public void update(){
    	super.update();
    	for (int i = 0; i < itemarray.size(); i++)
        {
            UIMenuItem item = itemarray.get(i);
            // Only items that are enabled and have their update flag set advance.
            if(item.isEnable() && item.isUpdate()){
            	item.update();
            }
        }
    }

}
