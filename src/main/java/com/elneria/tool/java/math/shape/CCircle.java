package com.elneria.tool.java.math.shape;

public class CCircle {
	private CPoint point;
	private float r;

	/**
	 * 判断点是否在圆内的快捷方法
	 * @param x
	 * @param y
	 * @param cx
	 * @param cy
	 * @param r
	 * @return
	 */
	public static boolean IsPointInCircle(int x, int y, int cx, int cy, int r){
		// Compares squared distances, so no square root is taken, and a point exactly on the edge
		// counts as inside. Example: (3,4) against centre (0,0) with r 5 gives 25 <= 25, so true.
		return Math.pow(x - cx, 2) + Math.pow(y  - cy, 2) <= Math.pow(r, 2);
	}

	/**
	 * 判断点是否在圆内的快捷方法
	 * @param point
	 * @param x
	 * @param y
	 * @param r
	 * @return
	 */
	public static boolean IsPointInCircle(CPoint point, int x, int y, int r){
		return Math.pow(x - point.x(), 2) + Math.pow(y  - point.y(), 2) <= Math.pow(r, 2);
	}

	/**
	 * 判断点是否在圆内的快捷方法
	 * @param point
	 * @param circle
	 * @return
	 */
	public static boolean IsPointInCircle(CPoint point, CCircle circle){
		return Math.pow(circle.point.x() - point.x(), 2) + Math.pow(circle.point.y()  - point.y(), 2) <= Math.pow(circle.r, 2);
	}

	/**
	 * 判断圆是否相交的快捷方法
	 * @param circle1
	 * @param circle2
	 * @return
	 */
	public static boolean isCircleIntersectsCircle(CCircle circle1, CCircle circle2){
		// True when the centre distance is at most r1 + r2, so touching circles and a circle lying
		// wholly inside the other both count as intersecting.
		return Math.pow(circle1.point.x() - circle2.point.x(), 2) + Math.pow(circle1.point.y()  - circle2.point.y(), 2) <= Math.pow(circle1.r + circle2.r, 2);
	}
	
	public CPoint getPoint() {
		return point;
	}

	public float getR() {
		return r;
	}

}
