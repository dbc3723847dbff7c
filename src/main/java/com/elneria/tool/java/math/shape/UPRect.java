/*
 * Keeps a rectangle as a corner point plus float width and height. Both constructors and the
 * copying Set all route through set, so only set writes the fields.
 */
package com.elneria.tool.java.math.shape;

public class UPRect {
	private float height_, width_;
	private UPPoint point_ = new UPPoint();

	public UPRect() {
		set(0, 0, 0, 0);
	}

	/**
	 * Width and height are stored as given, with no check for negative values and no swapping of
	 * corners.
	 */
	public UPRect(float x, float y, float width, float height) {
		set(x, y, width, height);
	}

	public static void GetIntersectsRect(UPRect rect, float x, float y, float width, float height){
	}

	public float height() {
		return height_;
	}

	/**
	 * 设置矩形大小区域。
	 *
	 * @param x 起点x坐标。
	 * @param y 起点y坐标。
	 * @param width 宽。
	 * @param height 高。
	 */
	public void set(float x, float y, float width, float height){
		point_.setX(x); point_.setY(y);
		width_ = width; height_ = height;
	}

	public void Set(UPRect rect) {
		set(rect.x(), rect.y(), rect.width(), rect.height());
	}

	public float width() {
		return width_;
	}

	public float x(){
		return point_.getX();
	}

	public float y(){
		return point_.getY();
	}
}
