/*
 * Lazily created singleton that caches images by path, so each path is loaded once. createImage
 * returns the cached image or loads and stores a new one. freeAll takes every image not marked
 * ignore out of the cache and queues it in the static deleteImages list, which nothing here
 * clears. release only drops the singleton, so the next getInstance starts with an empty cache.
 */
package com.elneria.unityplatform;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class UPImageManager {

    private static UPImageManager instance;

    /**
     * Static, so it outlives release() and any new instance.
     */
    public static List<UPImage> deleteImages = new Vector<>();

    public static UPImageManager getInstance() {
        if (instance == null) {
            instance = new UPImageManager();
        }
        return instance;
    }

    public static void release() {
        instance = null;
    }

    private Hashtable<String, UPImage> images = new Hashtable<>();

    private UPImageManager() {
    }

    // 创建ui对象
    public UPImage createImage(String path) {
        return createImage(path, false);
    }

    /**
     * Creates the image.
     *
     * @param path the path
     * @param ignore 是否忽略，为true时freeAll()不会释放该图片
     * @return the up image
     */
    public UPImage createImage(String path, boolean ignore) {
        UPImage ui = null;
        try {
            ui = images.get(path);
            if (ui != null) {
                // A cached image can only be upgraded to ignored here, and passing false never
                // clears an existing ignore flag.
                if (ignore) ui.setIgnore(ignore);
            } else {
                // If loading throws, the error is logged, null is returned and nothing is cached,
                // so a later call tries the path again.
                ui = UPImage.create(path, ignore);
                images.put(path, ui);
            }
        } catch (Exception e) {
            UPDebugTools.println("createImage..error!:" + path);
            e.printStackTrace();
            ui = null;
        }
        return ui;
    }

    public void debugLog() {
        UPDebugTools.logInformation("Image debugLog start:");
        Enumeration<String> enums = images.keys();
        int totalSize = 0;
        while (enums.hasMoreElements()) {
            String key = enums.nextElement();
            UPImage ui = images.get(key);
            if (ui != null) {
                UPDebugTools.logInformation("debug_load image Name = " + key);
                UPDebugTools.logInformation("image width = " + ui.getWidth());
                UPDebugTools.logInformation("image height = " + ui.getHeight());
                // Estimates 4 bytes per pixel in KB: a 512 by 512 image counts 1024, and the total
                // is shown in MB, here 1.0M.
                int imgSize = ui.getWidth() * ui.getHeight() * 4 / 1024;
                UPDebugTools.logInformation("image size = " + imgSize);
                UPDebugTools.logInformation("============");
                totalSize += imgSize;
            }
        }
        UPDebugTools.logInformation("Image Total Memoy:" + totalSize / 1024f + "M");
        UPDebugTools.logInformation("Image debugLog end");
    }

    public void free() {
    }

    /** Free all: 将忽略标志位为false的image加入待删除列表并移出缓存 */
    public void freeAll() {
        Enumeration<String> keys = images.keys();
        while (keys.hasMoreElements()) {
            String key = keys.nextElement();
            UPImage ui = images.get(key);
            if (!ui.isIgnore) {
                boolean exist = false;
                // Compares by identity, so the same object is queued at most once.
                for (int i = 0; i < deleteImages.size(); i++) {
                    UPImage ui2 = deleteImages.get(i);
                    if (ui2 == ui) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    deleteImages.add(ui);
                }
                images.remove(key);
            }
        }
    }
}
