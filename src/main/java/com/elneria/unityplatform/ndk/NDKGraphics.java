/*
 * Implements the platform drawing API by handing each shape, image and text call to a native
 * method, along with the colour, alpha, scale and translation state kept in this class. Overloads
 * without a colour read the current m_red, m_green, m_blue, m_Alpha, xScale and yScale. Overloads
 * that take a packed int colour unpack its three low bytes instead. The clip is kept in screen
 * space as realClipX and realClipY plus clipW and clipH, passed through GEDirector's orientation
 * check and sent on through setNDKClip. push and pop save and restore this state on parallel
 * stacks and call pushNDK and popNDK, so calls must come in balanced pairs.
 */
package com.elneria.unityplatform.ndk;

import com.norlatro.tools.CJC_DebugTools;
import com.elneria.gameengine.GEDirector;
import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.unityplatform.UPFont;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.UPImage;

import java.util.Stack;

public class NDKGraphics extends UPGraphics implements NDKRender
{
	@Override
	public void DrawPoint(float x, float y)
	{
	}

	@Override
	public void DrawPoint(UPPoint point)
	{
	}

	@Override
	public void clipRect(float x, float y, float width, float height)
	{
		// The request is shifted by the current translation so it can be compared with realClipX
		// and realClipY, which already include the translation.
		float t_x = translate_x();
		float t_y = translate_y();
		float newX = x + t_x;
		float newY = y + t_y;
		boolean iscross = CJC_Geometry2D
				.IsRectIntersectsRect(newX, newY, width, height, realClipX, realClipY, clipW, clipH);
		float newClipX, newClipY, newClipW, newClipH;
		if (iscross)
		{
			// The new clip is the overlap of the request and the current clip. Example: a current
			// clip at screen (0,0,100,100), translation (10,10) and request (20,20,200,50) give
			// newX=30 and newY=30. That makes newClipX=30, newClipY=30,
			// newClipW=min(100,230)-30=70 and newClipH=min(100,80)-30=50.
			newClipX = Math.max(realClipX, newX);
			newClipY = Math.max(realClipY, newY);
			newClipW = Math.min(realClipX + clipW, newX + width) - newClipX;
			newClipH = Math.min(realClipY + clipH, newY + height) - newClipY;
			{
				// With no positive overlap the clip collapses to zero size at the current origin.
				// The empty rectangle still goes through the orientation check and on to native
				// code, and it stays until another clip replaces it.
				if (newClipW <= 0f)
				{
					clipW = 0;
					clipH = 0;
					clipRect.set(realClipX, realClipY, clipW, clipH);
					GEDirector.getInstance().ValidRectForOrientation(clipRect);
					setNDKClip(clipRect.x(), clipRect.y(), clipRect.width(), clipRect.height());
				}
				else if (newClipH <= 0f)
				{
					clipW = 0;
					clipH = 0;
					clipRect.set(realClipX, realClipY, clipW, clipH);
					GEDirector.getInstance().ValidRectForOrientation(clipRect);
					setNDKClip(clipRect.x(), clipRect.y(), clipRect.width(), clipRect.height());
				}
				else
				{
					// setClip expects local coordinates and adds the translation back, so the
					// translation is taken off here. In the example this calls
					// setClip(20,20,70,50), and realClip becomes (30,30).
					setClip(newClipX - t_x, newClipY - t_y, newClipW, newClipH);
				}
			}
		}
		else
		{
			// A request that does not touch the current clip also leaves an empty clip.
			clipW = 0;
			clipH = 0;
			clipRect.set(realClipX, realClipY, clipW, clipH);
			GEDirector.getInstance().ValidRectForOrientation(clipRect);
			setNDKClip(clipRect.x(), clipRect.y(), clipRect.width(), clipRect.height());
		}
	}

	@Override
	public void drawArc(float x, float y, float width, float height, float startAngle, float arcAngle)
	{
	}

	@Override
	public void drawCircle(float x, float y, float radius)
	{
		drawCircle(m_red, m_green, m_blue, m_Alpha, xScale, yScale, x, y, radius);
	}

