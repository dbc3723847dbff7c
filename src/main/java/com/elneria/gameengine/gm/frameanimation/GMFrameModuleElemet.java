/*
 * Draws one module clip from an image sheet at the element's offset, with the element's flips and
 * angle adjusted for the caller's K mirroring, and reads its fields from a stream.
 */
package com.elneria.gameengine.gm.frameanimation;

import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.UPImage;

import java.io.DataInputStream;

public class GMFrameModuleElemet extends GMFrameElement {
    protected short imageIndex;
    protected short clipIndex;

    public void draw(UPGraphics graphics, UPImage[] images, GMModule[][] modules, float x, float y, float rotate, boolean isMirror, boolean isVMirror, boolean isKMirror, boolean isKVMirror) {
        boolean isOpFlipY = false;
        boolean isOpFlipX = false;
        // imageIndex picks both the image and the row of modules; clipIndex picks the module
        // within that row.
        GMModule module = modules[imageIndex][clipIndex];
        short sx = module.x;
        short sy = module.y;
        short w = module.width;
        short h = module.height;
        short px = this.x;
        short py = this.y;
        int op = this.angle;

        if (this.isFlipX) {
            isOpFlipX = true;
        }

        if (this.isFlipY) {
            isOpFlipY = true;
        }

        float dx;
        float dy;

        // K mirroring reflects the offset about x, flips the clip horizontally and reverses the
        // angle: x = 100 with px = 10 gives dx = 90. Setting both K flags negates op twice,
        // leaving it unchanged.
        if (isKMirror) {
            dx = x - px;
            isOpFlipX = !isOpFlipX;
            op = -op;
        } else {
            dx = x + px;
        }

        if (isKVMirror) {
            dy = y - py;
            isOpFlipY = !isOpFlipY;
            op = -op;
        } else {
            dy = y + py;
        }

        float[] texcoord = module.coordinates;
        float[] pixels = module.vertices;
        // Both the caller's rotation and the element angle are negated before being passed on.
        graphics.drawImage(images[this.imageIndex], sx, sy, w, h, texcoord, pixels, -rotate, x, y, isMirror, isVMirror, -op, dx, dy, isOpFlipX, isOpFlipY);
    }

    @Override
    public void loadData(DataInputStream dataInputStream) throws Exception {
        // Seven shorts in fixed order; a flip flag is true only when its short is exactly 1.
        this.imageIndex = dataInputStream.readShort();
        this.clipIndex = dataInputStream.readShort();
        this.x = dataInputStream.readShort();
        this.y = dataInputStream.readShort();
        this.isFlipX = dataInputStream.readShort() == 1;
        this.isFlipY = dataInputStream.readShort() == 1;
        this.angle = dataInputStream.readShort();
    }
}
