package com.elneria.gameengine.gm.frameanimation;

import com.elneria.gameengine.gm.frameanimation.position.GMFrameAnimationPositionSprite;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.unityplatform.UPDebugTools;
import com.elneria.unityplatform.UPGraphics;

/**
 * <pre>
 * 游戏引擎的动作执行单元，引擎读取动作编辑模块所编辑的动作，然后在引擎的主循环中绘制出来。
 * 一套动画数据一般创建一个该类即可，该类的实例中包含一套动画的控制引擎（播放/逆播/绘制/停止）<br>
 * <br>
 * 逻辑：<br>
 * 判断是否播放完毕->更新最大可视矩阵->根据传递进来的动作id播放动画。<br>
 * <br>
 * 停顿方法：<br>
 * 1.不播放任何动画<br>
 * 2.播放循环次数为0<br>
 * 3.传过来的动作是-1或者当前动作<br>
 * 4.传过来的的动作id失效<br>
 * </pre>
 */
public class GMActor {
	/** 帧延时的倍数 */
	private static final int		SCALE						= 3;
	/** 碰撞盒数量 */
	public static final int			VISABLE_BOXS_NUM			= 2 * 2;

	/** 可视碰撞盒索引:不翻转 */
	private static final int		VISABLE_NONE_FLIP_INDEX		= 0;
	/** 可视碰撞盒索引:水平和垂直都翻转 */
	private static final int		VISABLE_FLIP_ALL_INDEX		= 1;
	/** 可视碰撞盒索引:水平翻转 */
	private static final int		VISABLE_FLIPX_INDEX			= 2;
	/** 可视碰撞盒索引:垂直翻转 */
	private static final int		VISABLE_FLIPY_INDEX			= 3;
	/** 帧同步延时计数 */
	private int						delayCount;
	/** 当前帧需要额外增加的帧延时 */
	private int						increaseDelay;
	/** 当前动作的帧索引 */
	private int						currentFrameIndex;
	/** 当前动作索引 */
	private int						currentActionIndex;
	/** 临时存储loopOffset,用来对loopOffset作不同处理 */
	private int						preLoopOffset;
	/** 播放动画的循环数,每数一次就减一 */
	private int						loopOffset;
	/** 是否正在播放动画 */
	private boolean					isPlaying;
	/** 逻辑停止控制，当这个变量为真时，正序播放不执行任何逻辑，也就是说，这个角色的动作就将被静止 */
	private boolean					isPause;
	/** 播放的动画是否结束 */
	private boolean					isActionOver;
	/** 是否正序播放，所有动作默认为正序播放 */
	private boolean					isOrdinal;
	/** 是否水平翻转 */
	private boolean					isFlipX;
	/** 是否垂直翻转 */
	private boolean					isFlipY;
	/**
	 * <pre>
	 * 用来记录角色的最大可视矩阵
	 * 当变更动作或者翻转时，矩阵需要重新调整
	 * </pre>
	 */
	private UPRect					maxVisableRect;
	/** 动画数据 */
	private GMAnimation				animation;

	/** 默认构造器 */
	public GMActor() {
		delayCount          = 0;
		increaseDelay       = 0;
		currentFrameIndex   = 0;
		// -1 means no action is current; animation stays null here until setAnimation is called.
		currentActionIndex  = -1;
		preLoopOffset       = 0;
		loopOffset          = 0;
		isPlaying           = false;
		isPause             = false;
		isActionOver        = false;
		isOrdinal           = true;
		isFlipX             = false;
		isFlipY             = false;
		maxVisableRect      = null;
	}

	/**
	 * 构造器，需要传入动画数据
	 * 
	 * @param animation
	 *            动画数据
	 */
	public GMActor(GMAnimation animation) {
		this();

		this.animation = animation;
	}

	/**
	 * 检测动作id是否有标志位
	 * 
	 * @param actionIndex
	 *            需要检测的动作id
	 * @return 有则返回真，否则返回假
	 */
	private boolean checkActionIdTag(int actionIndex) {
		// 判断是否包含有意义的标志位(高8位为12),没有则表示非法
		boolean isValid = true;
		
		// Only the bits from 24 up are compared, so bits 16 to 23 are ignored, and getActionIndex
		// keeps just the low 16 bits.
		if ((actionIndex >> 24) != 12) {
			isValid = false;
			System.out.println("This is not valid action!!!!!");
		}

		return isValid;
	}