	public native void drawCircle(float r, float g, float b, float a, float sx, float sy, float x, float y, float radius);
	
	@Override
	public void drawCircle(int color, float x, float y, float radius)
	{
		// Each channel is one byte divided by 256, so 0x80 gives 0.5 and 0xff gives about 0.996.
		// The top byte of the int is ignored, and alpha comes from m_Alpha.
		float r = (color >> 16 & 0xff) / 256f;
		float g = (color >> 8 & 0xff) / 256f;
		float b = (color & 0xff) / 256f;
		drawCircle(r, g, b, m_Alpha, xScale, yScale, x, y, radius);
	}

	public native void drawImage(int textureId, float x, float y, float[] texCoord, float[] vertice,
			int imageWidth, int imageHeight, float xScale, float yScale, float m_Alpha, int anchor);
	
	@Override
	public void drawImage(UPImage img, float x, float y, int anchor)
	{
		// The image must be an NDKImage, or the cast throws ClassCastException.
		NDKImage nimg = (NDKImage) img;
		// The size passed on is the image size times the current scale, truncated, so width 101 at
		// xScale 1.5 gives 151.
		int imageWidth = (int) (xScale * img.getWidth());
		int imageHeight = (int) (yScale * img.getHeight());
		drawImage(nimg.getTextureId(), x, y, nimg.getCoordinates(), nimg.getVertices(), imageWidth,
				imageHeight, xScale, yScale, m_Alpha, anchor);
	}

	@Override
	public void drawImage(UPImage image, float x, float y, int imgWidth, int imgHeight, int anchor)
	{
		NDKImage nimg = (NDKImage) image;
		// Scales are worked out per call so the image comes out near imgWidth by imgHeight. They
		// are passed instead of xScale and yScale, so the current scale is not applied here.
		float m_xScale = imgWidth / (float) image.getWidth();
		float m_yScale = imgHeight / (float) image.getHeight();
		int imageWidth = (int) (image.getWidth() * m_xScale);
		int imageHeight = (int) (image.getHeight() * m_yScale);
		drawImage(nimg.getTextureId(), x, y, nimg.getCoordinates(), nimg.getVertices(), imageWidth,
				imageHeight, m_xScale, m_yScale, m_Alpha, anchor);
	}

	@Override
	public void drawImage(UPImage image, float x, float y, int srcWidth, int srcHeight, float[] texCoord,
			float[] vertice, int anchor)
	{
		NDKImage nimg = (NDKImage) image;
		// The caller supplies the texture coordinates and vertices, so only part of a texture can
		// be drawn. The size is srcWidth and srcHeight times the current scale.
		int imageWidth = (int)(xScale * srcWidth);
		int imageHeight = (int)(yScale * srcHeight);
		drawImage(nimg.getTextureId(), x, y, texCoord, vertice, imageWidth,
		imageHeight, xScale, yScale, m_Alpha, anchor);
	}

	@Override
	public void drawImage(UPImage img, int x1, int y1, int x2, int y2, boolean isFlip, boolean isMirror,
			float x3, float y3, float angle, float xScale1, float yScale1)
	{
	}

	@Override
	public void drawImage(UPImage img, int x1, int y1, int x2, int y2, float[] texCoord, float[] vertice,
			float x3, float y3, float angle, boolean isFlip, boolean isMirror, float x4, float y4,
			float angle2, boolean isFlip1, boolean isMirror1)
	{
		NDKImage nimg = (NDKImage) img;
		// Both pivots, angles and flip pairs are passed, together with the current scale, alpha
		// and colour as a tint.
		drawImageByRotatePointTwice(nimg.getTextureId(), x1, y1, x2, y2, texCoord, vertice, x3, y3, angle,
				isFlip, isMirror, x4, y4,
				angle2,
				isFlip1, isMirror1, xScale, yScale, m_Alpha, m_red, m_green, m_blue);
	}

