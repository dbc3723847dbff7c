package com.elneria.tool.java.math.shape;

public class CPointInt {
	public int x, y, z;
	public CPointInt(int x2, int y2) {
		// z is not a parameter here. It is assigned to itself and stays 0.
		x = x2; y = y2; z = z;
	}
}
