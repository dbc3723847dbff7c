/*
 * Drives the game on the GLSurfaceView render thread. Each frame first deletes the textures queued
 * by UPImageManager and Font2Manager. It then updates key and touch input and GEDirector, has
 * NDKGraphics render, lets the director draw through it, and sleeps for whatever is left of the
 * animation interval. UPGraphics.create() must return an NDKGraphics, because its result is cast
 * to one.
 */
package com.elneria.unityplatform.ndk;

import android.opengl.GLSurfaceView;
import android.os.Message;

import com.elneria.gameengine.GEDirector;
import com.elneria.gameengine.GEEntry;
import com.elneria.unityplatform.UPDebugTools;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.UPImage;
import com.elneria.unityplatform.UPImageManager;
import com.elneria.unityplatform.key.UPKeyManager;
import com.elneria.unityplatform.touch.UPTouchInputManager;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class NDKRenderer implements GLSurfaceView.Renderer
{
	private int screenWidth;
	private int screenHeight;
	private UPGraphics graphics;
	private Message message = new Message();
	private boolean isFirst = false;

	public NDKRenderer()
	{
		graphics = UPGraphics.create();
	}

	public void onDrawFrame(GL10 gl)
	{
		List<UPImage> deleteImages = UPImageManager.deleteImages;
		// Deletion is done here because glDeleteTextures runs on the thread that owns the GL
		// context.
		for (int i = 0; i < deleteImages.size(); i++)
		{
			UPImage image = deleteImages.get(i);
			UPDebugTools.logError("deleteImages[" + i + "]=" + image.getTextureId());
			gl.glDeleteTextures(1, new int[] { image.getTextureId() }, 0);
		}
		// The list is cleared after deleting so no texture id is deleted twice.
		UPImageManager.deleteImages.clear();
		
		List<Font2> deleteFont2s = Font2Manager.deleteFont2s;
		for (int i = 0; i < deleteFont2s.size(); i++)
		{
			Font2 font = deleteFont2s.get(i);
			UPDebugTools.logError("deleteFont2s[" + i + "]=" + font.getTextureId());
			gl.glDeleteTextures(1, new int[] { font.getTextureId() }, 0);
		}
		Font2Manager.deleteFont2s.clear();
		
		GEDirector director = GEDirector.getInstance();
		long startTime = System.currentTimeMillis();
		
		// input framework
		UPKeyManager.update();
        UPTouchInputManager.getInstance().update();

		director.update();
		((NDKGraphics) graphics).render();
		director.draw(graphics);
		
		long costTime = System.currentTimeMillis() - startTime;
		// With a 33 ms interval and 10 ms of work, the thread sleeps 23 ms. A frame that runs over
		// does not sleep.
		if (costTime < director.getAnimationInterval())
		{
			// wait, manual control the interval of frame
			try
			{
				Thread.sleep(director.getAnimationInterval() - costTime);
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Resizes to the size stored by setScreenWidthAndHeight, not to this callback's width and
	 * height, so that size must be set before the surface changes.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		 ((NDKGraphics) graphics).resize(screenWidth, screenHeight);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// The engine entry runs before native graphics setup.
		GEEntry.gameEngineEntry();
		((NDKGraphics) graphics).init();
	}

	public void setScreenWidthAndHeight(int width, int height)
	{
		this.screenWidth = width;
		this.screenHeight = height;
	}
}