	public native void drawImageByRotatePoint(int textureId, int x1, int y1, int x2, int y2, boolean isFlip,
			boolean isMirror, float angle, float[] texCoord, float[] vertice, float xScale, float yScale,
			float m_Alpha, float r, float g, float b, float mx, float my);

	public native void drawImageByRotatePointTwice(int textureId, int x1, int y1, int x2, int y2,
			float[] texCoord, float[] vertice, float x3, float y3, float angle, boolean isFlip,
			boolean isMirror, float x4, float y4,
			float angle2, boolean isFlip1, boolean isMirror1, float xScale, float yScale, float m_Alpha,
			float r, float g, float b);
	
	@Override
	public void drawLine(float x1, float y1, float x2, float y2)
	{
		drawLine(m_red, m_green, m_blue, m_Alpha, xScale, yScale, x1, y1, x2, y2);
	}

	public native void drawLine(float r, float g, float b, float a, float sx, float sy, float x1, float y1,
			float x2, float y2);
	
	@Override
	public void drawLine(int color, float x1, float y1, float x2, float y2)
	{
		float r = (color >> 16 & 0xff) / 256f;
		float g = (color >> 8 & 0xff) / 256f;
		float b = (color & 0xff) / 256f;
		drawLine(r, g, b, m_Alpha, xScale, yScale, x1, y1, x2, y2);
	}

	@Override
	public void drawRect(float x, float y, float width, float height)
	{
		drawRect(m_red, m_green, m_blue, m_Alpha, xScale, yScale, x, y, width, height);
	}

	public native void drawRect(float r, float g, float b, float a, float sx, float sy, float x, float y,
			float width, float height);
	
	@Override
	public void drawRect(int color, float x, float y, float width, float height)
	{
		float r = (color >> 16 & 0xff) / 256f;
		float g = (color >> 8 & 0xff) / 256f;
		float b = (color & 0xff) / 256f;
		drawRect(r, g, b, m_Alpha, xScale, yScale, x, y, width, height);
	}

	public native void drawRegion(int textureId, int textureWidth, int textureHeight, int x1, int y1, int x2, int y2,
			int x3, int y3, int anchor, float xScale, float yScale, float m_Alpha, int transform);
	
	@Override
	public void drawRegion(UPImage image, int x1, int y1, int x2, int y2, int x3, int y3, int anchor, int transform)
	{
		NDKImage nimg = (NDKImage) image;
		drawRegion(nimg.getTextureId(), nimg.getWidth(), nimg.getHeight(), x1, y1, x2, y2, x3, y3, anchor,
				xScale, yScale, m_Alpha, transform);
	}

	@Override
	public void drawRoundRect(float x, float y, float width, float height, float arcWidth, float arcHeight)
	{
	}

	@Override
	public native void drawRoundRect(int color, float x, float y, float width, float height, float arcWidth, float arcHeight);

	public native void drawString(int textureId, float r, float g, float b, int imgWidth, int imgHeight, float x,
			float y, float[] texCoord, float[] vertice, int anchor);
	
	/**
	 * Draws one string as a single textured quad from Font2Manager and returns x plus the font
	 * width, so successive calls can be chained. A null or empty string draws nothing and returns
	 * 0.
	 */
	private float drawString2(String string, int color, float x, float y, int anchor, int fontSize)
	{
		float result = 0;
		if (string != null && !string.equals(""))
		{
			Font2 font = Font2Manager.getInstance().createFont(string, fontSize);
			float[] coord = new float[8];
			float[] vertice = new float[8];
			// Texture corners use the same order as NDKImage: (0,1), (1,1), (0,0), (1,0).
			coord[0] = 0f;
			coord[1] = 1f;
			coord[2] = 1f;
			coord[3] = 1f;
			coord[4] = 0f;
			coord[5] = 0f;
			coord[6] = 1f;
			coord[7] = 0f;
			// The quad runs in y from minus the font height to that value plus the bitmap height,
			// and in x from 0 to the bitmap width, relative to (x, y).
			float startY = -font.getHeight();
			vertice[0] = 0f;
			vertice[1] = startY;
			vertice[2] = ((0f) + font.getBmpWidth());
			vertice[3] = startY;
			vertice[4] = 0f;
			vertice[5] = (startY + font.getBmpHeight());
			vertice[6] = ((0f) + font.getBmpWidth());
			vertice[7] = (startY + font.getBmpHeight());
			// Channels here are divided by 255, so 0xff gives exactly 1.
			float r = ((color >> 16) & 0xff) / 255f;
			float g = ((color >> 8) & 0xff) / 255f;
			float b = (color & 0xff) / 255f;
			drawString(font.getTextureId(), r, g, b, font.getBmpWidth(), font.getBmpHeight(), x, y, coord,
					vertice, anchor);
			// The advance uses the font width, not the bitmap width.
			result = x + font.getWidth();
		}
		return result;
	}
	
