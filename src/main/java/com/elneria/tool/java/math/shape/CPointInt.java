package com.elneria.tool.java.math.shape;

public class CPointInt {
	public int x, y, z;
	public CPointInt(int x, int y) {
		// z is not a parameter here and stays 0.
		this.x = x; this.y = y;
	}
}
