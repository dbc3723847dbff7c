package com.elneria.tool.java.math.shape;

public class UPCircle {
	/**
	 * The centre exists from construction, so getPoint() is not null and set() updates it in
	 * place.
	 */
	private UPPoint point = new UPPoint();
	private float r;

	
	/**
	 * 判断（x, y）在圆内(包含边缘)
	 * @param x 点x坐标
	 * @param y 点y坐标
	 * @param cx 圆心x坐标
	 * @param cy 圆心y坐标
	 * @param r 半径
	 * @return
	 */

	public static boolean IsPointInCircle(int x, int y, int cx, int cy, int r){
		// Edge inclusive. Math.pow works in double, so squaring large int differences does not
		// overflow int.
		return Math.pow(x - cx, 2) + Math.pow(y  - cy, 2) <= Math.pow(r, 2);
	}
	
	/**
	 * 判断两圆是否相交（包含相切）
	 * 
	 * @param circle1 圆1
	 * @param circle2 圆2
	 * @return 如果相交或相切返回true，否则返回false
	 */
	public static boolean isCircleIntersectsCircle(UPCircle circle1, UPCircle circle2){
		// Tangent circles return true, and so does one circle contained in the other.
		return Math.pow(circle1.point.getX() - circle2.point.getX(), 2) +
				Math.pow(circle1.point.getY() - circle2.point.getY(), 2) <= Math.pow(circle1.r + circle2.r, 2);
	}

	/**
	 * 判断点在圆内
	 * @param point 圆心坐标。
	 * @param x 点x坐标。
	 * @param y 点y坐标。
	 * @param r 圆半径。
	 * @return 点在圆内。
	 */
	public static boolean isPointInCircle(UPPoint point, int x, int y, int r) {
		// point is the centre, and (x,y) is the point being tested. Edge inclusive.
		return Math.pow(x - point.getX(), 2) + Math.pow(y - point.getY(), 2) <= Math.pow(r, 2);
	}

	/**
	 * 判断点相对于圆的位置。
	 * @param point 点坐标。
	 * @param circle 圆。
	 * @return 点在圆内或者圆边上。
	 */
	public static boolean isPointInCircle(UPPoint point, UPCircle circle) {
		return Math.pow(circle.point.getX() - point.getX(), 2) + Math.pow(circle.point.getY()  - point.getY(), 2) <= Math.pow(circle.r, 2);
	}

	/**
	 * 设置圆。
	 * @param x 圆心x坐标。
	 * @param y 圆心y坐标。
	 * @param r 半径。
	 */
	public void set(float x, float y, float r) {
		// Mutates the existing centre, so a point previously returned by getPoint() reflects the
		// new values.
		point.set(x, y);
		this.r = r;
	}
	
	public UPPoint getPoint() {
		return point;
	}

	public float getR() {
		return r;
	}

	public float getX() {
		return point.getX();
	}

	public float getY() {
		return point.getY();
	}
}
