/*
 * Draws a string from one animation module that holds every glyph side by side, in equal-width
 * cells ordered like the chars array. The constructor gets the cell width by dividing the module
 * width by the character count, and maps each character to its cell index. For each character,
 * draw clips to one cell and shifts the whole strip left so that the wanted cell lands under the
 * clip.
 */
package com.elneria.tool.java.string;

import com.elneria.gameengine.gm.frameanimation.GMAnimation;
import com.elneria.gameengine.gm.frameanimation.GMAnimationManager;
import com.elneria.unityplatform.UPGraphics;

import java.util.Hashtable;

public class CStringPainter
{
    private Hashtable<Character, Integer> charsHash = new Hashtable<Character, Integer>();

    private GMAnimation animation;

    private int moduleId;

    private int space;

    private int charWidth;

    private int charHeight;

    public CStringPainter(String assName, int moduleid, char[] chars, int sp)
    {
        animation = GMAnimationManager.getInstance().create(assName, false);
        moduleId = moduleid;
        space = sp;
        // Integer division drops any remainder; for example, a 205-pixel strip with 10 characters
        // gives 20-pixel cells.
        charWidth = animation.getStaticModuleWidth(moduleid) / chars.length;
        charHeight = animation.getStaticModuleHeight(moduleid);
        for (int i = 0; i < chars.length; i++)
        {
            if (charsHash.get(chars[i]) != null)
            {
                System.out.println("CStringPainter error!");
            }
            else
            {
                charsHash.put(chars[i], i);
            }
        }
    }

    public void draw(UPGraphics g, String str, int x, int y)
    {
        if (g == null || str == null)
        {
            return;
        }
        for (int i = 0; i < str.length(); i++)
        {
            // The push/pop pair around each glyph keeps one character's clip from limiting the
            // next glyph or any later drawing.
            g.push();
            g.clipRect(x, y, charWidth, charHeight);
            Integer charId = charsHash.get(str.charAt(i));
            // Shifting left by the cell offset puts the wanted cell under the clip, e.g. index 3
            // at width 20 draws at x - 60. A character without a cell leaves its cell blank.
            if (charId != null)
            {
                animation.drawStaticModule(g, moduleId, x - charWidth * charId, y,
                    0);
            }
            // The pen always moves one cell plus the gap, even when the character had no cell, so
            // the spacing stays fixed.
            x += space + charWidth;
            g.pop();
        }
    }
}
