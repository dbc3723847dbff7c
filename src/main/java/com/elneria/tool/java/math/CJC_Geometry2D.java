/*
 * Tests containment and overlap for points, circles and axis-aligned rectangles, all with closed
 * bounds. The public overloads take a UPPoint or int sizes and forward to private float versions.
 */
package com.elneria.tool.java.math;

import com.elneria.tool.java.math.shape.UPPoint;

/**
 * 2D几何判断，边上的点算在内，只相接的矩形算相交
 */
public class CJC_Geometry2D {
	/**
	 * 判断点在圆内
	 */
	public static boolean isPointInCircle(UPPoint point, float cx, float cy, float r) {
		return isPointInCircle(point.getX(), point.getY(), cx, cy, r);
	}

	public static boolean isPointInCircle(float px, float py, int cx, int cy, int r) {
		return isPointInCircle(px, py, (float) cx, (float) cy, (float) r);
	}

	private static boolean isPointInCircle(float px, float py, float cx, float cy, float r) {
		// Squared distance is compared with r squared, so no square root is taken: point (10, 0)
		// against radius 10 gives 100 <= 100, which is true.
		return (px - cx) * (px - cx) + (py - cy) * (py - cy) <= r * r;
	}

	/**
	 * 判断点在矩形内
	 */
	public static boolean isPointInRect(UPPoint point, float x, float y, float w, float h) {
		return isPointInRect(point.getX(), point.getY(), x, y, w, h);
	}

	public static boolean isPointInRect(float px, float py, float x, float y, int w, int h) {
		return isPointInRect(px, py, x, y, (float) w, (float) h);
	}

	private static boolean isPointInRect(float px, float py, float x, float y, float w, float h) {
		// The rectangle covers [x, x + w] by [y, y + h], with both ends included.
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	/**
	 * 判断两矩形相交
	 */
	public static boolean isRectIntersectsRect(float x1, float y1, float w1, float h1, float x2, float y2, float w2,
			float h2) {
		// Each axis needs the two closed ranges to overlap. Ranges [0, 10] and [10, 15] share 10,
		// so rectangles that touch only at an edge or corner count as intersecting.
		return x1 <= x2 + w2 && x2 <= x1 + w1 && y1 <= y2 + h2 && y2 <= y1 + h1;
	}

	public static boolean IsRectIntersectsRect(float x1, float y1, float w1, float h1, float x2, float y2, float w2,
			float h2) {
		// Same test under a capitalised name; it only delegates.
		return isRectIntersectsRect(x1, y1, w1, h1, x2, y2, w2, h2);
	}
}
