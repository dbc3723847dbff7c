/*
 * Abstract sprite base with an id and a loading flag. It takes the position manager singleton in a
 * field initializer, so constructing any subclass triggers the position file load if it has not
 * happened yet.
 */
package com.elneria.gameengine.gm.frameanimation.position;

import com.elneria.gameengine.GESprite;

public abstract class GMFrameAnimationPositionSprite extends GESprite
{
	protected int id;

	protected boolean isLoading;// 标识是否在加载图片信息
	
	protected GMFrameAnimationPositionManager positionManager = GMFrameAnimationPositionManager.getInstance();
	
	public GMFrameAnimationPositionSprite(int id)
	{
		this.id = id;
	}
	
	public int getId()
	{
		return id;
	}

	public boolean isLoading()
	{
		return isLoading;
	}

	public void setLoading(boolean isLoading)
	{
		this.isLoading = isLoading;
	}
}