	/** 判断动作是否播放完毕,这个动作是针对循环或恢复播放的 */
	private void checkActionOver() {
		// 1.针对正序
		if (isOrdinal) {
			// 如果当前帧不是第一帧
			if (currentFrameIndex != 0) {
				// This method only ever clears isActionOver; the update methods set it true at a
				// wrap or when the loops run out.
				isActionOver = false;
				return;
			}
			// 如果当前帧是第一帧,但是帧延时未结束
			if (currentFrameIndex == 0 && delayCount > 0) {
				isActionOver = false;
				return;
			}
		}
		// 2.按最后一帧判断
		int frameNum = animation.getFrameCount(currentActionIndex);
		// 如果当前帧不是最后一帧
		if (currentFrameIndex != frameNum - 1) {
			isActionOver = false;
		}
		// 如果当前帧是最后一帧,但是帧延时未结束
		else if (currentFrameIndex == frameNum - 1 && delayCount > 0) {
			isActionOver = false;
		}
	}

	/**
	 * 根据动作的索引返回动作id,方便统一以id格式操作。
	 * 
	 * @param actionIndex
	 *            所要播放的动作的索引
	 * @return 返回值是这个动作组的动作id.即[index_tag,actionIndex]
	 */
	public static int makeAction(int actionIndex) {
		// The tag 12 sits in bits 24 and up and the index in the low 16 bits, e.g. makeAction(5)
		// is 0x0C000005; indices above 0xffff wrap.
		return 0xc000000 | (actionIndex & 0xffff);
	}

	/** 重置动作结束信号量 */
	private void resetActionOver() {
		isPlaying = false;
		isActionOver = false;
	}

	/**
	 * 设置动作结束信号
	 * 
	 * @param overState
	 *            真代表结束
	 */
	private void setActionOver(boolean overState) {
		if (overState) {
			isPlaying = false;
			isActionOver = true;
		} else {
			isPlaying = true;
			isActionOver = false;
		}
	}

	/**
	 * 更新最大可视矩阵,这个数据是用来做精灵的可视区域判断依据
	 * 
	 * @param actionIndex
	 *            动作索引
	 */
	private void updateMaxVisableRect(int actionIndex) {
		// 1.检查数据
		if (actionIndex == -1) {
			// 取得当前动作
			actionIndex = getCurrentActionIndex();
			if (actionIndex == -1) {
				// 如果它的索引仍然没有效,则直接返回
				return;
			}
		}
		// 2.设置最大可见矩阵
		maxVisableRect = animation.getMaxVisableRect(actionIndex, isFlipX,
				isFlipY);
	}

	/**
	 * 绘制动画,这个是用来绘制没有血条的背景动画
	 * 
	 * @param g
	 *            图形对象
	 * @param posX
	 *            动画对于屏幕的绝对位置x
	 * @param posY
	 *            动画对于屏幕的绝对位置y
	 */
	public void draw(UPGraphics g, int posX, int posY) {
		draw(g, posX, posY, null);
	}

	/**
	 * 绘制动画,这个是用来绘制没有血条的背景动画
	 * 
	 * @param g
	 *            图形对象
	 * @param posX
	 *            动画对于屏幕的绝对位置x
	 * @param posY
	 *            动画对于屏幕的绝对位置y
	 * @param angle
	 *            旋转角度
	 */
	public void draw(UPGraphics g, int posX, int posY, float angle) {
		draw(g, posX, posY, angle, null);
	}

	/**
	 * 绘制动画,这个是用来绘制没有血条的背景动画
	 * 
	 * @param g
	 *            图形对象
	 * @param posX
	 *            动画对于屏幕的绝对位置x
	 * @param posY
	 *            动画对于屏幕的绝对位置y
	 * @param angle
	 *            旋转角度
	 * @param isMirrorX
	 *            是否整体水平镜像
	 * @param isMirrorY
	 *            是否整体垂直镜像
	 * @param positionSprites
	 *            附加位置精灵
	 */
	public void draw(UPGraphics g, int posX, int posY, float angle,
			boolean isMirrorX, boolean isMirrorY,
			GMFrameAnimationPositionSprite[] positionSprites) {
		animation.draw(g, posX, posY, isMirrorX, isMirrorY, positionSprites,
				currentActionIndex, currentFrameIndex, isFlipX, isFlipY,
				angle);
	}

