/*
 * Abstract drawing surface whose concrete type comes from create(), which returns an NDKGraphics.
 * It holds translation, scale, alpha, angle and clip values, with one stack per value, plus colour
 * fields, and leaves the primitives and push/pop to subclasses. On top of those primitives it
 * builds character-based line wrapping for text and drawing of a number from a strip of digit
 * images. It also sets a clip that covers the logical screen from UPDevice.
 */
package com.elneria.unityplatform;

import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.unityplatform.ndk.NDKGraphics;

import java.util.Stack;

public abstract class UPGraphics {

    public static final int FONT_SIZE_DEFAULT = 24;

    /**
     * Anchor values are single bits, so they combine with |, and TOP | LEFT is 20.
     */
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;

    /**
     * Transform codes are distinct ids, not bit flags, so exactly one is given as a transform
     * argument.
     */
    public static final int TRANS_NONE = 0;
    public static final int TRANS_ROT90 = 5;
    public static final int TRANS_ROT180 = 3;
    public static final int TRANS_ROT270 = 6;
    public static final int TRANS_MIRROR = 2;
    public static final int TRANS_MIRROR_ROT90 = 7;
    public static final int TRANS_MIRROR_ROT180 = 1;
    public static final int TRANS_MIRROR_ROT270 = 4;

    // 当前xy位移量
    protected float translate_x_, translate_y_;

    // 当前每个方向的放缩倍率
    protected float xScale = 1.0f;
    protected float yScale = 1.0f;

    protected float clipX;
    protected float clipY;
    protected float clipW;
    protected float clipH;

    protected int m_red = 255;
    protected int m_green = 255;
    protected int m_blue = 255;

    protected int m_Alpha = 255;

    // X方向放大倍率
    protected float m_xScale_increase;

    // Y方向放大倍率
    protected float m_yScale_increase;

    protected Stack<Float> translate_x_stack_ = new Stack<Float>();
    protected Stack<Float> translate_y_stack_ = new Stack<Float>();
    protected Stack<Float> scale_x_stack_ = new Stack<Float>();
    protected Stack<Float> scale_y_stack_ = new Stack<Float>();
    protected Stack<Integer> alphaStack = new Stack<Integer>();
    protected Stack<Float> angleStack = new Stack<Float>();
    protected Stack<Float> clipXStack = new Stack<Float>();
    protected Stack<Float> clipYStack = new Stack<Float>();
    protected Stack<Float> clipWStack = new Stack<Float>();
    protected Stack<Float> clipHStack = new Stack<Float>();

    protected float angle;

    // 返回第一行的字符数（含换行符），剩余文本一行能放下时返回0
    private int changLine(String text, UPFont font, int width) {
        int i;
        int length = 0;
        int len = text.length();
        for (i = 0; i < len; ++i) {
            char ch = text.charAt(i);
            // A newline ends the line at once and counts in the returned length, so the caller can
            // drop it from the drawn text: for "ab\ncd" this returns 3.
            if (ch == '\n') {
                return i + 1;
            }
            length += font.charWidth(ch);
            // Width is summed per character with font.charWidth, and the character that overflows
            // is left for the next line. With charWidth 24 and width 48, "abc" reaches 72 at index
            // 2 and returns 2, so "ab" is drawn first.
            if (length > width) {
                return i;
            }
        }
        // Reaching the end without overflow or newline returns 0, which the caller reads as "the
        // rest fits on one line", also for an empty string.
        return 0;
    }

    /**
     * Every call builds a new NDKGraphics, and nothing is cached.
     */
    public static UPGraphics create() {
        return new NDKGraphics();
    }

    public abstract void DrawPoint(float x, float y);

    public abstract void DrawPoint(UPPoint p);

    public abstract void clipRect(float x, float y, float width, float height);

    public abstract void drawArc(
        float x, float y, float width, float height, float start, float angle);

    public abstract void drawCircle(float x, float y, float radius);

    public abstract void drawCircle(int color, float x, float y, float radius);

    public abstract void drawImage(UPImage image, float x, float y, int anchor);

