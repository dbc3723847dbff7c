package com.elneria.unityplatform;

import com.elneria.unityplatform.ndk.NDKFont;

/**
 * Metrics are fixed-width: every character counts as size wide, whatever its shape.
 */
public abstract class UPFont {
    public static int STYLE_PLAIN = 0;
    public static int STYLE_BOLD = 1;
    public static int STYLE_ITALIC = 2;
    /**
     * Style values combine with OR, so BOLD | UNDERLINED = 5. PLAIN is 0.
     */
    public static int STYLE_UNDERLINED = 1 << 2;

    /**
     * All three sizes are 24, so picking one does not change the result.
     */
    public static int SIZE_SMALL = 24;
    public static int SIZE_MEDIUM = 24;
    public static int SIZE_LARGE = 24;

    public static int FACE_SYSTEM = 0;

    protected int face; // Attribute of font.
    protected int style; // Attribute of font.
    protected int width; // Width of font.
    protected int size; // size of font.
    protected int height; // Height of font.
    protected int baseline; // Baseline of font.

    public static UPFont getDefaultFont() {
        return NDKFont.getDefaultFont_2();
    }

    /**
     * 获取指定字体
     *
     * @param family {FACE_SYSTEM}
     * @param style 字体风格,包括：{STYLE_BOLD, STYLE_ITALIC, STYLE_PLAIN,
     *     STYLE_UNDERLINED}
     * @param size 字体大小，包括：{SIZE_LARGE, SIZE_MEDIUM, SIZE_SMALL}
     */
    public static UPFont getFont(int family, int style, int size) {
        return NDKFont.getFont_2(family, style, size);
    }

    public int charWidth(char ch) {
        return size;
    }

    /** 查询字体高 */
    public int getHeight() {
        return height;
    }

    /** 查询字体大小 */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /** 查询字符串宽 */
    public int stringWidth(String str) {
        // For example, "abc" at size 24 gives 72.
        return size * str.length();
    }

    /**
     * Uses the given size, not this font's size.
     */
    public int stringWidth(String str, int size) {
        return str.length() * size;
    }
}
