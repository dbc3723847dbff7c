/*
 * Compile-time switches for cheats and debug overlays, plus the refresh settings; GEEntry passes
 * NORMAL_FPS to the director as its animation interval.
 */
package com.elneria.gameengine;

/**
 * 调试及版本开关
 * 
 */
public final class GEDebug
{
	/** 是否开启作弊 */
	public static final boolean IS_CHEAT = false;

	/** 游戏内资源文件路径 */
	public static final String GAME_CLASS_RES_PATH = "/";

	/** 游戏帧率 */
	private static final int FPS = 48;

	/** 普通刷新间隔 */
	public static final int NORMAL_FPS = 20;

	/** 加速刷新间隔 */
	public static final int FPS_SPEED_UP = 10;

	/** 是否显示地图瓦片 */
	public static final boolean IS_SHOW_TILE = false;

	/** 是否开启卡马克缓冲 */
	public static final boolean IS_CARMACK_BUFFER_ABLE = false;

	/** 是否显示碰撞区域 */
	public static final boolean IS_SHOW_BOX = false;

	/** 是否显示摇杆关联区域 */
	public static final boolean IS_SHOW_ROCKER_LIFMIT_RECT = false;

	/** 是否打开摄像机信息 */
	public static final boolean IS_SHOW_CAMERA_INFO = false;

	/** 是否显示阴影 */
	public static final boolean IS_SHOW_SHADOW = true;

	/** 是否显示可视碰撞框 */
	public static final boolean IS_SHOW_VISABLE_BOX = false;

	/** 是否显示模块区域 */
	public static final boolean IS_SHOW_MODULE_RECT = false;

	/**
	 * Off, like most display switches here; as a compile-time constant, code guarded by it can be
	 * dropped at build time.
	 */
	public static final boolean IS_SHOW_ROAD_POINT = false;

}
