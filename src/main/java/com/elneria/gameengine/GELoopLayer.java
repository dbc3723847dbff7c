/*
 * Tiles one element across a view and scrolls it. init fixes the view and element sizes and which
 * axes repeat, roll shifts the offsets, and draw repeats elementDraw from those offsets. On a
 * repeating axis the offset is kept within one element, so the tiles wrap. On a fixed axis only
 * one element is drawn, and its offset grows without bound. Subclasses supply elementDraw, and
 * GELayer's own drawing follows the tiles.
 */
package com.elneria.gameengine;

import com.elneria.unityplatform.UPGraphics;

/**
 * 循环层：一个元素在视图中重复绘制并卷动
 */
public class GELoopLayer extends GELayer
{
	/** 视图大小 */
	protected int viewWidth;
	protected int viewHeight;
	/** 元素大小 */
	protected int elementWidth;
	protected int elementHeight;
	/** 是否水平、垂直循环 */
	protected boolean isLoopHorizontal;
	protected boolean isLoopVertical;
	/** 卷动偏移 */
	protected int offsetX;
	protected int offsetY;

	/** 初始化 */
	public void init(int x, int y, int viewWidth, int viewHeight, int elementWidth, int elementHeight,
			boolean loopHorizontal, boolean loopVertical)
	{
		// Offsets restart at zero on each init, so a reused layer loses its scroll.
		setPosition(x, y);
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.elementWidth = elementWidth;
		this.elementHeight = elementHeight;
		this.isLoopHorizontal = loopHorizontal;
		this.isLoopVertical = loopVertical;
		offsetX = 0;
		offsetY = 0;
	}

	/** 卷动，循环的方向按元素大小取模 */
	public void roll(int dx, int dy)
	{
		offsetX += dx;
		offsetY += dy;
		if (isLoopHorizontal)
		{
			// floorMod keeps the result in [0, elementWidth) even for negative sums: with width
			// 100, offset 30 and dx -50 the sum is -20, which is stored as 80. A zero element size
			// on a repeating axis makes floorMod throw ArithmeticException.
			offsetX = Math.floorMod(offsetX, elementWidth);
		}
		if (isLoopVertical)
		{
			offsetY = Math.floorMod(offsetY, elementHeight);
		}
	}

	/** 绘制一个元素，由子类实现 */
	public void elementDraw(UPGraphics g)
	{
	}

	/** 绘制函数：元素铺满视图后绘制显示对象 */
	public void draw(UPGraphics g)
	{
		// With an offset, a looping axis starts one element earlier so the gap is covered.
		int startX = (isLoopHorizontal && offsetX > 0) ? offsetX - elementWidth : offsetX;
		// Example: with width 100 and offsetX 30, startX is -70, so tiles land at -70, 30, 130 and
		// so on, and the strip left of 30 is filled.
		int startY = (isLoopVertical && offsetY > 0) ? offsetY - elementHeight : offsetY;
		for (int y = startY; y < viewHeight; y += elementHeight)
		{
			for (int x = startX; x < viewWidth; x += elementWidth)
			{
				// push and pop confine each translate to one tile, so positions do not add up
				// across iterations.
				g.push();
				g.translate2D(x, y);
				elementDraw(g);
				g.pop();
				// On a fixed axis the loop stops after one element; if that element starts at or
				// past the view edge, nothing is drawn on that axis.
				if (!isLoopHorizontal)
					break;
			}
			if (!isLoopVertical)
				break;
		}
		super.draw(g);
	}
}
