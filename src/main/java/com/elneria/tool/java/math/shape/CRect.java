/*
 * Stores an axis-aligned rectangle as a corner point plus float width and height. The constructor
 * zeroes all four values, and the Set overloads and the vertex factory then fill them in.
 */
package com.elneria.tool.java.math.shape;

/**
 * 矩形类
 *
 */
public class CRect {
	private float height_, width_;
	private CPoint point_ = new CPoint();
	public CRect() {
		Set(0, 0, 0, 0);
	}

	public void Set(float x, float y, float width, float height){
		point_.set_x(x); point_.set_y(y);
		width_ = width; height_ = height;
	}

	/**
	 * Copies the other rectangle's values into this one's own point, so the two never share a
	 * point object.
	 */
	public void Set(CRect rect) {
		Set(rect.x(), rect.y(), rect.width(), rect.height());
	}

	public static void GetIntersectsRect(CRect rect, float x, float y, float width, float height){
	}

	/**
	 * 通过对角线顶点创建矩形。
	 * @param sX x坐标0。
	 * @param sY y坐标0。
	 * @param eX x坐标1。
	 * @param eY y坐标1。
	 * @return 生成矩形。
	 */
	public static CRect createByVertex(int sX, int sY, int eX, int eY) {
		// Accepts opposite corners in any order: (5,1) and (2,4) give corner (2,1), width 3 and
		// height 3.
		CRect rect = new CRect();
		rect.point_.set_x(Math.min(sX, eX));
		rect.point_.set_y(Math.min(sY, eY));
		rect.width_ = Math.abs(sX - eX);
		rect.height_ = Math.abs(sY - eY);
		return rect;
	}

	public float height() {
		return height_;
	}

	public float width() {
		return width_;
	}

	public float x(){
		return point_.x();
	}

	public float y(){
		return point_.y();
	}
}
