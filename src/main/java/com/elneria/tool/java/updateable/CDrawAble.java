/*
 * Contract for objects that render themselves onto the UPGraphics passed to draw.
 */
package com.elneria.tool.java.updateable;

import com.elneria.unityplatform.UPGraphics;

public interface CDrawAble
{
    public abstract void draw(UPGraphics g);
}
