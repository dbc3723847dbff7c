/*
 * Collects raw touch input into a fixed pool of reusable events and hands them to listeners once
 * per update call. touchBegan, touchMove and touchEnd rescale the points from the real screen size
 * to the logical screen size, then copy them into the first free slot of the pool. update first
 * applies pending listener additions and removals, then dispatches every stored event to every
 * listener, then marks every slot free again. Listeners receive pooled objects, so an event's data
 * is only meaningful during the callback.
 */
package com.elneria.unityplatform.touch;

import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.unityplatform.UPDevice;

import java.util.Vector;

/**
 * 文件名 : UPTouchInputManager.java
 * 
 * 文件描述: UPTouch输入管理
 */
public class UPTouchInputManager {
	
	private static final int TOUCH_EVENT_POOL_SIZE = 20;
	
	/**
	 * A slot is free while its action is UPTOUCH_NONE; the pool caps how many events one update
	 * can deliver.
	 */
	private UPTouchEvent[] touchEvents = new UPTouchEvent[TOUCH_EVENT_POOL_SIZE];
	
	private static UPTouchInputManager instance;
	
	// 注册的监听器列表
	private Vector<UPTouchListener> registListeners;
	
	// 取消注册的监听器列表
	private Vector<UPTouchListener> unRegistListeners;
	
	// 所有的监听器列表
	private Vector<UPTouchListener> listeners;
	
	/**
	 * Every pooled event starts with action UPTOUCH_NONE, so all slots are free before the first
	 * touch arrives.
	 */
	public UPTouchInputManager() {
		registListeners = new Vector<UPTouchListener>();
		unRegistListeners = new Vector<UPTouchListener>();
		listeners = new Vector<UPTouchListener>();
		
		for (int i = 0; i < TOUCH_EVENT_POOL_SIZE; i++) {
			touchEvents[i] = new UPTouchEvent();
		}
	}
	
	/**
	 * 向触屏事件池中添加一个触屏事件
	 * @param action
	 * @param ps
	 * @param pCount
	 */
	private void addEvent(int action, UPPoint[] ps, UPPoint[] values, int pCount) {
		// The first free slot wins; if all 20 slots already hold events, this touch is silently
		// dropped until update frees the pool.
		for (int i = 0; i < TOUCH_EVENT_POOL_SIZE; i++) {
			UPTouchEvent event = touchEvents[i];
			if (UPTouchEvent.UPTOUCH_NONE == event.getAction()) {
				event.set(action, ps, values, pCount);
				break;
			}
		}
	}
	
	/**
	 * 获取TouchManager实例
	 * @return
	 */
	public static UPTouchInputManager getInstance() {
		if (instance == null) {
			instance = new UPTouchInputManager();
		}
		
		return instance;
	}
	
	/**
	 * 规范化点
	 */
	private void regulatePoint(UPPoint p) {
		int firstWidth = UPDevice.getRealScreenWidth();
		int firstHeight = UPDevice.getRealScreenHeight();
		int lastWidth = UPDevice.getScreenWidth();
		int lastHeight = UPDevice.getScreenHeight();
		
		// Scales each coordinate by logical size over real size; for example, a real width of
		// 1080, a logical width of 540 and x = 200 give 200 * 540 / 1080 = 100.
		p.set(p.getX() * lastWidth / firstWidth, p.getY() * lastHeight / firstHeight);
	}
	
	/**
	 * 规范化点数组
	 */
	private void regulatePoints(UPPoint[] ps) {
		if (ps == null) {
			return;
		}
		
		for (int i = 0; i < ps.length; i++) {
			regulatePoint(ps[i]);
		}
	}
	
	public static void release() {
		// The next getInstance call builds a new manager with empty listener lists and a fresh
		// pool.
		instance = null;
	}
	
	/**
	 * 释放资源
	 */
	public void free() {
		registListeners.clear();
		unRegistListeners.clear();
		listeners.clear();
	}
	
	/**
	 * 注册监听器
	 * @param listener
	 */
	public void registListeners(UPTouchListener listener) {
		if (!registListeners.contains(listener))
			registListeners.add(listener);
	}
	
	/**
	 * 监听到触屏按下事件
	 * @param ps
	 * @param pCount
	 */
	public void touchBegan(UPPoint[] ps, UPPoint[] values, int pCount) {
		// Points are rescaled in place, so the caller's point objects hold logical coordinates
		// after this call.
		regulatePoints(ps);
		regulatePoints(values);
		addEvent(UPTouchEvent.UPTOUCH_BEGIN, ps, values, pCount);
	}
	
	/**
	 * 监听到触屏抬起事件
	 * @param ps
	 * @param pCount
	 */
	public void touchEnd(UPPoint[] ps, UPPoint[] values, int pCount) {
		regulatePoints(ps);
		regulatePoints(values);
		addEvent(UPTouchEvent.UPTOUCH_END, ps, values, pCount);
	}
	
	/**
	 * 监听到触屏移动事件
	 * @param ps
	 * @param pCount
	 */
	public void touchMove(UPPoint[] ps, UPPoint[] values, int pCount) {
		regulatePoints(ps);
		regulatePoints(values);
		addEvent(UPTouchEvent.UPTOUCH_MOVE, ps, values, pCount);
	}
	
	/**
	 * 取消注册监听器
	 * @param listener
	 */
	public void unRegistListeners(UPTouchListener listener) {
		if (!unRegistListeners.contains(listener))
			unRegistListeners.add(listener);
	}
	
	/**
	 * 更新触屏状态
	 */
	public void update() {
		// Registrations and removals are queued and applied only here, so listener changes never
		// take effect partway through a dispatch.
		if (registListeners.size() > 0) {
			for (int i = 0; i < registListeners.size(); i++) {
				UPTouchListener listener = registListeners.get(i);
				if (!listeners.contains(listener)) {
					listeners.add(listener);
				}
			}
			registListeners.clear();
		}

		// Removals run after additions, so a listener both registered and unregistered before the
		// same update ends up removed.
		if (unRegistListeners.size() > 0) {
			listeners.removeAll(unRegistListeners);
			unRegistListeners.clear();
		}
		
		// Slots are scanned in order, so events reach listeners in the order they arrived.
		for (int i = 0; i < touchEvents.length; i++) {
			UPTouchEvent event = touchEvents[i];
			if (UPTouchEvent.UPTOUCH_NONE != event.getAction()) {
				// 每个监听器都会收到事件，返回值不影响分发
				for (int j = 0; j < listeners.size(); j++) {
					UPTouchListener listener = listeners.get(j);
					if (event.getAction() == UPTouchEvent.UPTOUCH_BEGIN) {
						listener.touchDown(event);
					} else if (UPTouchEvent.UPTOUCH_MOVE == event.getAction()) {
						listener.touchMove(event);
					} else if (UPTouchEvent.UPTOUCH_END == event.getAction()) {
						listener.touchUp(event);
					}
				}
			}
		}
		
		// 清除事件池数据
		for (int i = 0; i < TOUCH_EVENT_POOL_SIZE; i++) {
			// Resetting every slot to UPTOUCH_NONE frees the whole pool for the next frame's
			// touches.
			touchEvents[i].set(UPTouchEvent.UPTOUCH_NONE, null, null, 0);
		}
	}
}
