/*
 * Turns single-finger touches into a virtual joystick and a direction code. A touch inside the
 * configured circle starts tracking; each move turns the finger's angle around the center into a
 * ball position, held to the circle's edge, and into one of four or eight direction codes.
 * Subclasses draw the base and ball and act on the direction through abstract hooks called from
 * update and draw. setRockerCircle and setRockerDir must be called before touches, because
 * dirAngle and the circle exist only after them.
 */
package com.elneria.gameengine.rocker;

import com.norlatro.tools.CJC_DebugTools;
import com.elneria.gameengine.GELayer;
import com.elneria.gameengine.GESprite;
import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.tool.java.math.shape.UPCircle;
import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.touch.UPTouchEvent;

public abstract class GERockerLayer extends GELayer {
	/**
	 * Codes run counter-clockwise from up-right at 1 to right at 8, following rising angle.
	 */
	public static final int ROCKER_DIR_NONE = 0;
	public static final int ROCKER_DIR_UP = 2;
	public static final int ROCKER_DIR_DOWN = 6;
	public static final int ROCKER_DIR_LEFT = 4;
	public static final int ROCKER_DIR_RIGHT = 8;
	public static final int ROCKER_DIR_UP_LEFT = 3;
	public static final int ROCKER_DIR_UP_RIGHT = 1;
	public static final int ROCKER_DIR_DOWN_LEFT = 5;
	public static final int ROCKER_DIR_DOWN_RIGHT = 7;
	public static final int ROCKER_FOUR_DIR = 4;
	public static final int ROCKER_EIGHT_DIR = 8;
	
	private static final double PI = Math.PI;

	private boolean is_touch_rocker = false;

	// 摇杆位置:
	private UPPoint rockerPoint = new UPPoint();
	private UPPoint touchPoint = new UPPoint();
	private int rockerDir;
	/**
	 * Upper boundary angle of each sector, built by setRockerDir.
	 */
	private short dirAngle[];

	private int record_point_id_ = -1;
	/**
	 * 操作方向
	 */
	private int direction;

	/* 摇杆配置信息 */
	/** 大圆中心点x */
	private int rCenterX = 0;
	/** 大圆中心点y */
	private int rCenterY = 0;
	/** 大圆半径 */
	private int rRadius = 0;

	protected GESprite hero;

	public GERockerLayer() {
		super();
		record_point_id_ = -1;
	}

	/**
	 * 计算方向角度
	 * 
	 * @param angle
	 */
	private void CountDirection(float angle) {
		// 演算角度，如果角度小于0，则进行正数换算
		if (angle < 0) {
			angle += 360f;
		}
		// 方向录数在4个或8个方向上进行演算
		if (angle >= dirAngle[rockerDir - 1] || angle <= dirAngle[0]) {
			// 如果角度大于最大方向的角度或者小于最小方向的角度，则方向归属到最后一个
			direction = GERockerLayer.ROCKER_EIGHT_DIR;
		} else {
			// 根据角度的值处在方向值
			for (int i = 0; i < rockerDir - 1; i++) {
				if (angle >= dirAngle[i] && angle <= dirAngle[i + 1]) {
					if (rockerDir == GERockerLayer.ROCKER_FOUR_DIR) {
						// With four directions the sector index maps to even codes, e.g. 90
						// degrees lies between 45 and 135, i is 0, giving 2, up.
						direction = 2 + i * 2;
					} else {
						// With eight directions, 90 degrees lies between 67 and 112, i is 1,
						// giving code 2, up.
						direction = i + 1;
					}
					break;
				}
			}
		}
	}

	public abstract void doControlRocker();

