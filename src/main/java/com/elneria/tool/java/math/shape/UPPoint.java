/*
 * A mutable point with x, y and z as floats. set changes only the plane coordinates, and each
 * other member reads or writes one coordinate.
 */
package com.elneria.tool.java.math.shape;

public class UPPoint {
	/**
	 * Coordinates start at 0 until set.
	 */
	private float x = 0f;
	private float y = 0f;
	private float z = 0f;

	/**
	 * 设置平面坐标，z不变
	 */
	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setZ(float z) {
		this.z = z;
	}
}
