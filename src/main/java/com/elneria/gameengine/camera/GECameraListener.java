package com.elneria.gameengine.camera;

/**
 * 镜头管理器接口，通过继承此接口实现镜头管理<br>
 * 实现此接口的moveEvent方法前一定要先判断是否需要镜头随着主角运动
 */
public interface GECameraListener {
	
	/**
	 * 镜头发生移动时引发此事件
	 * 
	 * @param moveX
	 *            镜头移动的距离
	 * @param moveY
	 *            镜头移动的距离
	 */
	public void moveEvent(float moveX, float moveY);
}
