/*
 * Sends each touch-screen event to the scene's layers in list order, using the first touch point
 * as the hit point. A layer is offered the event only when it is enabled, is a
 * GETouchListenerLayer, and contains the point according to its isTouchView rectangle. The first
 * layer whose handler returns true ends the loop, so the method returns true. Layers after it
 * never see the event. If no layer accepts it, the result is false. The three methods differ only
 * in which handler they call.
 */
package com.elneria.gameengine;

import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.unityplatform.touch.UPTouchEvent;

import java.util.Vector;

//广播触碰事件
//这个类描述了游戏逻辑层如何将触控屏上收到的事件发送到各个游戏层
public class GESceneTouchListener {
	/**
	 * Held for the listener's lifetime; its layer list is read again on every event, so layers
	 * added or removed take effect on the next touch.
	 */
	private GEScene scene;

	public GESceneTouchListener(GEScene scene) {
		this.scene = scene;
	}
	/**
     * 处理屏幕按下的事件
     * @param ev 触碰事件
     * 按层的顺序依次发送，
     * 直到有层处理并返回true，则不向后遍历。
     */
	public boolean touchDown(UPTouchEvent ev) {
		boolean result = false;
		// 获得层容器
		Vector<GELayer> layers = scene.getLayers();
		
		for (int idx = 0; idx < layers.size(); idx++) {// 遍历所有的层
			GELayer layer = layers.get(idx);
			
			if (layer.isEnable() && layer instanceof GETouchListenerLayer) {
				GETouchListenerLayer touchLayer = (GETouchListenerLayer) layer;
				
				// Only pointer 0 is hit-tested, even for multi-touch events.
				UPPoint touchPoint = ev.getPointAt(0);
				boolean isInView = touchLayer.isTouchView(touchPoint.getX(), touchPoint.getY());
				
				if (isInView) {
					if (touchLayer.touchDown(ev)) {
						result = true;
						// Stopping here gives lower-indexed layers priority: a layer at index 0
						// that accepts the event hides it from every later layer.
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Same dispatch rule as touchDown, but calls touchMove on the first layer that contains the
	 * point and accepts the event.
	 */
	public boolean touchMove(UPTouchEvent ev) {
		boolean result = false;
		// 获得层容器
		Vector<GELayer> layers = scene.getLayers();
		
		for (int idx = 0; idx < layers.size(); idx++) {// 遍历所有的层
			GELayer layer = layers.get(idx);
			
			if (layer.isEnable() && layer instanceof GETouchListenerLayer) {
				GETouchListenerLayer touchLayer = (GETouchListenerLayer) layer;
				
				UPPoint touchPoint = ev.getPointAt(0);
				boolean isInView = touchLayer.isTouchView(touchPoint.getX(), touchPoint.getY());
				
				if (isInView) {
					if (touchLayer.touchMove(ev)) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Same dispatch rule as touchDown, but calls touchUp.
	 */
	public boolean touchUp(UPTouchEvent ev) {
		boolean result = false;
		// 获得层容器
		Vector<GELayer> layers = scene.getLayers();
		
		for (int idx = 0; idx < layers.size(); idx++) {// 遍历所有的层
			GELayer layer = layers.get(idx);

			if (layer.isEnable() && layer instanceof GETouchListenerLayer) {
				GETouchListenerLayer touchLayer = (GETouchListenerLayer) layer;
				
				UPPoint touchPoint = ev.getPointAt(0);
				boolean isInView = touchLayer.isTouchView(touchPoint.getX(), touchPoint.getY());
				
				if (isInView) {
					if (touchLayer.touchUp(ev)) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}
}
