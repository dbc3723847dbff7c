package com.elneria.gameengine.camera;

import com.elneria.gameengine.GENode;
import com.elneria.unityplatform.UPDevice;

/**
 * 相机：模拟镜头，在镜头框内显示场景的图像，而框外的部分不显示。
 * 更形象的说，GECamera就像你拿着一个照相机，猛一看，相机的取像框都没有移动，但其中内容是在随着你的移动而改变的
 * 我们做的引擎，相机主要做水平或垂直方向的移动，方便玩家能够了解大场景中的更多信息
 * 
 */
public class GECamera extends GENode {

	/** 镜头监听器 */
	protected GECameraListener	cameraListener;
	/** 可移动的距离限制（如果这个值为0，则不可以移动） */
	protected float				limitWidth, limitHeight;

	/**
	 * 获取镜头监听器
	 * 
	 * @return 返回镜头监听器
	 */
	public GECameraListener getCameraListener() {
		return cameraListener;
	}

	/**
	 * 获取最下方的绝对坐标
	 * 
	 * @return 返回绝对坐标值
	 */
	public float getDownLimit() {
		return (limitHeight + UPDevice.getScreenHeight());
	}

	/**
	 * 获取最右方的绝对坐标
	 * 
	 * @return 返回绝对坐标值
	 */
	public float getRightLimit() {
		// The limit caps the camera's top-left corner, so the far edge adds one screen: a limit of
		// 520 on a 480-wide screen gives 1000.
		return (limitWidth + UPDevice.getScreenWidth());
	}

	/**
	 * 初始化数据，相机的移动范围根据地图数据确定，所以必须输入地图的宽和高
	 * 
	 * @param mapWidth
	 *            地图宽度
	 * @param mapHeight
	 *            地图高度
	 */
	public void init(float mapWidth, float mapHeight) {
		// Negative sizes become 0, which keeps the camera at 0 on that axis because move clamps to
		// [0, limit].
		mapHeight = mapHeight < 0 ? 0 : mapHeight;
		mapWidth = mapWidth < 0 ? 0 : mapWidth;
		
		this.limitWidth = mapWidth;
		this.limitHeight = mapHeight;
	}

	/**
	 * 判断这个坐标对屏幕来说是否可见
	 * 
	 * @param x
	 * @param y
	 * @return 如果可见则返回真，否则返回假
	 */
	public boolean isInVisualField(float x, float y) {
		// 判断x
		if (x < getX() || x > getX() + UPDevice.getScreenWidth()) {
			// Edges are inclusive: with the camera at x 100 on a 480-wide screen, x from 100 to
			// 580 is visible.
			return false;
		}

		// 判断y
		if (y < getY() || y > getY() + UPDevice.getScreenHeight()) {
			return false;
		}

		return true;
	}

	/**
	 * 镜头移动
	 * 
	 * @param moveX
	 *            移动的距离
	 * @param moveY
	 *            移动的距离
	 */
	public void move(float moveX, float moveY) {
		// Each axis is clamped on its own.
		this.setX(this.getX() + moveX);
		if (this.getX() < 0) {
			this.setX(0);
		} else if (this.getX() > limitWidth) {
			this.setX(limitWidth);
		}

		this.setY(this.getY() + moveY);
		if (this.getY() < 0) {
			this.setY(0);
		} else if (this.getY() > limitHeight) {
			this.setY(limitHeight);
		}
	}

	/**
	 * 设置镜头监听器
	 * 
	 * @param cameraListener
	 *            镜头监听器引用
	 */
	public void setCameraListener(GECameraListener cameraListener) {
		this.cameraListener = cameraListener;
	}

	/** 相机更新，运动逻辑的处理代码 */
	@Override
	public void update() {

	}
}
