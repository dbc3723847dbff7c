package com.elneria.unityplatform.touch;

import com.elneria.tool.java.math.shape.UPPoint;

/**
 * 触屏点
 */
public class UPTouchPoint extends UPPoint {
}