	@Override
	public void drawString(String string, int color, float x, float y, int anchor)
	{
		drawString(string, color, x, y, anchor, FONT_SIZE_DEFAULT);
	}
	
	@Override
	public void drawString(String string, int color, float x, float y, int anchor, int fontSize)
	{
		if (string != null && !string.equals(""))
		{
			// Example of centring: if the characters' widths add up to 45, the integer halving of
			// strw moves x left by 22.
			int len = string.length();
			// HCENTER centers horizontally: widths are summed per char, as drawn, and half is
			// taken off x. strw is an int, so 45 gives 22.
			if ((anchor & HCENTER) != 0)
			{
				int strw = 0;
				for (int i = 0; i < len; i++)
				{
					String tchar = "" + string.charAt(i);
					Font2 ft = Font2Manager.getInstance().createFont(tchar, fontSize);
					strw += ft.getWidth();
				}
				x -= (strw / 2);
			}
			// Each character is drawn on its own, and x is replaced by its returned end position,
			// so the characters sit side by side. The anchor, HCENTER bit included, is passed
			// unchanged to each one.
			for (int i = 0; i < len; i++)
			{
				char c = string.charAt(i);
				x = drawString2("" + c, color, x, y, anchor, fontSize);
			}
		}
	}
	
	@Override
	public void fillAlphaCircle(int color, int alpha, float x, float y, float radius)
	{
		// Alpha is also divided by 256, so alpha 128 gives 0.5. It is used for this call only, and
		// m_Alpha is left unchanged.
		float r = ((color >> 16) & 0xff) / 256f;
		float g = ((color >> 8) & 0xff) / 256f;
		float b = (color & 0xff) / 256f;
		float a = (float) alpha / 256f;
		fillCirlce(r, g, b, a, xScale, yScale, x, y, radius);
	}

	@Override
	public void fillAlphaRect(int color, int alpha, float x, float y, float width, float height)
	{
		float r = ((color >> 16) & 0xff) / 256f;
		float g = ((color >> 8) & 0xff) / 256f;
		float b = (color & 0xff) / 256f;
		float a = (float) alpha / 256f;
		fillRect(r, g, b, a, xScale, yScale, x, y, width, height);
	}

	@Override
	public void fillCircle(float x, float y, float radius)
	{
		fillCirlce(m_red, m_green, m_blue, m_Alpha, xScale, yScale, x, y, radius);
	}
	
	@Override
	public void fillCircle(int color, float x, float y, float radius)
	{
		float r = ((color >> 16) & 0xff) / 256f;
		float g = ((color >> 8) & 0xff) / 256f;
		float b = (color & 0xff) / 256f;
		fillCirlce(r, g, b, m_Alpha, xScale, yScale, x, y, radius);
	}

	public native void fillCirlce(float r, float g, float b, float a, float sx, float sy, float x, float y, float radius);
	
	@Override
	public void fillRect(float x, float y, float width, float height)
	{
		fillRect(m_red, m_green, m_blue, m_Alpha, xScale, yScale, x, y, width, height);
	}

	public native void fillRect(float r, float g, float b, float a, float sx, float sy, float x, float y,
			float width, float height);
	
