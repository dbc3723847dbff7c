/*
 * Single director that runs the frame loop. update() advances the tick, the shake and the running
 * and top scenes, taking several steps per call while sped up. draw() renders the running scene
 * and then the top scene under a shared shake offset. runWithScene swaps the running scene: it
 * unregisters the old scene's touch listener, frees the old scene, initialises the new one and
 * flags the switch so the next update step is skipped. All three methods lock the director, so a
 * scene switch cannot interleave with a frame.
 */
package com.elneria.gameengine;

import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.ndk.Font2Manager;
import com.elneria.unityplatform.sound.UPSoundManager;
import com.elneria.unityplatform.touch.UPTouchInputManager;
import com.elneria.unityplatform.touch.UPTouchListener;

/**
 * 游戏引擎调度导演类
 * 
 */
public class GEDirector
{
	/* 单例模式,保证只有一个导演 */
	private static GEDirector instance;

	/** 顶级场景，一般为资源加载屏，提示窗，等不常改变的场景 */
	private GEScene topScene;

	/** 当前调度的场景（游戏可绘制、逻辑处理地方） */
	private GEScene runningScene;

	/** 屏幕方向——0:竖立; 1:垂直翻转竖立; 2:向右横放; 3:向左横放; */
	public static final int DEVICE_ORIENTATION_PORTRAIT = 0;
	public static final int DEVICE_ORIENTATION_PORTRAIT_UPSIDE_DOWN = 1;
	public static final int DEVICE_ORIENTATION_LAND_SCAPE_RIGHT = 2;
	public static final int DEVICE_ORIENTATION_LAND_SCAPE_LEFT = 3;
	/**
	 * Holds one of the four orientation codes above and is read by ValidRectForOrientation.
	 */
	private int deviceOrientation;

	/** 当前帧率间隔 */
	private int animationInterval;

	/** 是否显示FPS值 */
	private boolean isDisplayFPS;

	/** 场景切换标记 */
	public boolean isNewScene;

	/** 加速倍率 */
	private int speedUpInterval;

	/** 当前时刻 */
	private int tick;

	/** 震动时间 */
	private int shakeTime;

	/** 震动范围 */
	private int shakeRangeHorizontal, shakeRangeVertical;

	/** 获取导演 */
	public static GEDirector getInstance()
	{
		// Built lazily on first request; after release() the next call builds a fresh director
		// with a new top scene.
		if (instance == null)
			instance = new GEDirector();
		return instance;
	}

	/** 资源释放 */
	public static void release()
	{
		instance = null;
	}

	/** 构造函数 */
	private GEDirector()
	{
		topScene = new GEScene();
		// The top scene is moved to the ready state here, so it draws and updates from the first
		// frame without going through runWithScene.
		topScene.internalInit();
		isDisplayFPS = false;
		animationInterval = 0;
		speedUpInterval = 1;
		isNewScene = false;
		deviceOrientation = DEVICE_ORIENTATION_PORTRAIT;
		runningScene = null;
	}

	/**
	 * In portrait the rect is flipped vertically, y' = screenHeight - (y + height); for example,
	 * with height 800, y = 100 and h = 50 gives y' = 650. Landscape-right also swaps the axes and
	 * the width and height. The other two orientations leave the rect unchanged.
	 */
	public void ValidRectForOrientation(UPRect pRect)
	{
		if (deviceOrientation == DEVICE_ORIENTATION_PORTRAIT)
			pRect.set(pRect.x(), UPDevice.getScreenHeight() - (pRect.y() + pRect.height()), pRect.width(), pRect.height());
		else if (deviceOrientation == DEVICE_ORIENTATION_LAND_SCAPE_RIGHT)
			pRect.set(UPDevice.getScreenHeight() - (pRect.y() + pRect.height()), UPDevice.getScreenWidth() - (pRect.x() + pRect.width()), pRect.height(), pRect.width());
	}

	/** 清理震动效果 */
	public void clearShake()
	{
		shakeRangeHorizontal = 0;
		shakeRangeVertical = 0;
		shakeTime = 0;
	}

	/** 绘制函数 */
	public void draw(UPGraphics g)
	{
		synchronized (this)
		{
			g.fullScreenClip();
			g.push();
			{
				// Under shake, the whole frame is offset, and update() flips the offset's sign
				// each step so the screen jitters back and forth.
				if (shakeTime > 0)
					g.translate2D(shakeRangeHorizontal, shakeRangeVertical);
				if (runningScene != null && runningScene.isVisable())
					runningScene.internalDraw(g);
				// The top scene is drawn last, so loading screens and prompts cover the game
				// scene.
				if (topScene != null && topScene.isVisable())
					topScene.internalDraw(g);
			}
			g.pop();
		}
	}