	/**
	 * 绘制动画
	 * 
	 * @param g
	 *            图形对象
	 * @param posX
	 *            动画对于屏幕的绝对位置x
	 * @param posY
	 *            动画对于屏幕的绝对位置y
	 * @param angle
	 *            旋转角度
	 * @param positionSprites
	 *            附加位置精灵
	 */
	public void draw(UPGraphics g, int posX, int posY, float angle,
			GMFrameAnimationPositionSprite[] positionSprites) {
		draw(g, posX, posY, angle, false, false, positionSprites);
	}

	/**
	 * 绘制动画
	 * 
	 * @param g
	 *            图形对象
	 * @param posX
	 *            动画对于屏幕的绝对位置x
	 * @param posY
	 *            动画对于屏幕的绝对位置y
	 * @param positionSprites
	 *            附加位置精灵
	 */
	public void draw(UPGraphics g, int posX, int posY,
			GMFrameAnimationPositionSprite[] positionSprites) {
		draw(g, posX, posY, 0, false, false, positionSprites);
	}

	/**
	 * 获取当前动作的实际索引
	 * 
	 * @param actionIndex
	 *            动作组的标志+动作组内动作的索引值
	 * @return 返回有效的动作索引
	 */
	public int getActionIndex(int actionIndex) {
		// 判断是否包含有意义的位
		if (!checkActionIdTag(actionIndex)) {
			return -1;
		}

		return actionIndex & 0xffff;
	}

	/**
	 * 获取指定动作所有帧中的最小y值
	 * 
	 * @param actionIndex
	 *            动作索引
	 * @return 返回最小y值(不大于0)
	 */
	public int getActionMinY(int actionIndex) {
		// Each action row holds two shorts per frame: the frame index at i*2 and its delay at
		// i*2+1. Starting at 0 keeps the result at or below 0, even for an action with no frames.
		int maxHeight = 0;
		// 找到相同动作的帧数
		int fn = animation.getFrameCount(actionIndex);
		// 得到所有相同动作的信息
		short[][] actions = animation.getActionData();
		// 比较所有帧高度,取得最小高度
		for (int i = 0; i < fn; i++) {
			// 取得每一个动作的帧，每一帧读取二个数据，每一次是使用二个索引值
			short frameIndex = actions[actionIndex][i << 1];
			// 取得本帧信息所记录的最小高度值,并作比较
			int h = animation.getFrameMinY(frameIndex, maxHeight);
			if (h < maxHeight) {
				maxHeight = h;
			}
		}
		return maxHeight;
	}

	/**
	 * 根据传入的点位索引,获取当前动作中所有帧的对应索引所对应的事件名 如果有,就记录下来并返回
	 * 
	 * @param positionIndex
	 *            点位索引
	 * @return 成功返回动作名,否则返回null
	 */
	public String getActionNameInPosition(int positionIndex) {
		if (currentActionIndex != -1) {
			// 找到相同动作的帧数
			int fn = animation.getFrameCount(currentActionIndex);
			for (int i = 0; i < fn; i++) {
				// 取得当前帧
				GMFrame frame = animation.getFrame(currentActionIndex, i);
				// 得到设置点信息
				GMFramePositionElement point = frame
						.getPositionElement(positionIndex);
				if (point != null) {
					String actionName = point.getActionName();
					// The first non-empty name in frame order wins; the log below is reached only
					// when an action is set and no frame has a name.
					if (actionName != null && !"".equals(actionName)) {
						return actionName;
					}
				}
			}
		} else {
			return null;
		}
		UPDebugTools.logInformation("Don't have any position!");
		return null;
	}

	/**
	 * 获取动画所对应的实体
	 * 
	 * @return 返回GMAnimation实例
	 */
	public GMAnimation getAnimation() {
		return animation;
	}

	/**
	 * 获取碰撞盒信息
	 * 
	 * @param boxType
	 *            碰撞盒类型
	 * @param boxIndex
	 *            碰撞盒索引
	 * @return 返回碰撞盒的信息
	 */
	public short[] getBox(int boxType, int boxIndex) {
		// 增加帧延时期间，不返回类型为1的碰撞盒
		if (increaseDelay != 0 && boxType == 1) {
			// setFrame clears increaseDelay, so type 1 boxes are hidden only for the rest of the
			// frame that got the extra delay.
			return null;
		}

		return animation.getBox(boxType, boxIndex, currentActionIndex,
				currentFrameIndex, isFlipX, isFlipY);
	}

