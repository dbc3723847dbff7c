package com.elneria.tool.java.math.shape;

public class CLine {
	public static final int LINE_MODE_NORMAL = 0;
	public static final int LINE_MODE_0 = 1;
	public static final int LINE_MODE_1 = 2;
	public static final int LINE_MODE_2 = 3;
	public static final int LINE_MODE_TWO_POINTS = 4;

	private int mode_;
	private CPoint point1_;
	private CPoint point2_;

	/**
	 * 创建两点模式的直线。
	 * @param x1 起点x坐标。
	 * @param y1 起点y坐标。
	 * @param x2 终点x坐标。
	 * @param y2 终点y坐标。
	 * @return 生成的直线对象。
	 */
	public static CLine CreateLineByTwoPointsMode(float x1, float y1, float x2, float y2) {
		CLine line = new CLine();
		line.setToTwoPointsMode(x1, y1, x2, y2);
		return line;
	}

	/**
	 * 判断两线段是否相交。
	 * @param x1 线段1起点x坐标。
	 * @param y1 线段1起点y坐标。
	 * @param x2 线段1终点x坐标。
	 * @param y2 线段1终点y坐标。
	 * @param x3 线段2起点x坐标。
	 * @param y3 线段2起点y坐标。
	 * @param x4 线段2终点x坐标。
	 * @param y4 线段2终点y坐标。
	 * @return 两线段是否相交。
	 */
	public static boolean linesIntersect(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
		// Each segment must not have both endpoints strictly on one side of the other segment. A
		// product above 0 means same side. A 0 means an endpoint touches the other segment, which
		// counts as intersecting.
		int tmp1 = relativeCCW(x1, y1, x2, y2, x3, y3);
		int tmp2 = relativeCCW(x1, y1, x2, y2, x4, y4);
		if ((tmp1 * tmp2) > 0) {
			return false;
		}
		// Same test with the roles of the two segments swapped. Both tests must pass.
		tmp1 = relativeCCW(x3, y3, x4, y4, x1, y1);
		tmp2 = relativeCCW(x3, y3, x4, y4, x2, y2);
		return (tmp1 * tmp2) <= 0;
	}

	/**
	 * 返回点(px,py)相对于有向线段(x1,y1)-(x2,y2) 的位置方向。
	 * @param x1 有向线段起点x。
	 * @param y1 有向线段起点y。
	 * @param x2 有向线段终点x。
	 * @param y2 有向线段终点y。
	 * @param px 相对线段的点x坐标。
	 * @param py 相对线段的点y坐标。
	 * @return 点在线段上返回 0，其余情况按所在方向返回 1 或 -1。
	 */
	public static int relativeCCW(double x1, double y1, double x2, double y2, double px, double py) {
		// Shifts everything so (x1,y1) is the origin and (x2,y2) becomes the direction vector.
		x2 -= x1;
		y2 -= y1;
		px -= x1;
		py -= y1;
		// The cross product sign gives the side, and 0 means collinear. Example: segment
		// (0,0)-(1,0) with point (0,1) gives 0*0 - 1*1 = -1, so the result is -1.
		double ccw = px * y2 - py * x2;
		if (ccw == 0.0) {
			// For a collinear point, a negative dot product means it lies before the start, and -1
			// is returned.
			ccw = px * x2 + py * y2;
			if (ccw > 0.0) {
				px -= x2;
				py -= y2;
				// The dot product is re-measured from the end point. Below 0 means between the
				// ends, so 0 is returned. Above 0 means past the end, so 1 is returned.
				ccw = px * x2 + py * y2;
				if (ccw < 0.0) {
					ccw = 0.0;
				}
			}
		}
		return (ccw < 0.0) ? -1 : ((ccw > 0.0) ? 1 : 0);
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
			// Interpolates along the line through both points. Example: (0,0)-(4,2) with y 1 gives
			// x 2. Equal y values make this a float division by zero. Any other mode fails the
			// assertion, or returns 0 when assertions are off.
			x = (point2_.x() - point1_.x()) * (y - point1_.y()) / (point2_.y() - point1_.y()) + point1_.x();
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
	public float GetYByX(float x) {
		float y = 0;
		assert mode_ == LINE_MODE_TWO_POINTS : "Line mode is wrong!";
		switch (mode_) {
		case LINE_MODE_TWO_POINTS: {
			// Example: (0,0)-(4,2) with x 2 gives y 1. Equal x values make this a float division
			// by zero. Any other mode fails the assertion, or returns 0 when assertions are off.
			y = (point2_.y() - point1_.y()) * (x - point1_.x()) / (point2_.x() - point1_.x()) + point1_.y();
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
		// Adds the horizontal share of a step of length offset. Example: (0,0)-(3,4) with offset 5
		// adds 3. Coincident points give a length of 0 and a NaN result.
		float lineLength = (float) Math.sqrt( (point1_.x() - point2_.x()) * (point1_.x() - point2_.x()) + 
				(point1_.y() - point2_.y()) * (point1_.y() - point2_.y()) );
		return x + Math.abs(point2_.x() - point1_.x()) * offset / lineLength;
	}

	/**
	 * 根据Y坐标和垂直偏移量求Y坐标
	 * @param y
	 * @param offset
	 * @return
	 */
	public float GetYByOffset(float y, float offset) {
		float lineLength = (float) Math.sqrt( (point1_.x() - point2_.x()) * (point1_.x() - point2_.x()) + 
				(point1_.y() - point2_.y()) * (point1_.y() - point2_.y()) );
		float direction = 1;
		// Direction is -1 when y exceeds either endpoint's y, otherwise +1.
		if(y > point1_.y()) {
			direction =-1;
		}else if(y > point2_.y()) {
			direction = -1;
		}
		return y + Math.abs(point2_.y() - point1_.y()) * direction * offset / lineLength;
	}

	public int get_mode() {
		return mode_;
	}

	public CPoint point1() {
		return point1_;
	}

	public CPoint point2() {
		return point2_;
	}

	/**
	 * 设置为两点模式的直线。
	 * @param x1 
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public void setToTwoPointsMode(float x1, float y1, float x2, float y2) {
		// Points are created once and then reused, so points obtained earlier from
		// point1()/point2() change in place.
		if(point1_ == null)
			point1_ = new CPoint();
		if(point2_ == null)
			point2_ = new CPoint();
		point1().set_x(x1);
		point1().set_y(y1);
		point2().set_x(x2);
		point2().set_y(y2);
		set_mode(LINE_MODE_TWO_POINTS);
	}
}
