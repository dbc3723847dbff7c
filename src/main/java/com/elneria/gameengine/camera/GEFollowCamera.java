package com.elneria.gameengine.camera;

import com.elneria.gameengine.GESprite;

/**
 * 跟随镜头(工厂类继承GECamera的属性，方法如下：<br>
 * GEFollowCamera.create(watchObject, moveLimitWidth, moveLimitHeight, horizontalOffset, verticalOffset);跟随镜头，横向，纵向都可以动<br>
 * GEFollowCamera.createHorizontalWatchCamera(watchObject, moveLimitWidth, horizontalOffset);横向滚动的跟随镜头<br>
 * GEFollowCamera.create(speed, cameraTopY)纵向滚屏的镜头<br>
 * )。
 *
 */
public class GEFollowCamera extends GECamera {
	/** 默认平移速率 */
	private static final float	DEFAULT_SPEED	= 20;
	/** 是否跟随水平方向 */
	private boolean				isFollowHorizontal;
	/** 是否跟随纵向方向 */
	private boolean				isFollowVertical;
	/** 镜头是否是自动纵向滚动 */
	private boolean				isRollVertical;
	/** 上述情况下镜头的移动速度 */
	private float				speed;
	/** 横向方向移动速率 */
	private float				horizontalSpeed	= DEFAULT_SPEED;
	/** 纵向方向移动速率 */
	private float				verticalSpeed	= DEFAULT_SPEED;
	/** 要跟随的精灵对象 */
	private GESprite			objective;
	/** 横向方向跟随的偏移量 */
	private float				horizontalFollowOffset;
	/** 纵向方向跟随的偏移量 */
	private float				verticalFollowOffset;
	/** 镜头横向移动的下限 */
	private float				cameraMoveDistance;
	/** 是否锁定镜头 */
	private boolean				isLock			= false;
	/** 锁屏时，镜头可以向横向移动的范围的最小值 */
	private float				lockHorizontalMinLimit;
	/** 锁屏时，镜头可以向横向移动的范围的最大值 */
	private float				lockHorizontalMaxLimit;
	/** 锁屏时，镜头可以向纵向移动的范围的最小值 */
	private float				lockVerticalMinLimit;
	/** 锁屏时，镜头可以向纵向移动的范围的最大值 */
	private float				lockVerticalMaxLimit;

	/**
	 * Instances come only from the static factories, which decide which follow and roll modes are
	 * on.
	 */
	private GEFollowCamera() {

	};
	
	/**
	 * 自动纵向滚动的镜头
	 * 
	 * @param speed
	 *            镜头移动的速度
	 * @param cameraTopY
	 *            镜头开始的位置
	 * @return 纵向滚动相机
	 */
	public static GEFollowCamera create(float speed, float cameraTopY) {
		// No objective is set and both follow flags stay false, so update never reads it and only
		// the roll branch moves this camera.
		GEFollowCamera camera = new GEFollowCamera();
		
		camera.speed = speed;
		camera.setY(cameraTopY);
		camera.isRollVertical = true;
		
		return camera;
	}
	
	/**
	 * 横向、纵向都跟随观察对象的相机
	 * 
	 * @param watchObject
	 *            要观察的对象
	 * @param mapWidth
	 *            横向移动的限制
	 * @param mapHeight
	 *            纵向移动的限制
	 * @param horizontalOffset
	 *            横向方向跟随的偏移量
	 * @param verticalOffset
	 *            纵向方向跟随的偏移量
	 * @return 跟随相机
	 */
	public static GEFollowCamera create(GESprite watchObject, float mapWidth,
			float mapHeight, float horizontalOffset, float verticalOffset) {
		GEFollowCamera camera = new GEFollowCamera();
		
		// Limits are assigned directly, not through init, so negative values are not clamped here.
		camera.limitWidth = mapWidth;
		camera.limitHeight = mapHeight;
		
		camera.isFollowHorizontal = true;
		camera.isFollowVertical = true;
		camera.objective = watchObject;
		
		camera.horizontalFollowOffset = horizontalOffset;
		camera.verticalFollowOffset = verticalOffset;
		
		return camera;
	}
	