	/**
	 * 获取该帧碰撞盒数量
	 * 
	 * @param boxType
	 *            碰撞盒类型
	 * @return 返回碰撞盒数量
	 */
	public short getBoxCount(int boxType) {
		return animation.getBoxCount(boxType, currentActionIndex,
				currentFrameIndex);
	}

	/**
	 * 获取当前动作的索引值
	 * 
	 * @return 返回当前动作的索引值
	 */
	public int getCurrentActionIndex() {
		return currentActionIndex;
	}

	/**
	 * 获取当前帧对象
	 * 
	 * @return 返回当前帧对象
	 */
	public GMFrame getCurrentFrame() {
		return animation.getFrame(currentActionIndex, currentFrameIndex);
	}

	/**
	 * 获取当前动作的帧索引值
	 * 
	 * @return 返回当前动作的帧索引值
	 */
	public int getCurrentFrameIndex() {
		return currentFrameIndex;
	}

	/**
	 * 获取当前动作的帧数量
	 * 
	 * @return 返回当前动作的帧数量
	 */
	public int getFrameCount() {
		return animation.getFrameCount(currentActionIndex);
	}

	/**
	 * 获取当前帧延时信息
	 * 
	 * @return 当前帧延时
	 */
	public int getIncreaseDelay() {
		return increaseDelay;
	}

	public UPRect getMaxVisableRect(int actionIndex) {
		// Cached: once set, the argument is ignored until play or a flip recomputes the rect; it
		// stays null while no action is current.
		if (maxVisableRect == null) {
			updateMaxVisableRect(actionIndex);
		}
		return maxVisableRect;
	}

	/**
	 * 获取可视碰撞盒索引。
	 * 
	 * @return index
	 */
	public int getVisableBoxIndex() {
		// Maps the flip state to one of the VISABLE_BOXS_NUM slots: none 0, both 1, X only 2, Y
		// only 3.
		if (isFlipX == true) {
			if (isFlipY == false) {
				return VISABLE_FLIPX_INDEX;
			} else {
				return VISABLE_FLIP_ALL_INDEX;
			}
		} else {
			if (isFlipY == false) {
				return VISABLE_NONE_FLIP_INDEX;
			} else {
				return VISABLE_FLIPY_INDEX;
			}
		}
	}

	/**
	 * 增加当前帧的显示时间，单位为帧
	 * 
	 * @param delay
	 *            增加时间
	 */
	public void increaseFrameDelay(int delay) {
		// Replaces any earlier extra delay rather than adding to it, and lengthens only the
		// current frame, since setFrame resets it.
		increaseDelay = delay;
	}

	/** 初始化角色数据 */
	public void init() {
		isPlaying = false;
		// Marks the action as over without changing the current action or frame index, so playback
		// resumes only through play or reset.
		isActionOver = true;

		loopOffset = 0;
		preLoopOffset = 0;
		delayCount = 0;
		increaseDelay = 0;
	}

	/**
	 * <pre>
	 * 逻辑处理，实现动画反序播放
	 * 帧延时计数递加，当帧索引到达动作最前端时，从最后一帧重新开始
	 * </pre>
	 */
	public void invertedUpdate() {
		// 判断动画是否有当前动作、是否正在播放
		if (currentActionIndex == -1 || isPlaying == false) {
			return;
		}

		// 当前动作的帧数
		int frameNum = animation.getFrameCount(currentActionIndex);
		// 得到所有相同动作的帧数据
		short[][] actionFramePack = animation.getActionData();

		// 帧延时是否播放结束
		if (delayCount < ((actionFramePack[currentActionIndex][(currentFrameIndex << 1) + 1] + increaseDelay) * SCALE)) {
			// 反序帧延时递增
			delayCount++;
			// 动作播放完了时，还是会继续更新，不过都只是执行这个方法.
			checkActionOver();
		} else if (frameNum == 1) {
			// 如果只有一帧,则直接结束
			setActionOver(true);
		} else {
			// 判断反向帧索引是否到达动作最前端
			if (currentFrameIndex <= 0) {
				// 仅当循环播放有效，且，如果循环到末端
				if (loopOffset > 0) {
					loopOffset--;
					if (loopOffset == 0) {
						// 循环次数为0，即不再循环
						setActionOver(true);
						return;
					}
				}
				isActionOver = true;
				// Set to frameNum so the setFrame below lands on the last frame.
				currentFrameIndex = frameNum;
			}
			// 当前的帧索引改变,递减
			setFrame(currentFrameIndex - 1);

			delayCount++;
		}
	}

