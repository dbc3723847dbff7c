/*
 * Loads a PNG into a texture through native calls and keeps its id, size, texture coordinates and
 * quad vertices for NDKGraphics to draw with. The static block calls setJNIEnv once, when the
 * class loads and before any texture is loaded. free releases the texture only once.
 */
package com.elneria.unityplatform.ndk;

import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.UPImage;

public class NDKImage extends UPImage
{
	private float[] coordinates = new float[8];
	private float[] vertices = new float[8];
	private int width;
	private int height;
	private int textureId;
	private static final String ASSETS_PATH = "assets/";
	
	static
	{
		setJNIEnv();
	}
	
	public static native void setJNIEnv();
	
	public NDKImage(String path)
	{
		// A leading slash is mapped under the assets folder, so "/img/a.png" becomes
		// "assets/img/a.png".
		if (path.startsWith("/"))
			path = ASSETS_PATH + path.substring(1);
		this.textureId = loadTextureFromPNG(path);
		System.out.println("textureId===" + textureId);
		// Vertices come from width and height as they stand at construction. Later setWidth and
		// setHeight calls do not rebuild them.
		init();
	}
	
	private void init()
	{
		coordinates[0] = 0f;
		coordinates[1] = 1f;
		coordinates[2] = 1f;
		coordinates[3] = 1f;
		coordinates[4] = 0f;
		coordinates[5] = 0f;
		coordinates[6] = 1f;
		coordinates[7] = 0f;
		
		// The quad runs in y from minus the height up to 0, and in x from 0 to the width.
		float startY = -height;
		vertices[0] = 0f;
		vertices[1] = startY;
		vertices[2] = (0f + width);
		vertices[3] = startY;
		vertices[4] = 0f;
		vertices[5] = (startY + height);
		vertices[6] = (0f + width);
		vertices[7] = (startY + height);
	}
	
	public void createTexture()
	{
	}

	@Override
	public UPGraphics getGraphics()
	{
		return null;
	}

	@Override
	public int getHeight()
	{
		return this.height;
	}

	public void setHeight(int height) 
	{
		this.height = height;
	}
	
	@Override
	public int getWidth()
	{
		return this.width;
	}

	public void setWidth(int width) 
	{
		this.width = width;
	}
	
	@Override
	public int getTextureId()
	{
		return this.textureId;
	}
	
	public native int loadTextureFromPNG(String filename);
	
	public native int loadTextureFromRLE(String filename);

	public float[] getCoordinates()
	{
		return coordinates;
	}

	public float[] getVertices()
	{
		return vertices;
	}
	
	@Override
	public void free()
	{
		// The isFree flag keeps the texture from being freed twice.
		if (!isFree)
		{
			free(textureId);
			isFree = true;
		}
	}
	
	public native void free(int textureId);
}
