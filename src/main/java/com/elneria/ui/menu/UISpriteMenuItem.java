/*
 * Menu item drawn with two sprites, one normal and one selected; setSelected toggles their
 * visibility so that exactly one shows. While unableDisplay is set, an optional third sprite
 * replaces both. The factory methods build the item either from an animation asset and two action
 * ids, or from existing sprites. The stored rect is an offset and size centred on the item.
 * getItemRect moves it to the item's position for hit testing, and the debug overlay draws it at
 * the same local place.
 */
package com.elneria.ui.menu;

import com.elneria.gameengine.GESprite;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.unityplatform.UPGraphics;

public class UISpriteMenuItem extends UIMenuItem
{

    private GESprite m_Normal;

    private GESprite m_selected;

    private GESprite unableSprite = null;

    /**
     * Both sprites load the same asset, each looping its own action; x and y set the item position
     * that getItemRect and UIMenu.draw use.
     */
    public static UISpriteMenuItem itemFromNormalAnimation(String itemName,
            String assName, UPRect rect, int normalActionId,
            int selectedActionId, int x, int y)
    {
    	GESprite normal = new GESprite();
        normal.initAnimation(assName);
        normal.playAnimation(normalActionId, -1);
        GESprite selected = new GESprite();
        selected.initAnimation(assName);
        selected.playAnimation(selectedActionId, -1);
        UISpriteMenuItem item = UISpriteMenuItem.itemFromNormalSprite(itemName,
                rect, normal, selected);
        item.setPosition(x, y);
        return item;
    }

    public static UISpriteMenuItem itemFromNormalSprite(String itemName,
            UPRect rect, GESprite normal, GESprite selected)
    {
        UISpriteMenuItem item = new UISpriteMenuItem(rect, normal, selected);
        item.setItemName(itemName);
        return item;
    }

    protected UISpriteMenuItem(UPRect rect, GESprite normal, GESprite selected)
    {
        m_Normal = normal;
        m_selected = selected;
        // Only the four values are kept, so later changes to the caller's rect do not move the
        // touch box.
        this.setItemRect(rect.x(), rect.y(), rect.width(), rect.height());
        // Starts with the normal sprite visible; this needs both sprites non-null.
        setSelected(false);
    }

    public void draw(UPGraphics g)
    {
        // With unableDisplay set but no unable sprite, the normal and selected sprites are drawn
        // as usual.
        if (unableDisplay && unableSprite != null)
        {
            if (unableSprite.isVisable())
                unableSprite.draw(g);
        }
        else
        {
            if (m_Normal.isVisable())
                m_Normal.draw(g);
            if (m_selected.isVisable())
                m_selected.draw(g);
        }
        if (UIMenu.DEBUG_SHOW_TOUCHBOX)
        {
            g.push();
            g.setColor(0xFF0000);
            g.setAlpha(100);
            // Example: rect x 5, y 0, width 40, height 20 fills from (-15, -10), a box centred at
            // (5, 0) in the item's local space.
            g.fillRect(0 - getRect().width() / 2 + getRect().x(),
                0 - getRect().height() / 2 + getRect().y(), getRect().width(),
                getRect().height());
            g.setAlpha(255);
            g.pop();
        }
    }

    public void free()
    {
        if (m_selected != null)
        {
            m_selected.free();
        }
        if (m_Normal != null)
        {
            m_Normal.free();
        }
        // After free, draw, update and setSelected would dereference null sprites, so the item
        // must not be used again.
        m_Normal = null;
        m_selected = null;
    }

    public int getHeight()
    {
        // Size comes from the normal sprite's default visible box, truncated to int, not from the
        // base width and height fields.
        return (int)m_Normal.getDefaultVisableBox().height();
    }

    public UPRect getItemRect()
    {
        // Example: item at (100, 50) with rect (0, 0, 40, 20) gives the hit box (80, 40, 40, 20).
        float x = getX() - getRect().width() / 2 + getRect().x();
        float y = getY() - getRect().height() / 2 + getRect().y();
        // A fresh rect is built on each call, so callers cannot change the stored rect through it.
        UPRect rect = new UPRect();
        rect.set(x, y, getRect().width(), getRect().height());
        return rect;
    }

    public int getNormalCurrentActionIdx()
    {
        return m_Normal.getCurrentActionIdx();
    }

    public int getSelectedCurrentActionIdx()
    {
        return m_selected.getCurrentActionIdx();
    }

    public int getUnableCurrentActionIdx()
    {
        // Returns -1 when no unable sprite has been set.
        return unableSprite == null ? -1 : unableSprite.getCurrentActionIdx();
    }

    public int getWidth()
    {
        return (int)m_Normal.getDefaultVisableBox().width();
    }

    public void playNormal(int actionId, int loopTime)
    {
        // An action id of -1 is ignored; the name-based overloads pass getActionId's result on
        // unchecked.
        if (actionId == -1)
            return;
        m_Normal.playAnimation(actionId, loopTime);
    }

    public void playNormal(String animationName, int loopTime)
    {
        int actionId = m_Normal.getActionId(animationName);
        m_Normal.playAnimation(actionId, loopTime);
    }

    public void playSelected(int actionId, int loopTime)
    {
        if (actionId == -1)
            return;
        m_selected.playAnimation(actionId, loopTime);
    }

    public void playSelected(String animationName, int loopTime)
    {
        int actionId = m_selected.getActionId(animationName);
        m_selected.playAnimation(actionId, loopTime);
    }

    public void playUnable(int actionId, int loopTime)
    {
        if (actionId == -1 || unableSprite == null)
            return;
        unableSprite.playAnimation(actionId, loopTime);
    }

    public void playUnable(String animationName, int loopTime)
    {
        // Without an unable sprite, the name is never looked up.
        if (unableSprite == null)
            return;
        int actionId = unableSprite.getActionId(animationName);
        unableSprite.playAnimation(actionId, loopTime);
    }

    public void setSelected(boolean b)
    {
        // false shows only the normal sprite and true shows only the selected one.
        if (!b)
        {
            m_Normal.setVisable(true);
            m_selected.setVisable(false);
        }
        else
        {
            m_Normal.setVisable(false);
            m_selected.setVisable(true);
        }
    }

    public void setUnableSprite(GESprite sprite)
    {
        unableSprite = sprite;
    }

    public void update()
    {
        // Normal and selected advance whenever their own update flag is set, visible or not; the
        // unable sprite advances only while unableDisplay is set.
        if (m_Normal.isUpdate())
            m_Normal.update();
        if (m_selected.isUpdate())
            m_selected.update();
        if (unableSprite != null && unableSprite.isUpdate() && unableDisplay)
            unableSprite.update();
    }
}
