/*
 * Supplies UPFont objects backed by Android typefaces and measures text with Paint. getFont picks
 * a typeface by style, ignores face, and builds a new font on each call. Any other style value
 * returns the shared default font at SIZE_LARGE, whatever size was asked for.
 */
package com.elneria.unityplatform.ndk;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.elneria.unityplatform.UPFont;

import java.util.HashMap;
import java.util.Map;

public class NDKFont extends UPFont {
	private static final NDKFont DEFAULT_FONT = new NDKFont(null, SIZE_LARGE);

	public static UPFont getDefaultFont() {
		return getDefaultFont_2();
	}

	public static NDKFont getDefaultFont_2() {
		return DEFAULT_FONT;
	}

	public static UPFont getFont(int face, int style, int size) {
		return getFont_2(face, style, size);
	}

	public static NDKFont getFont_2(int face, int style, int size) {
		if (style == STYLE_PLAIN) {
			return new NDKFont(Typeface.defaultFromStyle(Typeface.NORMAL),
					size);
		} else if (style == STYLE_BOLD) {
			return new NDKFont(Typeface.defaultFromStyle(Typeface.BOLD), size);
		} else if (style == STYLE_ITALIC) {
			return new NDKFont(Typeface.defaultFromStyle(Typeface.ITALIC), size);
		} else {
			return DEFAULT_FONT;
		}
	}

	private Typeface typeface;
	private Paint paint;
	
	private Map<Integer,Paint> paints;

	public NDKFont(Typeface typeface, int size) {
		this.typeface = Typeface.DEFAULT;
		this.paint = null;
		this.paints = new HashMap<Integer,Paint>();
		
		if (typeface != null) {
			this.typeface = typeface;
		}
		this.size = size;
	}
	
	/**
	 * Reads the Paint given to setPaint, which starts null, so setPaint must come first; the same
	 * holds for stringWidth(String).
	 */
	public int getHeight() {
		Paint.FontMetrics fontmetrics = paint.getFontMetrics();
		return (int) Math.ceil(fontmetrics.descent - fontmetrics.top) + 2;
	}

	public Typeface getTypeface() {
		return typeface;
	}
	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public int stringWidth(String text) {
		int width = 0;
		if (text != null && text.length() > 0) {
			int len = text.length();
			float[] src = new float[len];
			paint.getTextWidths(text, src);
			for (int i = 0; i < len; i++) {
				// Rounding each character up can exceed the whole-string measure: three 5.2-pixel
				// characters give 18, not ceil(15.6) = 16.
				width += (int) Math.ceil(src[i]);
			}
		}
		return width;
	}

	public int stringWidth(String text, int textSize) {
		// Keeps one Paint per size and sets it up as Font2 does, ignoring this font's typeface and
		// size. The result therefore equals Font2.getWidth for the same text and size.
		Paint paint = paints.get(textSize);
		if(paint == null){
			paint = new Paint();
			paint.setTypeface(Font2.typeFace);
			paint.setTextSize(textSize);
			paint.setAntiAlias(true);
			paint.setColor(0xffffffff);
			paint.setAlpha(255);
			
			paints.put(textSize, paint);
		}
		
		int width = 0;
		if (text != null && text.length() > 0) {
			width = (int) Math.ceil(paint.measureText(text));
		}
		return width;
	}
}
