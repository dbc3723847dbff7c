package com.elneria.unityplatform.touch;

import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.tool.java.math.shape.UPPoint;

/**
 * 文件名 : UPTouchEvent.java
 * 
 * 文件描述: 触屏事件
 */
public class UPTouchEvent {
	public static final int UPTOUCH_BEGIN			= 0;
	public static final int UPTOUCH_MOVE			= 1;
	public static final int UPTOUCH_END				= 2;
	public static final int UPTOUCH_NONE			= -1;
	
	/**
	 * Each event keeps only one touch point. set() clamps larger counts to this, so a three-point
	 * report stores just the first point.
	 */
	public static final int MAX_TOUCHPOINTS			= 1;
	
	// 动作类型
	private int action;
	// 各触点
	private UPPoint[] points = new UPPoint[MAX_TOUCHPOINTS];
	// 总触点数
	private int pointCount = 0;
	
	/**
	 * Point objects are created once so that set() copies coordinates into them rather than
	 * keeping the caller's objects.
	 */
	public UPTouchEvent() {
		for (int i = 0; i < points.length; i++) {
			points[i] = new UPPoint();
		}
		set(UPTOUCH_NONE, null, null, 0);
	}
	
	/**
	 * 检查触屏点是否落在圆形区域
	 * @param x
	 * @param y
	 * @param radius
	 * @return
	 */
	public boolean check(float x, float y, float radius) {
		// Only the first pointCount points are tested, so an event with no points always returns
		// false.
		for (int i = 0; i < pointCount; i++) {
			if (CJC_Geometry2D.isPointInCircle(points[i], x, y, radius)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 检查触屏点是否落在方形区域
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @return
	 */
	public boolean check(float x, float y, float w, float h) {
		for (int i = 0; i < pointCount; i++) {
			if (CJC_Geometry2D.isPointInRect(points[i], x, y, w, h)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 获取动作类型
	 * @return
	 */
	public int getAction() {
		return action;
	}

	/**
	 * 获取指定触点
	 * @param index
	 * @return
	 */
	public UPPoint getPointAt(int index) {
		if (index >= pointCount) {
			return null;
		}
		return points[index];
	}
	
	/**
	 * 获取总触屏点数
	 * @return
	 */
	public int getPointCount() {
		return pointCount;
	}
	
	/**
	 * 设置触屏事件值
	 * @param action
	 * @param ps
	 * @param pCount
	 */
	public void set(int action, UPPoint[] ps, UPPoint[] values, int pCount) {
		this.action = action;
		// A count of zero or less changes only action and leaves the stored points and pointCount
		// untouched.
		if (pCount > 0) {
			pointCount = pCount > MAX_TOUCHPOINTS ? MAX_TOUCHPOINTS : pCount;
			for (int i = 0; i < pointCount; i++) {
				points[i].setX(ps[i].getX());
				points[i].setY(ps[i].getY());
			}
		}
	}
	
	/**
	 * 设置触屏点数
	 * @param pCount
	 */
	public void setPointCount(int pCount) {
		this.pointCount = pCount > 0 ? MAX_TOUCHPOINTS : pCount;
	}
}
