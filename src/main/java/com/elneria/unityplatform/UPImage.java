/*
 * Abstract image handle whose instances come from create, which builds an NDKImage for a path. The
 * ignore flag set here is what UPImageManager.freeAll checks to keep an image cached.
 */
package com.elneria.unityplatform;

import com.elneria.unityplatform.ndk.NDKImage;

public abstract class UPImage {
    protected boolean isIgnore = false;
    protected boolean isFree = false;

    protected static UPImage create(String path, boolean ignore) {
        UPImage ui = new NDKImage(path);
        ui.isIgnore = ignore;
        return ui;
    }

    public static UPImage createImage(int width, int height) {
        return null;
    }

    public abstract void free();

    public abstract UPGraphics getGraphics();

    public abstract int getHeight();

    public abstract int getTextureId();

    public abstract int getWidth();

    public boolean isIgnore() {
        return isIgnore;
    }

    public void setIgnore(boolean ignore) {
        this.isIgnore = ignore;
    }
}
