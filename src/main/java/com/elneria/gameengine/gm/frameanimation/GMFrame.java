/*
 * Holds one frame of a frame animation as an ordered array of elements read from a binary stream.
 * loadData reads a one-byte element count, then for each element a short type tag followed by that
 * element's own fields, and gathers the distinct position ids. draw walks the elements in stored
 * order. Module elements are drawn on every call, while position elements are drawn only through a
 * matching, loading sprite from the caller's array.
 */
package com.elneria.gameengine.gm.frameanimation;

import com.elneria.gameengine.gm.frameanimation.position.GMFrameAnimationPositionSprite;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.UPImage;

import java.io.DataInputStream;
import java.util.Vector;

public class GMFrame {
    protected GMFrameElement[] elements;
    private int[] positionIds;

    /**
     * Linear search returning the first sprite whose id equals the element's id, or null when the
     * array is null or no id matches. When ids repeat in the array, the earliest one wins.
     */
    private GMFrameAnimationPositionSprite getPositionSprite(GMFrameAnimationPositionSprite[] positionSprites, GMFramePositionElement element) {
        if (positionSprites != null) {
            GMFrameAnimationPositionSprite positionSprite ;
            for (int i = 0; i < positionSprites.length; ++i) {
                positionSprite = positionSprites[i];
                if (positionSprite.getId() != element.getId()) {
                    continue;
                }
                return positionSprite;
            }
            return null;
        }
        return null;
    }

    /**
     * Convenience overload that turns whole-frame mirroring off (isMirror and isVMirror false) and
     * keeps only the K mirror flags.
     */
    public void draw(UPGraphics graphics, UPImage[] images, GMModule[][] modules, GMFrameAnimationPositionSprite[] positionSprite, float x, float y, float angle, boolean isKMirror, boolean isKVMirror) {
        this.draw(graphics, images, modules, positionSprite, x, y, false, false, angle, isKMirror, isKVMirror);
    }

    /**
     * isMirror and isVMirror reach only module elements; position elements get just the angle and
     * the K flags. A null positionSprite array skips every position element.
     */
    public void draw(UPGraphics graphics, UPImage[] images, GMModule[][] modules, GMFrameAnimationPositionSprite[] positionSprite, float x, float y, boolean isMirror, boolean isVMirror, float angle, boolean isKMirror, boolean isKVMirror) {
        GMFrameElement gmFrameElement;
        GMFrameModuleElemet gmFrameModuleElemet;
        int i = 0;
        while (i < this.elements.length) {
            gmFrameElement = this.elements[i];
            if (gmFrameElement.type == GMFrameElement.TYPE_FRAME_MODULE) {
                gmFrameModuleElemet = (GMFrameModuleElemet) gmFrameElement;
                gmFrameModuleElemet.draw(graphics, images, modules, x, y, angle, isMirror, isVMirror, isKMirror, isKVMirror);
            } else if (gmFrameElement.type == GMFrameElement.TYPE_FRAME_POSTION && positionSprite != null) {
                GMFramePositionElement gmFramePositionElement = (GMFramePositionElement) gmFrameElement;
                GMFrameAnimationPositionSprite pSprite = this.getPositionSprite(positionSprite, gmFramePositionElement);
                // Only a matching sprite whose isLoading() returns true is drawn. Any other
                // element of this type is skipped.
                if (pSprite == null || !pSprite.isLoading()) {
                    ++i;
                    continue;
                }

                gmFramePositionElement.draw(graphics, x, y, pSprite, angle, isKMirror, isKVMirror);
            }
            ++i;
        }
    }

    /**
     * Every element that is not a module element is treated as a position element, and the first
     * one with the given id is returned, or null.
     */
    public GMFramePositionElement getPositionElement(int id) {
        for (int i = 0; i < this.elements.length; ++i) {
            GMFrameElement gmFrameElement = this.elements[i];
            if (gmFrameElement instanceof GMFrameModuleElemet) {
                continue;
            }
            GMFramePositionElement gmFramePositionElement = (GMFramePositionElement) gmFrameElement;
            if (gmFramePositionElement.getId() != id) {
                continue;
            }
            return gmFramePositionElement;
        }
        return null;
    }

    /**
     * Distinct ids of the frame's position elements in first-seen order; stays null, not empty,
     * when the loaded frame has none.
     */
    public int[] getPositionIds() {
        return this.positionIds;
    }

    public void loadData(DataInputStream dataInputStream) throws Exception {
        Vector<Integer> positionIDs = new Vector<>();
        // The count is a signed byte, so one frame holds at most 127 elements.
        byte eleLength = dataInputStream.readByte();
        this.elements = new GMFrameElement[eleLength];
        for (int i = 0; i < eleLength; ++i) {
            GMFrameElement gmFrameElement;
            short elementType = dataInputStream.readShort();
            if (elementType == GMFrameElement.TYPE_FRAME_MODULE) {
                gmFrameElement = new GMFrameModuleElemet();
                gmFrameElement.loadData(dataInputStream);
                this.elements[i] = gmFrameElement;
            } else if (elementType == GMFrameElement.TYPE_FRAME_POSTION) {
                gmFrameElement = new GMFramePositionElement();
                gmFrameElement.loadData(dataInputStream);
                this.elements[i] = gmFrameElement;
                // Each id is kept once: a frame with position ids 3, 5, 3 yields positionIds {3,
                // 5}.
                int positionId = ((GMFramePositionElement) gmFrameElement).id;
                if (!positionIDs.contains(positionId)) {
                    positionIDs.add(positionId);
                }
            }
            // The tag is stored after the element's own loadData, which reads only the fields that
            // follow the tag.
            this.elements[i].type = elementType;
        }

        int posIdLen = positionIDs.size();
        if (posIdLen > 0) {
            this.positionIds = new int[posIdLen];
            for (int i = 0; i < posIdLen; ++i) {
                this.positionIds[i] = positionIDs.get(i);
            }
        }
    }
}
