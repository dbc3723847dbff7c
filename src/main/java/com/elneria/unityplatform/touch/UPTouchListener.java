package com.elneria.unityplatform.touch;

/**
 * 文件名 : UPTouchListener.java
 * 
 * 文件描述: 触屏监听器接口
 */
public interface UPTouchListener {
	/**
	 * 触屏按下事件
	 * @param event
	 */
	boolean touchDown(UPTouchEvent event);
	
	/**
	 * 触屏移动事件
	 * @param event
	 */
	boolean touchMove(UPTouchEvent event);
	
	/**
	 * 触屏抬起事件
	 * @param event
	 */
	boolean touchUp(UPTouchEvent event);
}
