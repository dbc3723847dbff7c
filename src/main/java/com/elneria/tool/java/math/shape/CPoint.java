/*
 * Holds a mutable point of three float coordinates, each starting at 0, plus a static helper that
 * measures the distance between two points.
 */
package com.elneria.tool.java.math.shape;

public class CPoint{
	private float x_ = 0f;
	private float y_ = 0f;
	private float z_ = 0f;

	/**
	 * 获取两点之间的距离
	 * @param point1
	 * @param point2
	 * @return
	 */
	public static float GetPointDistance(CPoint point1, CPoint point2) {
		// Only x and y enter the distance and z is ignored; for example (0,0) to (3,4) gives 5.
		return (float)Math.sqrt(Math.pow(point2.x() - point1.x(), 2) + Math.pow(point2.y() - point1.y(), 2));
	}

	public void Set(float x, float y, float z){
		x_ = x; y_ = y; z_ = z;
	}

	public void set_x(float x) {
		x_ = x;
	}

	public void set_y(float y) {
		y_ = y;
	}

	public void set_z(float z) {
		z_ = z;
	}

	public float x() {
		return x_;
	}
	public float y() {
		return y_;
	}
	public float z() {
		return z_;
	}
}