	@Override
	public void fillRect(int color, float x, float y, float width, float height)
	{
		float r = ((color >> 16) & 0xff) / 256f;
		float g = ((color >> 8) & 0xff) / 256f;
		float b = (color & 0xff) / 256f;
		fillRect(r, g, b, m_Alpha, xScale, yScale, x, y, width, height);
	}

	@Override
	public void fillRect(int color, float x, float y, float width, float height, int sideWidth, float hSpace,
			float space)
	{
	}

	@Override
	public void fillRoundRect(float x, float y, float width, float height, float arcWidth, float arcHeight)
	{
	}

	@Override
	public void fillRoundRect(int color, float x, float y, float width, float height, float arcWidth, float arcHeight)
	{
	}

	@Override
	public void fullScreenClip()
	{
		// The parent first resets clipX, clipY, clipW and clipH. That full-screen clip is then
		// copied into clipRect, checked for orientation and sent to native code. realClipX and
		// realClipY are not changed here.
		super.fullScreenClip();
		clipRect.set(clipX, clipY, clipW, clipH);
		GEDirector.getInstance().ValidRectForOrientation(clipRect);
		setNDKClip(clipRect.x(), clipRect.y(), clipRect.width(), clipRect.height());
	}
	
	@Override
	public native void init();
	
	/**
	 * Saved colour channels, one entry per push. pop takes from all three stacks together.
	 */
	protected Stack<Float> redStack = new Stack<Float>();
    protected Stack<Float> blueStack = new Stack<Float>();
    protected Stack<Float> greenStack = new Stack<Float>();
	private Stack<Float> alphaStack = new Stack<Float>();
	
	@Override
	public void pop()
	{
		// A pop with no saved colour reports through CJC_DebugTools and leaves the colour as it
		// is. Every block below still restores its own state independently.
		if (redStack.empty() || blueStack.empty() || greenStack.empty())
        {
            CJC_DebugTools.Exception();
        }
        else
        {
            m_red = redStack.pop();
            m_blue = blueStack.pop();
            m_green = greenStack.pop();
        }
        
		if (translate_x_stack_.empty() || translate_y_stack_.empty())
		{
			
		}
		else
		{
			// Translation is restored by moving by the difference, so translate2D keeps the native
			// translation in step with the Java fields.
			float x = translate_x_stack_.pop();
			float y = translate_y_stack_.pop();
			translate2D(x - translate_x(), y - translate_y());
		}
		if (scale_x_stack_.empty() || scale_y_stack_.empty())
		{
			
		}
		else
		{
			xScale = scale_x_stack_.pop();
			yScale = scale_y_stack_.pop();
			// The reciprocal of the restored scale is kept alongside it, so xScale 2 gives 0.5.
			m_xScale_increase = 1 / xScale;
			m_yScale_increase = 1 / yScale;
		}
		if (alphaStack.empty())
		{
			
		}
		else
		{
			m_Alpha = alphaStack.pop();
		}
		if (angleStack.empty())
		{
			
		}
		else
		{
			angle = angleStack.pop();
		}
		// The real clip stacks are pushed together with the width and height stacks, so checking
		// these two covers all four.
		if (clipWStack.empty() || clipHStack.empty())
		{
			
		}
		else
		{
			// The saved clip origin is in screen space. The translation, already restored above,
			// is taken off so that setClip can add it back and land on the same screen rectangle.
			// This is why clip is restored after translation.
			realClipX = realClipXStack.pop();
			realClipY = realClipYStack.pop();
			float tx = translate_x();
			float ty = translate_y();
			float pw = clipWStack.pop();
			float ph = clipHStack.pop();
			setClip(realClipX - tx, realClipY - ty, pw, ph);
		}
		
		// Native state is popped last, after the setters above have made their own native calls.
		popNDK();
	}
	
	public native void popNDK();
	