	/**
	 * 要观察的是水平方向的相机
	 * 
	 * @param watchObject
	 *            要观察的对象
	 * @param mapWidth
	 *            横向移动的限制
	 * @param horizontalOffset
	 *            横向方向跟随的偏移量
	 * @return 横向跟随相机
	 */
	public static GEFollowCamera createHorizontalWatchCamera(
			GESprite watchObject, float mapWidth, float horizontalOffset) {
		GEFollowCamera camera = new GEFollowCamera();
		
		// limitHeight stays 0 and vertical follow is off, so update never moves this camera
		// vertically through following.
		camera.limitWidth = mapWidth;
		
		camera.isFollowHorizontal = true;
		camera.isFollowVertical = false;
		camera.objective = watchObject;
		
		camera.horizontalFollowOffset = horizontalOffset;
		
		return camera;
	}

	/**
	 * 获取镜头横向移动的下限
	 * 
	 * @return 返回镜头横向移动的下限
	 */
	public float getCameraMoveDistance() {
		return cameraMoveDistance;
	}

	/**
	 * 获取镜头跟随对象x方向的偏移(单位：像素)
	 * 
	 * @return 返回镜头跟随对象x方向的偏移
	 */
	public float getObjectiveOffsetX() {
		return horizontalFollowOffset;
	}

	/**
	 * 获取镜头跟随对象y方向的偏移(单位：像素)
	 * 
	 * @return 返回镜头跟随对象y方向的偏移
	 */
	public float getObjectiveOffsetY() {
		return verticalFollowOffset;
	}

	/**
	 * 获取当前镜头锁定状态
	 * 
	 * @return 如果锁定则返回真，否则返回假
	 */
	public boolean isLock() {
		return isLock;
	}

	/**
	 * 锁定镜头（镜头只能在指向的范围内移动）
	 * 
	 * @param minLimitX
	 *            可以向横向移动的范围的最小值
	 * @param maxLimitX
	 *            可以向横向移动的范围的最大值
	 * @param minLimitY
	 *            可以向纵向移动的范围的最小值
	 * @param maxLimitY
	 *            可以向纵向移动的范围的最大值
	 */
	public void lock(float minLimitX, float maxLimitX, float minLimitY,
			float maxLimitY) {
		// Each axis is validated on its own, so one can take effect while the other is ignored.
		lockHorizontal(minLimitX, maxLimitX);
		
		lockVertical(minLimitY, maxLimitY);
	}

	/**
	 * 仅锁定镜头横向运动的范围
	 * 
	 * @param minLimitX
	 *            可以向横向移动的范围的最小值
	 * @param maxLimitX
	 *            可以向横向移动的范围的最大值
	 */
	public void lockHorizontal(float minLimitX, float maxLimitX) {
		// An out-of-range request is ignored entirely; isLock and the previous limits stay as they
		// were.
		if (minLimitX < 0 || maxLimitX > limitWidth) {
			return;
		}
		
		// A fresh lock leaves the vertical range at its default until lockVertical sets it.
		if (!isLock) {
			lockVerticalMinLimit = 0;
			lockVerticalMaxLimit = limitHeight;
		}
		isLock = true;
		
		// Stored shifted by the follow offset, e.g. minLimitX 300 with offset 100 gives 200;
		// lockVertical stores its limits unshifted.
		this.lockHorizontalMinLimit = minLimitX - horizontalFollowOffset;
		this.lockHorizontalMaxLimit = maxLimitX - horizontalFollowOffset;
	}

