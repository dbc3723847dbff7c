/*
 * Describes a rectangular clip of an image sheet and precomputes the texture coordinates and quad
 * vertices used to draw it.
 */
package com.elneria.gameengine.gm.frameanimation;

import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.UPImage;

import java.io.DataInputStream;

public class GMModule {
    protected short x;
    protected short y;
    protected short width;
    protected short height;
    protected float[] coordinates;
    protected float[] vertices;

    public void draw(UPGraphics graphics, UPImage image, float x, float y, int rotate) {
        graphics.drawImage(image, x, y, this.width, this.height, this.coordinates, this.vertices, rotate);
    }

    public void drawRegion(UPGraphics graphics, UPImage image, float x, float y, int op, int rotate) {
        graphics.drawImage(image, x, y, this.width, this.height, this.coordinates, this.vertices, rotate);
    }

    /**
     * image must be the sheet the clip belongs to, with nonzero width and height, since its size
     * normalizes the clip.
     */
    public void loadData(DataInputStream dataInputStream, UPImage image) throws Exception {
        this.x = dataInputStream.readShort();
        this.y = dataInputStream.readShort();
        this.width = dataInputStream.readShort();
        this.height = dataInputStream.readShort();
        this.coordinates = new float[8];
        this.vertices = new float[8];
        // normalized texture coordinates of the clip inside the image
        float xNear = (float) x / (float) image.getWidth();
        float xFar = (float) (x + width) / (float) image.getWidth();
        float yNear = (float) y / (float) image.getHeight();
        float yFar = (float) (y + height) / (float) image.getHeight();
        // Corners go (xNear,yFar), (xFar,yFar), (xNear,yNear), (xFar,yNear); with a 256-wide
        // image, x = 64 and width = 32 give xNear 0.25 and xFar 0.375.
        this.coordinates[0] = xNear;
        this.coordinates[1] = yFar;
        this.coordinates[2] = xFar;
        this.coordinates[3] = yFar;
        this.coordinates[4] = xNear;
        this.coordinates[5] = yNear;
        this.coordinates[6] = xFar;
        this.coordinates[7] = yNear;
        // The quad spans x from 0 to width and y from -height to 0, because each 0.5f - 0.5f term
        // is zero and height + vy is zero; the vertex order matches the texture coordinate order.
        float vy = -height;
        this.vertices[0] = 0.5f - 0.5f;
        this.vertices[1] = vy;
        this.vertices[2] = (float) width + 0.5f - 0.5f;
        this.vertices[3] = vy;
        vertices[4] = 0.5f - 0.5f;
        vertices[5] = (float) height + vy;
        vertices[6] = (float) width + 0.5f - 0.5f;
        vertices[7] = (float) height + vy;
    }
}
