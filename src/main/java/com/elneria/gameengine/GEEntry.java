/*
 * Boots the engine: sets a 480x800 screen, keeps the screen lit, configures the director with the
 * FPS display off and the NORMAL_FPS interval, and starts a PlaneBattleScene as the running scene;
 * release() does nothing.
 */
package com.elneria.gameengine;

import com.norlatro.game.planebattle2.PlaneBattleScene;
import com.elneria.unityplatform.UPDevice;

/**
 * 游戏引擎入口
 * 
 */
public final class GEEntry
{
	/** 引擎初始化 */
	public static void gameEngineEntry()
	{
		UPDevice.setScreenSize(480, 800);
		UPDevice.setAlwaysLight(true);
		GEDirector pDirector = GEDirector.getInstance();
		pDirector.setDisplayFPS(false);
		pDirector.setAnimationInterval(GEDebug.NORMAL_FPS);
		pDirector.runWithScene(new PlaneBattleScene());
	}

	/** 配置所有主要资源释放 */
	public static void release()
	{
	}
}
