/*
 * Base type for a frame's entries, holding the shared offset, angle and flip flags that each
 * subclass fills in its loadData.
 */
package com.elneria.gameengine.gm.frameanimation;

import java.io.DataInputStream;

public abstract class GMFrameElement {
    public static final int TYPE_FRAME_MODULE = 0;
    public static final int TYPE_FRAME_POSTION = 1;
    /**
     * Set by GMFrame.loadData from the stream tag, not by the subclass.
     */
    protected int type;
    protected short angle;
    protected short x;
    protected short y;
    protected boolean isFlipX;
    protected boolean isFlipY;

    public short getAngle() {
        return this.angle;
    }

    public short getX() {
        return this.x;
    }

    public short getY() {
        return this.y;
    }

    public abstract void loadData(DataInputStream dataInputStream) throws Exception;
}
