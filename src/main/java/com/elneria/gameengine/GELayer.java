/*
 * A scene layer holding sprites: it draws and updates enabled sprites in list order, each
 * translated to its own position. Removals are queued and applied after an update pass.
 */
package com.elneria.gameengine;

import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.touch.UPTouchEvent;

import java.util.List;
import java.util.Vector;

/**
 * 引擎层次类
 * 
 */
public class GELayer extends GENode
{
	/** 本层所有显示对象 */
	protected List<GESprite> sprites;
	/** 移除List */
	protected List<GESprite> removeList;
	/** 是否常绘制在屏幕中且不受摄像机影响 */
	protected boolean isAlwaysInScreen;

	/** 构造函数 */
	public GELayer()
	{
		sprites = new Vector<GESprite>();
		removeList = new Vector<GESprite>();
		isAlwaysInScreen = false;
	}

	/** 在布景中加入显示对象 */
	public boolean addSprite(GESprite sprite)
	{
		boolean result = false;
		// A sprite already in the layer is rejected and false is returned.
		if (sprites != null && (sprites.contains(sprite) == false))
		{
			sprites.add(sprite);
			result = true;
		}
		return result;
	}

	/** 绘制函数 */
	public void draw(UPGraphics g)
	{
		for (int i = 0; i < sprites.size(); i++)
		{
			GESprite sprite = sprites.get(i);
			if (sprite.isEnable() && sprite.isVisable())
			{
				g.push();
				{
					// Sprites draw in local coordinates; push/pop undoes the translation before
					// the next sprite.
					g.translate2D(sprite.getX(), sprite.getY());
					sprite.draw(g);
				}
				g.pop();
			}
		}
	}

	/** 释放该布景 */
	public void free()
	{
		for (int i = 0; i < sprites.size(); i++)
		{
			GESprite sprite = sprites.get(i);
			// Sprites are freed but stay in the list; the layer is then disabled, so GEScene stops
			// drawing and updating it.
			sprite.free();
		}
		unable();
	}

	/** 获取所有显示对象 */
	public List<GESprite> getSprites()
	{
		return sprites;
	}

	/** 是否常绘制在屏幕中 */
	public boolean isAlwaysInScreen()
	{
		return isAlwaysInScreen;
	}

	/** 移除显示对象 */
	public void removeSprite(GESprite sprite)
	{
		// Removal is deferred, so a sprite can ask to be removed during update() without shifting
		// the indices the loop is walking.
		if (removeList.contains(sprite) == false)
			removeList.add(sprite);
	}

	/** 设置是否常绘制在屏幕中 */
	public void setAlwaysInScreen(boolean isAlwaysInScreen)
	{
		this.isAlwaysInScreen = isAlwaysInScreen;
	}

	/** 触屏按下控制 */
	public boolean touchDown(UPTouchEvent pEvent)
	{
		return false;
	}

	/** 触屏移动控制 */
	public boolean touchMove(UPTouchEvent pEvent)
	{
		return false;
	}

	/** 触屏抬起控制 */
	public boolean touchUp(UPTouchEvent pEvent)
	{
		return false;
	}

	/** 逻辑循环 */
	public void update()
	{
		for (int i = 0; i < sprites.size(); i++)
		{
			GESprite sprite = sprites.get(i);
			if (sprite.isEnable() && sprite.isUpdate())
				sprite.update();
		}
		// Queued removals take effect only here, after every sprite has updated this frame.
		sprites.removeAll(removeList);
		removeList.clear();
	}
}