	/**
	 * 仅锁定镜头纵向运动的范围
	 * 
	 * @param minLimitY
	 *            可以向纵向移动的范围的最小值
	 * @param maxLimitY
	 *            可以向纵向移动的范围的最大值
	 */
	public void lockVertical(float minLimitY, float maxLimitY) {
		if (minLimitY < 0 || maxLimitY > limitHeight) {
			return;
		}

		// A fresh lock leaves the horizontal range at its default until lockHorizontal sets it.
		if (!isLock) {
			lockHorizontalMinLimit = cameraMoveDistance;
			lockHorizontalMaxLimit = limitWidth;
		}
		isLock = true;
		lockVerticalMinLimit = minLimitY;
		lockVerticalMaxLimit = maxLimitY;
	}

	/**
	 * 解锁相机
	 */
	public void unlock() {
		// After unlocking, the camera cannot scroll left of the locked minimum, because update
		// uses cameraMoveDistance as the lower X bound.
		isLock = false;
		// 以锁定时的横向下限作为之后的横向移动下限
		cameraMoveDistance = lockHorizontalMinLimit;
	}

	@Override
	public void update() {
		// 相机的移动范围为默认
		float minX = cameraMoveDistance;
		float maxX = limitWidth;
		float minY = 0;
		float maxY = limitHeight;

		// 如果相机锁定了，则改变相机的移动范围
		if (isLock) {
			minX = lockHorizontalMinLimit;
			maxX = lockHorizontalMaxLimit;
			minY = lockVerticalMinLimit;
			maxY = lockVerticalMaxLimit;
			// A camera still at x 0 when locked keeps 0 as its lower bound instead of being moved
			// toward the locked minimum.
			if (getX() == 0) {
				minX = 0;
			}
		}
		float disanceX = 0;
		// 处理横向的移动
		if (isFollowHorizontal) {
			float oldX = getX();
			float tempX = objective.getX() - horizontalFollowOffset;
			// 如果超出下限
			if (tempX < minX) {
				tempX = minX;
			}
			// 如果超出上限
			else if (tempX > maxX) {
				tempX = maxX;
			}
			// The target is clamped first, then the step is capped at horizontalSpeed: going from
			// x 0 toward 150 at speed 20, the camera moves 20 per update and arrives on the 8th.
			float dx = tempX - getX();
			// 如果移动距离大于速度上限
			if (dx > horizontalSpeed) {
				dx = horizontalSpeed;
			}
			// 如果移动距离小于速度下限
			else if (dx < -horizontalSpeed) {
				dx = -horizontalSpeed;
			}
			// 设置移动值
			setX(getX() + dx);
			// This is the actual change, so a step cut by clamping or speed reports only what
			// really moved.
			disanceX = getX() - oldX;
		}
		// 处理纵向的移动
		float disanceY = 0;
		if (isFollowVertical) {
			float oldY = getY();
			float tempY = objective.getY() - verticalFollowOffset;
			// 如果超出下限
			if (tempY < minY) {
				tempY = minY;
			}
			// 如果超出上限
			else if (tempY > maxY) {
				tempY = maxY;
			}
			float dy = tempY - getY();
			// 如果移动距离大于速度上限
			if (dy > verticalSpeed) {
				dy = verticalSpeed;
			}
			// 如果移动距离小于速度下限
			else if (dy < -verticalSpeed) {
				dy = -verticalSpeed;
			}
			// 设置移动值
			setY(getY() + dy);
			disanceY = getY() - oldY;
		}

		if (isRollVertical) {
			// Rolling moves up by speed each update and stops at 0; this motion is not added to
			// disanceY, so the listener is not told about it.
			setY(getY() - speed);
			if (getY() <= 0) {
				setY(0);
			}
		}

		// 通知监听器镜头的移动距离
		if (null != cameraListener && (disanceX != 0 || disanceY != 0)) {
			// Called only when a followed axis actually moved.
			cameraListener.moveEvent(disanceX, disanceY);
		}
	}
}
