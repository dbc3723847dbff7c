package com.elneria.tool.java.math.shape;

/**
 * 描述直线的类
 */
public class UPLine {
	public static final int LINE_MODE_NORMAL = 0;
	public static final int LINE_MODE_0 = 1;
	public static final int LINE_MODE_1 = 2;
	public static final int LINE_MODE_2 = 3;
	public static final int LINE_MODE_TWO_POINTS = 4;
	
	private int mode_;
	/**
	 * These stay null until SetToTwoPointsMode, and every computing method dereferences them.
	 */
	private UPPoint point1_ = null;
	private UPPoint point2_ = null;
	
	/**
	 * 创建两点模式的直线。
	 * @param x1 起点x坐标。
	 * @param y1	起点y坐标。
	 * @param x2	终点x坐标。
	 * @param y2	终点y坐标。
	 * @return 生成的直线对象。
	 */
	public static UPLine CreateLineByTwoPointsMode(float x1, float y1, float x2, float y2) {
		UPLine line = new UPLine();
		line.SetToTwoPointsMode(x1, y1, x2, y2);
		return line;
	}

	/**
	 * 设置直线模式。
	 * @param mode 
	 */
	private void set_mode(int mode) {
		mode_ = mode;
	}
	
	/**
	 * 根据Y坐标求X坐标
	 * @param float y，Y坐标
	 * @return float x，X坐标
	 */
	public float GetXByY(int y) {
		float x = 0;
		assert mode_ == LINE_MODE_TWO_POINTS : "Line mode is wrong!";
		switch (mode_) {
		case LINE_MODE_TWO_POINTS: {
			// Example: (0,0)-(4,2) with y 1 gives x 2. A horizontal line divides by zero in float.
			// Any other mode fails the assertion, or returns 0 when assertions are off.
			x = (point2_.getX() - point1_.getX()) * (y - point1_.getY()) / (point2_.getY() - point1_.getY()) + point1_.getX();
		}break;
		default:break;
		}
		return x;
	}

	/**
	 * 根据X坐标求Y坐标
	 * @param float x，X坐标
	 * @return float y，Y坐标
	 */
	public float GetYByX(int x) {
		float y = 0;
		assert mode_ == LINE_MODE_TWO_POINTS : "Line mode is wrong!";
		switch (mode_) {
		case LINE_MODE_TWO_POINTS: {
			// Example: (0,0)-(4,2) with x 2 gives y 1. A vertical line divides by zero in float.
			y = (point2_.getY() - point1_.getY()) * (x - point1_.getX()) / (point2_.getX() - point1_.getX()) + point1_.getY();			
		}break;
		default:break;
		}
		return y;
	}
	
	/**
	 * 根据X坐标和水平偏移量求X坐标
	 * @param float x，X坐标
	 * @param float offset，偏移量
	 * @return float x，X坐标
	 */
	public float GetXByOffset(float x, float offset) {
		// Coincident endpoints give a length of 0, which turns the result into NaN.
		float lineLength = (float) Math.sqrt( (point1_.getX() - point2_.getX()) * (point1_.getX() - point2_.getX()) + 
				(point1_.getY() - point2_.getY()) * (point1_.getY() - point2_.getY()) );
		float direction = 1;
		// Direction is -1 when x exceeds either endpoint's x, otherwise +1.
		if(x > point1_.getX()) {
			direction = -1;
		}else if(x > point2_.getX()) {
			direction = -1;
		}
		// Example: (0,0)-(3,4) with x 0 and offset 5 keeps direction 1, giving 0 + 3*5/5 = 3.
		return x + Math.abs(point2_.getX() - point1_.getX()) * direction * offset / lineLength;
	}
	
	/**
	 * 根据Y坐标和垂直偏移量求Y坐标
	 * @param float y，Y坐标
	 * @param float offset, 偏移量。
	 * @return float y，Y坐标
	 */
	public float GetYByOffset(float y, float offset) {
		float lineLength = (float) Math.sqrt( (point1_.getX() - point2_.getX()) * (point1_.getX() - point2_.getX()) + 
				(point1_.getY() - point2_.getY()) * (point1_.getY() - point2_.getY()) );
		float direction = 1;
		// Direction is -1 when y exceeds either endpoint's y, otherwise +1.
		if(y > point1_.getY()) {
			direction = -1;
		}else if(y > point2_.getY()) {
			direction = -1;
		}
		return y + Math.abs(point2_.getY() - point1_.getY()) * direction * offset / lineLength;
	}
	
	public int get_mode() {
		return mode_;
	}

	public UPPoint point1() {
		return point1_;
	}

	public UPPoint point2() {
		return point2_;
	}

	/**
	 * 设置两点模式。
	 * @param x1 起点x坐标。
	 * @param y1	起点y坐标。
	 * @param x2	终点x坐标。
	 * @param y2	终点y坐标。
	 */
	public void SetToTwoPointsMode(float x1, float y1, float x2, float y2) {
		// Existing points are reused, so earlier references to point1()/point2() see the new
		// coordinates.
		if(point1_ == null)
			point1_ = new UPPoint();
		if(point2_ == null)
			point2_ = new UPPoint();
		point1().setX(x1);
		point1().setY(y1);
		point2().setX(x2);
		point2().setY(y2);
		set_mode(LINE_MODE_TWO_POINTS);
	}
}
