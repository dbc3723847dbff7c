/*
 * Base display node holding an angle, a parent link, a position and three flags (enabled,
 * updating, visible). Layers and scenes check these flags before calling draw or update, while
 * alwaysUpdate is called by GEScene regardless of them.
 */
package com.elneria.gameengine;

import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.tool.java.updateable.CUpdateAble;
import com.elneria.unityplatform.UPGraphics;

/**
 * 显示结点
 * 
 */
public class GENode implements CUpdateAble
{
	/** 结点角度 */
	protected float angle;
	/** 父亲节点 */
	protected GENode parent;
	/** 结点坐标 */
	protected UPPoint position;
	/** 是否激活 */
	protected boolean isEnable;
	/**　是否更新 */
	protected boolean isUpdate;
	/** 结点是否可见 */
	protected boolean isVisable;

	/**
	 * A new node is enabled, updating and visible, at the point UPPoint's constructor gives.
	 */
	public GENode()
	{
		position = new UPPoint();
		isEnable = true;
		isUpdate = true;
		isVisable = true;
	}

	/** 一直进行的更新 */
	public void alwaysUpdate()
	{

	}

	/** 绘制图片 */
	public void draw(UPGraphics g)
	{

	}

	/** 激活显示对象 */
	public void enable()
	{
		isEnable = true;
	}

	/** 获取显示角度 */
	public float getAngle()
	{
		return angle;
	}

	/** 获取显示对象坐标 */
	public UPPoint getPosition()
	{
		// Returns the live point, so changes made through it move the node.
		return position;
	}

	/** 显示信息-X */
	public float getX()
	{
		return position.getX();
	}

	/** 显示信息-Y */
	public float getY()
	{
		return position.getY();
	}

	/** 显示信息-Z */
	public float getZ()
	{
		return position.getZ();
	}

	/** 判断显示对象是否激活 */
	public boolean isEnable()
	{
		return isEnable;
	}

	/** 判断显示对象是否可以逻辑循环 */
	public boolean isUpdate()
	{
		return isUpdate;
	}

	/** 判断结点是否可见 */
	public boolean isVisable()
	{
		return isVisable;
	}

	/** 获取父节点 */
	public GENode parent()
	{
		return parent;
	}

	/** 设置角度 */
	public void setAngle(float angle)
	{
		this.angle = angle;
	}

	/** 设置父节点 */
	public void setParent(GENode parent)
	{
		this.parent = parent;
	}

	/** 设置节点坐标 */
	public void setPosition(float x, float y)
	{
		// Only x and y change; z keeps its value.
		position.setX(x);
		position.setY(y);
	}

	/** 设置是否可更新 */
	public void setUpdate(boolean isUpdate)
	{
		this.isUpdate = isUpdate;
	}

	/** 设置节点是否可见 */
	public void setVisable(boolean isVisable)
	{
		this.isVisable = isVisable;
	}

	/** 设置节点X坐标 */
	public void setX(float x)
	{
		position.setX(x);
	}

	/** 设置节点Y坐标 */
	public void setY(float y)
	{
		position.setY(y);
	}

	/** 设置节点Z坐标 */
	public void setZ(float z)
	{
		position.setZ(z);
	}

	/** 叫停显示对象 */
	public void unable()
	{
		// Disabled nodes are skipped by GELayer and GEScene in both draw and update.
		isEnable = false;
	}

	/** 逻辑循环 */
	public void update()
	{

	}
}