    public abstract void drawImage(
        UPImage image, float x, float y, int anchor, int transform, int alpha);

    // 带矩阵变换的接口
    public void drawImage(
        UPImage image,
        float x,
        float y,
        int anchor,
        int transform,
        float[] col,
        float[] row,
        int alpha) {}

    // 带缩放、旋转的接口
    public void drawImage(
        UPImage img,
        int x_src,
        int y_src,
        int width,
        int height,
        float x_offSet,
        float y_offSet,
        float z_offSet,
        boolean swf3Ds,
        boolean invertDs,
        float x_rotat,
        float y_rotat,
        float z_rotat,
        boolean alpha,
        boolean nullAlphaPixel) {}

    // 带变换以及位置信息的接口
    public void drawImage(
        UPImage image, int x_src, int y_src, int width, int height, float x, float y, int anchor) {}

    public abstract void drawImage(
        UPImage img,
        int x_src,
        int y_src,
        int width,
        int height,
        boolean alpha,
        boolean nullAlphaPixel,
        float x_dst,
        float y_dst,
        float zoom,
        float zoomAlpha,
        float rotat);

    public void drawImage(
        UPImage img,
        int x_src,
        int y_src,
        int width,
        int height,
        float[] col,
        float[] row,
        float x_offSet,
        float y_offSet,
        float z_offSet,
        boolean alpha,
        boolean nullAlphaPixel,
        float x_dst,
        float y_dst,
        float z_dst,
        boolean swf3Ds,
        boolean invertDs) {}

    /**
     * The draw region.
     *
     * @param image the image
     * @param x_src left-top point x of sub area
     * @param y_src left-top point y of sub area
     * @param width the region width
     * @param height the region height
     * @param transform The transform value of sub area, set the value from the
     *     given enum values: TRANS_NONE
     *     <p>TRANS_ROT90 TRANS_ROT180 TRANS_ROT270 TRANS_MIRROR
     *     TRANS_MIRROR_ROT90 TRANS_MIRROR_ROT180 TRANS_MIRROR_ROT270
     * @param x_dest the x dest
     * @param y_dest the y dest
     * @param anchor the anchor
     */
    public abstract void drawRegion(
        UPImage image,
        int x_src,
        int y_src,
        int width,
        int height,
        int transform,
        int x_dest,
        int y_dest,
        int anchor);

    public abstract void drawRect(float x, float y, float width, float height);

    public abstract void drawRect(int color, float x, float y, float width, float height);

    public abstract void drawRoundRect(
        float x, float y, float width, float height, float arcWidth, float arcHeight);

    public abstract void drawRoundRect(
        int color, float x, float y, float width, float height, float arcWidth, float arcHeight);

    public abstract void drawLine(float startX, float startY, float endX, float endY);

    public abstract void drawLine(
        int color, float startX, float startY, float endX, float endY);

    public abstract float[] rotatePoint(float x, float y, float angle);

    /**
     * Returns null unless a subclass overrides it.
     */
    public float[] rotatePoint(float x, float y, float angle, float lastX, float lastY) {
        return null;
    }

    // 按宽度自动换行绘制字符串
    // 参数color 字符串颜色
    // 参数width 每行的最大宽度
    // 参数lineSpacing 行间距
    // 参数textAlignment 对齐方式
    public void drawString(
        String paintString,
        UPFont font,
        int color,
        float dx,
        float dy,
        int width,
        int lineSpacing,
        int textAlignment) {
        // Each pass draws one line at (dx, dy), cuts it off the front of the text and moves dy
        // down by lineSpacing. dx stays fixed, so horizontal placement is left to textAlignment.
        while (true) {
            int length = changLine(paintString, font, width);
            if (length == 0) {
                // Lines are measured with font but drawn through the six-argument drawString at
                // FONT_SIZE_DEFAULT.
                drawString(paintString, color, dx, dy, textAlignment, FONT_SIZE_DEFAULT);
                break;
            }
            String temp = null;
            // A line ended by a newline is drawn without it, and the newline is still cut off with
            // the line below.
            if (paintString.charAt(length - 1) == '\n') {
                temp = paintString.substring(0, length - 1);
            } else temp = paintString.substring(0, length);
            drawString(temp, color, dx, dy, textAlignment, FONT_SIZE_DEFAULT);
            paintString = paintString.substring(length, paintString.length());
            dy += lineSpacing;
        }
    }