	/**
	 * 得到手指相对于摇杆中心在什么位置
	 * 
	 * @param startX
	 *            源位置X
	 * @param startY
	 *            源位置Y
	 * @param endX
	 *            目标位置X
	 * @param endY
	 *            目标位置Y
	 * @return 弧度
	 */
	private float getRad(float startX, float startY, float endX, float endY) {
		float a = endX - startX;
		float b = endY - startY;
		// 根据两点坐标，求得斜边，如：A2 + B2 = C2
		float c = (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
		// 两边除以斜边得到cosA的值，然后再用反三角求出原角度
		float rad = (float) Math.acos(a / c);
		// Screen y grows downward, so the sign is flipped to make angles above the center
		// positive.
		if (endY > startY) {
			rad = -rad;
		}
		return rad;
	}

	/**
	 * 根据手指相对于摇杆中心的位置，计算出摇杆球的位置
	 * 
	 * @param centerX
	 * @param centerY
	 * @param R
	 * @param rad
	 */
	private void getXY(float centerX, float centerY, float R, float rad) {
		float x = (float) (R * Math.cos(rad) + centerX);
		// 此处用于控制方向
		float y = -(float) (R * Math.sin(rad)) + centerY;
		rockerPoint.set(x, y);
	}

	private boolean isHaveRecordPoint() {
		return record_point_id_ != -1;
	}

	private float toDegrees(float rad) {
		return (float) (rad * 180.0 / PI);
	}

	public abstract void paintRockerBack(UPGraphics g);

	public abstract void paintRockerFront(UPGraphics g, float x, float y);

	public abstract void restoreSpriteState();

	public int getDirection() {
		return direction;
	}

	public void initRocker() {
		// Returns the ball to the center and clears the direction.
		rockerPoint.set(rCenterX, rCenterY);// 将摇杆的中心点初始化为所设定的摇杆中心点
		this.direction = GERockerLayer.ROCKER_DIR_NONE;
		record_point_id_ = -1;
		is_touch_rocker = false;
	}

	public void setRockerCircle(UPCircle c) {
		rCenterX = (int) c.getX();
		rCenterY = (int) c.getY();
		rRadius = (int) c.getR();
		rockerPoint.set(c.getX(), c.getY());
	}

	public void setRockerDir(int rockerDirs) {
		this.rockerDir = rockerDirs;
		dirAngle = new short[rockerDir];
		// 计算每个方向的角度
		int d = 360 / rockerDir;
		float halfAngle = (float) (d / 2.0);

		for (int i = 0; i < rockerDir; i++) {
			dirAngle[i] = (short) ((d * i) + halfAngle);
		}
	}

	public void set_hero(GESprite sprite) {
		this.hero = sprite;
	}

	@Override
	public boolean touchDown(final UPTouchEvent e) {
		UPPoint point = e.getPointAt(0);
		if (CJC_Geometry2D.isPointInCircle(point.getX(), point.getY(),
				rCenterX, rCenterY, rRadius)) {
			rockerPoint.set(point.getX(), point.getY());
			is_touch_rocker = true;
		} else {
			// A touch outside the circle resets the stick, so later moves are ignored until the
			// next touch inside it.
			initRocker();
		}
		if (is_touch_rocker) {
			CountDirection(
					toDegrees(getRad(rCenterX, rCenterY, rockerPoint.getX(), rockerPoint.getY())));
		}
		return true;
	}

	@Override
	public boolean touchMove(UPTouchEvent e) {
		boolean result = false;
		UPPoint point = e.getPointAt(0);
		if (is_touch_rocker) {
			touchPoint.set(point.getX(), point.getY());
			// 第一步,计算角度,要确定摇杆在什么角度,首先得确定手指在什么角度
			float rad = getRad(rCenterX, rCenterY, touchPoint.getX(),
					touchPoint.getY());
			float degrees = toDegrees(rad);

			if (CJC_Geometry2D.isPointInCircle(touchPoint.getX(),
					touchPoint.getY(), rCenterX, rCenterY, rRadius)) {
				rockerPoint.set(touchPoint.getX(), touchPoint.getY());
			} else {
				// Outside the circle the ball is held to the edge along the finger's angle.
				getXY(rCenterX, rCenterY, rRadius, rad);
			}

			// 根据角度计算方向
			CountDirection(degrees);
			result = true;
		}
		return result;
	}

	@Override
	public boolean touchUp(UPTouchEvent e) {
		CJC_DebugTools.println("rocker layer touch up!");
		// Subclass restores sprite state before the stick is cleared.
		restoreSpriteState();
		initRocker();
		return true;
	}

	@Override
	public void update() {
		doControlRocker();
	}

	@Override
	public void draw(UPGraphics graphics) {
		paintRockerBack(graphics);
		paintRockerFront(graphics, rockerPoint.getX(), rockerPoint.getY());
	}
}