	/**
	 * 获取当前动画是否播放完毕
	 * 
	 * @return 真：动画不再执行。假：动画播放尚未停止
	 */
	public boolean isActionOver() {
		return isActionOver;
	}

	/**
	 * 判断当前动作是否为给定的动作
	 * 
	 * @param actionIndex
	 *            动作id
	 * @return 一致为真，否则为假
	 */
	public boolean isCurrentActionIndex(int actionIndex) {
		// The tag is masked off, so either a full id from makeAction or a bare index matches.
		return currentActionIndex == (actionIndex & 0xffff);
	}

	/**
	 * 获取是否水平翻转
	 * 
	 * @return 水平翻转则返回真
	 */
	public boolean isFlipX() {
		return isFlipX;
	}

	/**
	 * 获取是否垂直翻转
	 * 
	 * @return 垂直翻转则返回真
	 */
	public boolean isFlipY() {
		return isFlipY;
	}
	
	/**
	 * 获取该动画中是否存在动作，如果有则返回真
	 * 
	 * @return 该动画中存在至少一个动作的时候为真，否则为假
	 */
	public boolean isHaveActions() {
		return animation.getActionCount() > 0;
	}

	/**
	 * 获取是否正序播放
	 * 
	 * @return 正序播放则返回真
	 */
	public boolean isOrdinal() {
		return isOrdinal;
	}

	/**
	 * 判断动画是否被暂停
	 * 
	 * @return 真：动画已暂停。假：动画正常播放
	 */
	public boolean isPause() {
		return isPause;
	}

	/**
	 * 判断当前动画是否正在播放
	 *
	 * @return The boolean
	 */
	public boolean isPlaying() {
		return isPlaying;
	}

	/**
	 * 逻辑处理，实现动画正序播放。
	 */
	public void ordinalUpdate() {
		// 判断是否暂停、是否有当前动作、是否正在播放
		// ...如果存在不正常，则跳过
		if (isPause || (currentActionIndex == -1) || (isPlaying == false)) {
			return;
		}

		// 得到当前动作的帧数量
		int frameNum = animation.getFrameCount(currentActionIndex);
		// 得到当前动作的帧信息
		short[][] actionFramePack = animation.getActionData();

		// 帧延时未结束
		if (delayCount < (actionFramePack[currentActionIndex][(currentFrameIndex << 1) + 1] + increaseDelay) * SCALE) {
			// A frame is held while delayCount is below (frame delay + increaseDelay) * SCALE, so
			// a stored delay of 2 with no extra counts up to 6 before the frame advances. An
			// action with one frame ends once this runs out, whatever the loop count.
			delayCount++;// 帧延时递增
			// 帧延时结束前，还是会继续更新，不过都只是执行这个方法.
			checkActionOver();// 此方法根据当前帧和帧延时来设置动作是否结束
		} else if (frameNum == 1) {
			// 如果只有一帧,则直接结束
			setActionOver(true);
		} else {
			// 帧索引到达动作播放最后
			if (currentFrameIndex >= frameNum - 1) {
				// A loop count of 0 or less is never decremented here, so such an action repeats
				// until it is stopped; a count of 2 plays through twice and then stops on the last
				// frame.
				if (loopOffset > 0) {
					// 仅当循环播放有效
					loopOffset--;
					if (loopOffset == 0) {
						// 循环次数用完，播放停止
						setActionOver(true);
						return;
					}
				}
				isActionOver = true;
				// Set to -1 so the setFrame below lands on frame 0; isActionOver marks the wrap of
				// one pass.
				currentFrameIndex = -1;
			}

			// 当前的帧索引改变
			setFrame(currentFrameIndex + 1);
			delayCount++;// 帧延时递加
		}
	}

	/**
	 * 暂停动画运作<br>
	 * 重新启动动画使用resume方法<br>
	 */
	public void pause() {
		isPause = true;
	}

	/**
	 * 播放动画
	 * 
	 * @param actionId
	 *            动作id
	 * @param loop
	 *            循环次数
	 */
	public void play(int actionId, int loop) {
		play(actionId, loop, false);
	}