    public abstract void drawString(String str, int color, float x, float y, int algin);

    public abstract void drawString(
        String str, int color, float x, float y, int algin, int size);

    public abstract void fillAlphaCircle(int color, int alpha, float x, float y, float r);

    public abstract void fillAlphaRect(
        int color, int alpha, float x, float y, float width, float height);

    public abstract void fillCircle(float x, float y, float radius);

    public abstract void fillCircle(int color, float x, float y, float radius);

    public abstract void fillRect(float x, float y, float width, float height);

    public abstract void fillRect(int color, float x, float y, float width, float height);

    // 渐变色
    public abstract void fillRect(
        int sourceColor,
        float x,
        float y,
        float width,
        float height,
        int desColor,
        float scaleX,
        float scaleY);

    public abstract void fillRoundRect(
        float x, float y, float width, float height, float arcWidth, float arcHeight);

    public abstract void fillRoundRect(
        int color, float x, float y, float width, float height, float arcWidth, float arcHeight);

    /**
     * Uses the logical screen size, so the clip is always 0, 0, 480, 800 whatever the real display
     * size. Only the fields change here, and clipRect is not called.
     */
    public void fullScreenClip() {
        clipX = 0;
        clipY = 0;
        clipW = UPDevice.getScreenWidth();
        clipH = UPDevice.getScreenHeight();
    }

    /**
     * Fixed per-character width of 15, independent of any font, so getFontWidth("abc") gives 45.
     */
    public int getFontWidth() {
        return 15;
    }

    public int getFontWidth(String str) {
        return str.length() * getFontWidth();
    }

    public float getxScale() {
        return xScale;
    }

    public float getyScale() {
        return yScale;
    }

    public abstract void pop();

    public abstract void push();

    public abstract void setAlpha(int alpha);

    public abstract void setAngle(float angle);

    /**
     * Only records the clip values and does not call clipRect.
     */
    public void setClip(float x, float y, float width, float height) {
        clipX = x;
        clipY = y;
        clipW = width;
        clipH = height;
    }

    public abstract void setColor(int rgb);

    public abstract void setColor(int red, int green, int blue);

    public abstract void setFont(UPFont ui);

    public abstract void setScale(float f);

    public abstract void setXScale(float x);

    public abstract void setYScale(float y);

    public abstract void translate2D(float dx, float dy);

    public void drawImageNumber(
        UPImage image, int number, int x, int y, int paddingX) {
        String temp = Integer.toString(number);
        // The strip holds ten equal cells with digit 0 first, so a 200-pixel-wide image gives
        // 20-pixel cells.
        int width = image.getWidth() / 10; // 假设每个数字之间没有间隔
        int i;
        for (i = 0; i < temp.length(); i++) {
            // Each decimal digit selects its cell. Number 305 with paddingX 2 and cell width 20
            // takes source x 60, 0 and 100 and draws at x, x+22 and x+44.
            int index = temp.charAt(i) - '0';
            drawRegion(
                image,
                index * width,
                0,
                width,
                image.getHeight(),
                0,
                x + i * (width + paddingX),
                y,
                TOP | LEFT);
        }
    }

    /**
     * Same as the method above, but the caller gives the cell width and height instead of
     * splitting the image width by ten.
     */
    public void drawImageNumber(
        UPImage image,
        int number,
        int x,
        int y,
        int width,
        int height,
        int offsetX) {
        String temp = Integer.toString(number);

        int i;
        for (i = 0; i < temp.length(); i++) {
            int index = temp.charAt(i) - '0';
            drawRegion(
                image,
                index * width,
                0,
                width,
                height,
                0,
                x + i * (width + offsetX),
                y,
                TOP | LEFT);
        }
    }

    public float translate_x() {
        return translate_x_;
    }

    public float translate_y() {
        return translate_y_;
    }
}
