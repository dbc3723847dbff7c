/*
 * Draws a string as a row of glyph images, where each character has its own module in an
 * animation, so glyphs can differ in width. The constructor maps each character to its index in
 * the chars array. For each character, draw looks up that index, draws the module id stored at the
 * same index of moduleIds, and moves x right by that module's width plus a fixed gap.
 */
package com.elneria.tool.java.string;

import com.elneria.gameengine.gm.frameanimation.GMAnimation;
import com.elneria.gameengine.gm.frameanimation.GMAnimationManager;
import com.elneria.unityplatform.UPGraphics;

import java.util.Hashtable;

public class CDiffWidthStringPainter
{
    private Hashtable<Character, Integer> charsHash = new Hashtable<Character, Integer>();

    private GMAnimation animation;

    private int[] moduleIds;

    private int space;

    public CDiffWidthStringPainter(GMAnimation animation, int[] moduleids,
        char[] chars, int sp)
    {
        this.animation = animation;
        moduleIds = moduleids;
        space = sp;
        for (int i = 0; i < chars.length; i++)
        {
            // A repeated character keeps its first index; later copies are only reported on
            // standard output.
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

    public CDiffWidthStringPainter(String assName, int[] moduleids,
        char[] chars, int sp)
    {
        this(GMAnimationManager.getInstance().create(assName, false),
            moduleids, chars, sp);
    }

    public void draw(UPGraphics g, String str, int x, int y)
    {
        if (g == null || str == null)
        {
            return;
        }
        for (int i = 0; i < str.length(); i++)
        {
            // Every character of str must appear in the chars given to the constructor, and
            // moduleIds needs an entry for each of those indexes.
            int charId = charsHash.get(str.charAt(i));
            int width = animation.getStaticWidth(moduleIds[charId]);
            animation.drawStaticModule(g, moduleIds[charId], x, y, 0);
            // Example: glyph widths 10 and 14 with space 2 put the second glyph at x + 12 and the
            // third at x + 28.
            x += space + width;
        }
    }
}
