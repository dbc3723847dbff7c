/*
 * Callbacks for a UIMenu's client; UIMenu.touchUp calls selectMenuItemListener when a tap ends on
 * the tracked item.
 */
package com.elneria.ui.menu;

public interface UIMenuListener
{
    public void selectMenuItemListener(UIMenuItem item);
    
    public void selectUnableDisplayListener(UIMenuItem item);
}
