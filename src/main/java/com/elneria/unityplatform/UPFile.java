/*
 * Abstract file API whose only concrete type here is NDKFile, returned by createFile. Reading and
 * writing go through openRead and openWrite on that object, while getInputStream opens a path
 * directly without one.
 */
package com.elneria.unityplatform;

import com.elneria.unityplatform.ndk.NDKFile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

/** UPFile 文件操作基类，实现不同平台文件系统的统一接口 */
public abstract class UPFile {

    /**
     * 创建文件操作系统对象
     *
     * @return File对象
     */
    public static UPFile createFile() {
        return new NDKFile();
    }

    /** 获取文件的后缀名，若无后缀或后缀为".",则返回null */
    public static String getFileSuffix(String path) {
        String s = null;
        // Takes the text after the last dot, so "a.png" gives "png", while "a." and "abc" give
        // null.
        int i = path.lastIndexOf(".");
        if (i >= 0 & i < path.length() - 1) {
            s = path.substring(i + 1);
        }
        return s;
    }

    /**
     * 打开指定path的只读数据流
     *
     * @param path 路径
     * @return 数据流
     */
    public static InputStream getInputStream(String path) {
        return NDKFile.getInputStream(path);
    }

    public abstract void close();

    public abstract DataInputStream openRead(String path);

    public abstract DataOutputStream openWrite(String filename);

}
