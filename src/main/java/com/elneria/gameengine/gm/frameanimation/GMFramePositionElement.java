/*
 * Holds one positioned point of an animation frame, read from a binary stream, and draws the given
 * position sprite there. The caller's mirror flags reflect the stored offset and negate the stored
 * angle. They are then combined with the element's own flips before the sprite is drawn with the
 * summed angle.
 */
package com.elneria.gameengine.gm.frameanimation;

import com.elneria.gameengine.gm.frameanimation.position.GMFrameAnimationPositionSprite;
import com.elneria.unityplatform.UPGraphics;

import java.io.DataInputStream;

/**
 * A point in a frame where the position sprite with the same id is drawn.
 */
public class GMFramePositionElement extends GMFrameElement {
    protected int id;
    protected String actionName;

    public int getId() {
        return this.id;
    }

    public String getActionName() {
        return this.actionName;
    }

    public void draw(UPGraphics graphics, float x, float y, GMFrameAnimationPositionSprite positionSprite, float angle, boolean isKMirror, boolean isKVMirror) {
        // A horizontal mirror and a vertical mirror each negate the angle, so with both set the
        // stored angle keeps its sign.
        int op = this.angle;
        float dx;
        float dy;

        // The offset and angle are mirrored the same way as GMFrameModuleElemet.draw does.
        if (isKMirror) {
            // Mirroring reflects the offset about x: x 100 with offset 10 gives 90 instead of 110.
            dx = x - this.x;
            op = -op;
        } else {
            dx = x + this.x;
        }

        if (isKVMirror) {
            dy = y - this.y;
            op = -op;
        } else {
            dy = y + this.y;
        }

        // The flips are combined by inequality, which acts as XOR, so a mirror applied to an
        // element already flipped draws it unflipped. The int casts truncate the float positions
        // toward zero.
        positionSprite.draw(graphics, (int) dx, (int) dy, angle + op, isKMirror != this.isFlipX, isKVMirror != this.isFlipY);
    }

    @Override
    public void loadData(DataInputStream dataInputStream) throws Exception {
        // Fields are read in this fixed order as signed 16-bit values, followed by the action name
        // as modified UTF-8 with a length prefix; the order must match whatever wrote the data.
        // Only a stored 1 sets a flip.
        this.id = dataInputStream.readShort();
        this.x = dataInputStream.readShort();
        this.y = dataInputStream.readShort();
        this.isFlipX = dataInputStream.readShort() == 1;
        this.isFlipY = dataInputStream.readShort() == 1;
        this.angle = dataInputStream.readShort();
        this.actionName = dataInputStream.readUTF();
    }
}