	/**
	 * 播放动画
	 * 
	 * @param actionId
	 *            动作id，-1表示当前动作
	 * @param loop
	 *            循环次数
	 * @param isAlwaysPlay
	 *            为真时从第一帧重新播放当前动作
	 */
	public void play(int actionId, int loop, boolean isAlwaysPlay) {
		// A return inside the try still runs the finally block, so the visible rect is refreshed
		// even for a rejected id; exceptions are printed and swallowed.
		try {
			// With -1 the tag check is skipped and the same-action branch runs, so index stays
			// unused.
			int index = 0;
			if (actionId != -1) {
				// 当要播放的actionIndex合法时
				index = getActionIndex(actionId);
				if (index == -1) {
					return;
				}
			}
			// 与当前动作不同
			if (actionId != -1 && index != currentActionIndex) {
				// 重设动作索引
				currentActionIndex = index;
				// 如果设置为播放零次
				if (loop == 0) {
					// The action switches but does not play, and the frame index is not rewound.
					resetActionOver();
				} else {
					// 设置动作开始播放
					setActionOver(false);
					loopOffset = loop;
					preLoopOffset = loop;
					setFrame(0);
				}
			} else {
				// 与当前动作一致的情况
				if (isAlwaysPlay) {
					// 如果设置为锁定播放
					isActionOver = false;
					isPlaying = true;
					setFrame(0);
					loopOffset = loop;
				} else if (loopOffset == 0 && preLoopOffset != loop && !isPlaying) {
					// 循环播放次数为0,本次循环播放次数与上一次不一致,且动画已停止
					setFrame(0);
				}
				// 播放次数为0则设置不播放
				if (loop == 0) {
					isPlaying = false;
				} else {
					// 播放次数不为0，且与上次播放次数不一致，则开始播放
					if (preLoopOffset != loop) {
						// Calling play again with the same action and loop count changes nothing,
						// so it can be called every update without restarting. Only a different
						// count restarts playback, from the current frame unless the branch above
						// rewound it.
						loopOffset = loop;
						preLoopOffset = loop;
						isPlaying = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 更改最大可视矩阵
			updateMaxVisableRect(getCurrentActionIndex());
		}
	}

	/**
	 * 重置动画运作<br>
	 * 重置将从当前帧继续播放动画<br>
	 */
	public void reset(int loopOffset) {
		// Continues from the current frame; preLoopOffset and isActionOver are left unchanged.
		isPlaying = true;
		this.loopOffset = loopOffset;
	}

	/**
	 * 恢复动画运作
	 */
	public void resume() {
		isPause = false;
	}

	/**
	 * 设置该角色的动画数据
	 * 
	 * @param animation
	 *            动画数据
	 */
	public void setAnimation(GMAnimation animation) {
		this.animation = animation;
	}

	/**
	 * 设置是否水平翻转
	 * 
	 * @param isFlipX
	 *            水平翻转则为真
	 */
	public void setFlipX(boolean isFlipX) {
		this.isFlipX = isFlipX;// 同时设置数据标志
		// Passing -1 recomputes the rect for the current action with the new flip; with no action,
		// the old rect is kept.
		updateMaxVisableRect(-1);
	}

	/**
	 * 设置是否垂直翻转
	 * 
	 * @param isFlipY
	 *            垂直翻转则为真
	 */
	public void setFlipY(boolean isFlipY) {
		this.isFlipY = isFlipY;// 同时设置数据标志
		updateMaxVisableRect(-1);
	}

	/**
	 * 动作更新时，设置帧索引
	 * 
	 * @param currentFrameIndex
	 *            当前动作的帧索引
	 */
	public void setFrame(int currentFrameIndex) {
		this.currentFrameIndex = currentFrameIndex;
		// Any frame change restarts the delay count and drops the extra delay.
		delayCount = 0;
		increaseDelay = 0;
	}

	/**
	 * 设置播放动画的循环数
	 * 
	 * @param loopOffset
	 *            循环次数
	 */
	public void setLoopOffset(int loopOffset) {
		this.loopOffset = loopOffset;
	}

	/**
	 * 设置动画是否正序播放，默认情况下所有动作都是正序播放
	 * 
	 * @param isOrdinal
	 *            正序播放则设置为真
	 */
	public void setOrdinal(boolean isOrdinal) {
		this.isOrdinal = isOrdinal;
	}

	/** 根据设置的正序/逆序标志，决定更新什么 */
	public void update() {
		if (isOrdinal == true) {
			// Switching direction mid-action continues from the current frame.
			ordinalUpdate();
		} else {
			invertedUpdate();
		}
	}
}
