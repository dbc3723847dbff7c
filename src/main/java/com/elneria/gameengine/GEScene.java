/*
 * A scene made of ordered layers with an optional camera. Drawing and updating happen only in the
 * ready state, which internalInit enters from the free state. update() moves the camera first and
 * then runs the layers. draw() shifts each layer by minus the camera position unless the layer
 * stays fixed on screen.
 */
package com.elneria.gameengine;

import com.elneria.gameengine.camera.GECamera;
import com.elneria.unityplatform.UPGraphics;

import java.util.Vector;

/**
 * 引擎游戏场景
 * 
 */
public class GEScene extends GENode
{
	/** 场景状态——0.空闲; 1.资源正在预加载; 2.就绪; */
	private static final int SCENE_STATE_FREE = 0;
	private static final int SCENE_STATE_LOADING = 1;
	private static final int SCENE_STATE_READY = 2;
	/**
	 * Starts free; only internalInit or setState changes it, and free() leaves it as it is.
	 */
	private int state = SCENE_STATE_FREE;
	/** 场景内所有层次 */
	protected Vector<GELayer> layers;
	/** 场景摄像机 */
	protected GECamera camera;

	/** 构造函数 */
	public GEScene()
	{
		layers = new Vector<GELayer>();
	}

	/** 增加层次 */
	public boolean addLayer(GELayer layer)
	{
		boolean result = false;
		if (layers.contains(layer) == false)
		{
			layers.add(layer);
			result = true;
		}
		return result;
	}

	/** 绘制函数 */
	public void draw(UPGraphics g)
	{
		for (int i = 0; i < layers.size(); i++)
		{
			GELayer layer = layers.get(i);
			boolean isUseCamera = false;
			// A camera offset is pushed only for layers that scroll with the world; isUseCamera
			// pairs it with the pop after the layer draws.
			if (camera != null && layer.isAlwaysInScreen() == false)
			{
				g.push();
				{
					g.translate2D(-camera.getX(), -camera.getY());
				}
				isUseCamera = true;
			}
			{
				if (layer.isEnable() && layer.isVisable())
				{
					// The clip is reset before each layer so one layer's clip cannot cut off the
					// next.
					g.fullScreenClip();
					g.push();
					{
						g.translate2D(layer.getX(), layer.getY());
						layer.draw(g);
					}
					g.pop();
				}
			}
			if (isUseCamera)
				g.pop();
		}
	}

	/** 释放该游戏场景 */
	public void free()
	{
		for (int i = 0; i < layers.size(); i++)
		{
			GELayer layer = layers.get(i);
			layer.free();
		}
		// Layers are freed and the scene disabled, but the layer list and state remain.
		unable();
	}

	/** 获取摄像机 */
	public GECamera getCamera()
	{
		return camera;
	}

	/** 获取指定布景 */
	public GELayer getLayer(int index)
	{
		GELayer result = null;
		// An out-of-range index gives null rather than throwing.
		if (index >= 0 && index < layers.size())
			result = layers.get(index);
		return result;
	}

	/** 获取所有布景 */
	public Vector<GELayer> getLayers()
	{
		return layers;
	}

	/** 获取场景状态 */
	public int getState()
	{
		return state;
	}

	/** 后台函数 */
	public void hideNotify()
	{

	}

	/** 内绘制循环 */
	public void internalDraw(UPGraphics g)
	{
		if (state == SCENE_STATE_READY)
			draw(g);
	}

	/** 内部初始化 */
	public void internalInit()
	{
		// A scene in the loading state stays there until setState moves it, so it neither draws
		// nor updates.
		if (state == SCENE_STATE_FREE)
			state = SCENE_STATE_READY;
	}

	/** 内部逻辑循环 */
	public void internalUpdate()
	{
		if (state == SCENE_STATE_READY)
			update();
	}

	/** 网络处理函数 */
	public void netWorkNotify(int data)
	{

	}

	/** 移除指定布景 */
	public void removeLayer(GELayer layer)
	{
		layers.remove(layer);
	}

	/** 设置摄像机 */
	public void setCamera(GECamera pCamera)
	{
		camera = pCamera;
	}

	/** 设置场景状态 */
	public void setState(int pState)
	{
		state = pState;
	}

	/** 后台恢复函数 */
	public void showNotify()
	{

	}

	/** 叫停所有布景 */
	public void unableAllLayers()
	{
		for (int i = 0; i < layers.size(); i++)
			layers.get(i).unable();
	}

	/** 逻辑循环 */
	public void update()
	{
		if (camera != null)
		{
			camera.update();
			// The scene's own position mirrors the camera, for example (-120, -40) when the camera
			// is at (120, 40), and the layers below run after the camera has moved.
			setPosition(-camera.getX(), -camera.getY());
		}

		for (int i = 0; i < layers.size(); i++)
		{
			GELayer layer = layers.get(i);

			// Called on every layer, even disabled or non-updating ones.
			layer.alwaysUpdate();
			if (layer.isEnable() && layer.isUpdate())
				layer.update();
		}
	}
}
