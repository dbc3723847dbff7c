package com.elneria.gameengine;

import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.unityplatform.touch.UPTouchEvent;
import com.elneria.unityplatform.touch.UPTouchListener;

//广播触碰事件
public abstract class GETouchListenerLayer extends GELayer implements
		UPTouchListener {
	protected int width;
	protected int height;
	
	// return true, then filter the event
	public abstract boolean touchDown(UPTouchEvent ev);
	// return true, then filter the event
	public abstract boolean touchMove(UPTouchEvent ev);
	// return true, then filter the event
	public abstract boolean touchUp(UPTouchEvent ev);
	
	/**
	 * The rectangle starts at the layer's x,y. Width and height are 0 until setSize is called.
	 */
	public boolean isTouchView(float x, float y) {
		return CJC_Geometry2D.isPointInRect(x, y, this.getX(), this.getY(), width, height);
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
