/*
 * Renders a string in white on an opaque black bitmap whose sides are rounded up to powers of two.
 * It reorders the pixels into a byte array and passes them to native code, which returns a texture
 * id. All the work happens in the constructor. The getters then report both the padded bitmap size
 * and the unpadded text size, and free() releases the texture through the native layer.
 */
package com.elneria.unityplatform.ndk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class Font2 {
	private byte[] pixels;
	private final static String familyName = "宋体";
	public final static Typeface typeFace = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
	
	/** 位图尺寸（2的幂） */
	private int bmpWidth;
	private int bmpHeight;
	/** 文本实际尺寸 */
	private int width;
	private int height;
	private int textureId;
	
	public Font2(String string, int size) {
		Paint paint = new Paint();
		paint.setTypeface(typeFace);
		paint.setTextSize(size);
		paint.setAntiAlias(true);
		paint.setColor(0xffffffff);
		paint.setAlpha(255);
		
		bmpWidth = getStringWidth(string, paint, true);
		bmpHeight = getStringHeight(paint, true);
		
		Bitmap bitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The opaque fill keeps every alpha byte at 255, so the text shape lives only in the color
		// channels.
		canvas.drawColor(0xff000000);
		
		width = getStringWidth(string, paint, false);
		height = getStringHeight(paint, false);
		
		// Baseline sits at -top, so the line from top to descent lies within height.
		canvas.drawText(string, 0, -paint.getFontMetrics().top, paint);
		
		int[] pixelsTemp = new int[bmpWidth * bmpHeight];
		bitmap.getPixels(pixelsTemp, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight);
		ints2bytes(pixelsTemp);
		textureId = loadTextureFromString(pixels, bmpWidth, bmpHeight);
		bitmap.recycle();
	}

	/** 获取不小于该数的2的幂（最小为2） */
	private int get2SquareNumber(int number) {
		// Starts at 2 and doubles, so 0 and 1 both give 2 and 22 gives 32; empty text still gets a
		// 2-pixel-wide bitmap.
		int size = 2;
		while (size < number) {
			size *= 2;
		}
		return size;
	}
	
	/**
	 * Writes each ARGB int as four bytes ordered alpha, blue, green, red.
	 */
	private void ints2bytes(int[] array) {
		pixels = new byte[array.length * 4];
		for (int i = 0; i < array.length; i++) {
			pixels[4 * i + 0] = (byte) ((array[i] >> 24) & 0xff); // alpha
			pixels[4 * i + 3] = (byte) ((array[i] >> 16) & 0xff); // red
			pixels[4 * i + 2] = (byte) ((array[i] >> 8) & 0xff); // green
			pixels[4 * i + 1] = (byte) ((array[i] / 1) & 0xff); // blue
		}
	}

	public void free() {
		free(textureId);
	}
	
	public native int loadTextureFromString(byte[] pixels, int w, int h);
	public native void free(int id);
	
	public int getBmpHeight() {
		return bmpHeight;
	}

	public int getBmpWidth() {
		return bmpWidth;
	}

	/** 获取字体高度 */
	public int getHeight() {
		return height;
	}

	/** 计算文本的字体高度 */
	public int getStringHeight(Paint paint, boolean flag) {
		Paint.FontMetrics fontmetrics = paint.getFontMetrics();
		// Example: descent 4.2 and top -15.6 give ceil(19.8) + 2 = 22, which is padded to 32.
		int height = (int) Math.ceil(fontmetrics.descent - fontmetrics.top) + 2;
		if (flag) {
			return get2SquareNumber(height);
		} else {
			return height;
		}
	}

	/** 计算文本的宽度 */
	public int getStringWidth(String text, Paint paint, boolean flag) {
		int width = 0;
		if (text != null && text.length() > 0) {
			width = (int) Math.ceil(paint.measureText(text));
		}
		if (flag) {
			return get2SquareNumber(width);
		} else {
			return width;
		}
	}

	/** 计算文本的宽度，汉字按0.8倍宽度计算 */
	public int getStringWidth2(String text, Paint paint, boolean flag) {
		int width = 0;
		if (text != null && text.length() > 0) {
			int len = text.length();
			float[] src = new float[len];
			paint.getTextWidths(text, src);
			for (int i = 0; i < len; i++) {
				char ch = text.charAt(i);
				// Each character is rounded up separately, so a 16-pixel ideograph adds ceil(12.8)
				// = 13. The constructor uses getStringWidth, not this method.
				if (ch >= 0x4e00 && ch < 0x9eaf) {// Chinese
					width += (int) Math.ceil(src[i] * 0.8);
				} else {
					width += (int) Math.ceil(src[i]);
				}
			}
		}
		if (flag) {
			return get2SquareNumber(width);
		} else {
			return width;
		}
	}
	public int getTextureId() {
		return textureId;
	}
	/** 获取字体宽度 */
	public int getWidth() {
		return width;
	}

	/**
	 * Changes only the reported size, not the texture already built.
	 */
	public void setBmpHeight(int bmpHeight) {
		this.bmpHeight = bmpHeight;
	}

	public void setBmpWidth(int bmpWidth) {
		this.bmpWidth = bmpWidth;
	}
}