	@Override
	public void push()
	{
		redStack.push(m_red);
		blueStack.push(m_blue);
		greenStack.push(m_green);
		
		translate_x_stack_.push(translate_x_);
		translate_y_stack_.push(translate_y_);
		
		scale_x_stack_.push(xScale);
		scale_y_stack_.push(yScale);
		
		alphaStack.push(m_Alpha);
		
		angleStack.push(angle);
		// The clip is saved as width, height and the screen-space origin below, not as clipX and
		// clipY.
		clipWStack.push(clipW);
		clipHStack.push(clipH);
		
		realClipXStack.push(realClipX);
		realClipYStack.push(realClipY);
		
		pushNDK();
	}
	
	public native void pushNDK();
	
	@Override
	public native void render();
	
	@Override
	public native void resize(int width, int height);
	
	@Override
	public float[] rotatePoint(float x, float y, float degree)
	{
		return null;
	}
	
	@Override
	public void setAlpha(int alpha)
	{
		// Converts 0–255 to 0–1, so 255 gives 1.0 and 128 gives about 0.502.
		this.m_Alpha = (float) alpha / 255f;
	}
    
	@Override
	public void setAngle(float angle)
	{
		this.angle = angle;
	}
	
	/**
	 * Clip origin in screen space: the local clip position plus the translation in force when it
	 * was set.
	 */
	private float realClipX;
    private float realClipY;
    
    /**
     * One rectangle is reused for every clip sent to native code and is overwritten on each clip
     * change.
     */
    private UPRect clipRect = new UPRect();
    
    private Stack<Float> realClipXStack = new Stack<Float>();
    private Stack<Float> realClipYStack = new Stack<Float>();

	@Override
	public void setClip(float x, float y, float width, float height)
	{
		super.setClip(x, y, width, height);
		// The parent call has already updated clipW and clipH, which are used as they are. Only
		// the origin gets the translation added.
		realClipX = translate_x() + x;
		realClipY = translate_y() + y;
		clipRect.set(realClipX, realClipY, clipW, clipH);
		GEDirector.getInstance().ValidRectForOrientation(clipRect);
		setNDKClip(clipRect.x(), clipRect.y(), clipRect.width(), clipRect.height());
	}
	
	@Override
	public void setColor(int color)
	{
		// Reads 0xRRGGBB with the top byte ignored and divides each channel by 255.
		this.m_red = ((color >> 16) & 0xff) / 255f;
		this.m_green = ((color >> 8) & 0xff) / 255f;
		this.m_blue = (color & 0xff) / 255f;
	}
	
	@Override
	public void setColor(int red, int green, int blue)
	{
		this.m_red = red / 255f;
		this.m_green = green / 255f;
		this.m_blue = blue / 255f;
	}
	
	@Override
	public void setFont(UPFont font)
	{
	}
	
	public native void setNDKClip(float x, float y, float width, float height);
	
	@Override
	public void setScale(float scale)
	{
		// Zero or negative scales are ignored and the old scale stays.
		if (scale <= 0)
			;
		else
		{
			this.xScale = this.yScale = scale;
		}
	}
	
	@Override
	public void setXScale(float scale)
	{
		if (scale <= 0)
			;
		else
		{
			this.xScale = scale;
		}
	}
	
	@Override
	public void setYScale(float scale)
	{
		if (scale <= 0)
			;
		else
		{
			this.yScale = scale;
		}
	}
	
	@Override
	public void translate2D(float dx, float dy)
	{
		// The Java totals and the native translation move by the same delta. translate_x() and
		// translate_y() return the Java totals.
		this.translate_x_ += dx;
		this.translate_y_ += dy;
		translateNDK2D(dx, dy);
	}
	
	public native void translateNDK2D(float dx, float dy);
	
	@Override
	public float translate_x()
	{
		return translate_x_;
	}
	
	@Override
	public float translate_y()
	{
		return translate_y_;
	}

	/**
	 * Current colour and alpha as 0–1 fractions, starting white and opaque.
	 */
	private float m_red = 1.0f;
    private float m_green = 1.0f;
    private float m_blue = 1.0f;
    private float m_Alpha = 1.0f;
}