	/** 获取刷新率 */
	public int getAnimationInterval()
	{
		return animationInterval;
	}

	/** 获取正在运行的场景 */
	public GEScene getRunningScene()
	{
		return runningScene;
	}

	/** 获取当前时刻 */
	public int getTick()
	{
		return tick;
	}

	/** 获取顶级场景 */
	public GEScene getTopScene()
	{
		return topScene;
	}

	/** 游戏后台函数 */
	public void hideNotify()
	{
		if (runningScene != null)
			runningScene.hideNotify();
		if (topScene != null)
			topScene.hideNotify();
	}

	/** 是否显示帧率 */
	public boolean isDisplayFPS()
	{
		return isDisplayFPS;
	}

	/** 释放当前调度的场景 */
	public void releaseRunScene()
	{
		// The running scene must not be null here.
		runningScene.free();
		runningScene = null;
	}

	/** 释放顶级场景 */
	public void releaseTopScene()
	{
		if (topScene != null)
		{
			topScene.free();
			topScene = null;
		}
	}

	/** 切换场景 */
	public void runWithScene(GEScene pScene)
	{
		synchronized (this)
		{
			clearShake();
			// Passing the scene that is already running skips the unregister and the free, but
			// fonts are still freed and the scene is re-initialised.
			if (runningScene != null && runningScene != pScene)
			{
				if (runningScene instanceof UPTouchListener)
				{
					UPTouchListener pListener = (UPTouchListener) runningScene;
					UPTouchInputManager.getInstance().unRegistListeners(pListener);
				}
				releaseRunScene();
			}
			Font2Manager.getInstance().freeAll();
			System.gc();
			runningScene = pScene;
			// internalInit only moves a free scene to ready. Setting isNewScene makes the next
			// update step consume the flag and stop, so the new scene draws before it is first
			// updated.
			runningScene.internalInit();
			isNewScene = true;
		}
	}

	/** 设置刷新率 */
	public void setAnimationInterval(int pAnimationInterval)
	{
		animationInterval = pAnimationInterval;
	}

	/** 设置屏幕方向 */
	public void setDeviceOrientation(int pDeviceOrientation)
	{
		deviceOrientation = pDeviceOrientation;
	}

	/** 设置是否显示FPS值 */
	public void setDisplayFPS(boolean isDisplayFPS)
	{
		this.isDisplayFPS = isDisplayFPS;
	}

	/** 设置当前时刻 */
	public void setTick(int pTick)
	{
		tick = pTick;
	}

	/** 设置震动信息 */
	public void shake(int pRangeHorizontal, int pRangeVertical, int pTime)
	{
		shakeRangeHorizontal = pRangeHorizontal;
		shakeRangeVertical = pRangeVertical;
		shakeTime = pTime;
	}

	/** 游戏后台恢复 */
	public void showNotify()
	{
		if (runningScene != null)
			runningScene.showNotify();
		if (topScene != null)
			topScene.showNotify();
	}

	/** 设置当前游戏加速效果 */
	public void speedUp()
	{
		// Each call adds one extra step per update() call; for example, after two calls each frame
		// runs three steps until stopSpeedUp.
		speedUpInterval++;
	}

	/** 清空当前加速效果 */
	public void stopSpeedUp()
	{
		speedUpInterval = 1;
	}

	/** 逻辑循环函数 */
	public void update()
	{
		synchronized (this)
		{
			// 加速效果
			for (int i = 0; i < speedUpInterval; i++)
			{
				// The tick wraps to 0 once it passes 9999999, so it never grows past that bound.
				if (++tick > 9999999)
					tick = 0;
				if (isNewScene)
				{
					isNewScene = false;
					// The break also skips the sound update for this call, and any remaining
					// sped-up steps are dropped.
					break;
				}
				else
				{
					// 震动处理
					if (shakeTime > 0)
					{
						shakeTime--;
						shakeRangeHorizontal = -shakeRangeHorizontal;
						shakeRangeVertical = -shakeRangeVertical;
					}
					// 更新导演调度的场景
					if (runningScene != null)
						runningScene.internalUpdate();
					if (topScene != null)
						topScene.internalUpdate();
				}
				// Runs once per step, so speed-up advances sound timing along with the scenes.
				UPSoundManager.getInstance().update();
			}
		}
	}
}
