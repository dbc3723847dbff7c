/*
 * Scene node that draws and updates a frame animation through a GMActor, and can carry attached
 * sprites at the animation's position points. initAnimation gets the animation from
 * GMAnimationManager and wraps it in a new actor. If a position-sprite factory is set, it also
 * builds one attached sprite per position id. Playing, frame-delay advances and flips on the actor
 * are passed on to the attached sprites. loadingPositionSprite attaches an animation to one of
 * them. unloadingPositionSprite detaches it and places it in the parent's coordinates. update
 * advances the actor first, then each attached sprite.
 */
package com.elneria.gameengine;

import com.elneria.gameengine.gm.frameanimation.GMActor;
import com.elneria.gameengine.gm.frameanimation.GMAnimation;
import com.elneria.gameengine.gm.frameanimation.GMAnimationManager;
import com.elneria.gameengine.gm.frameanimation.GMFramePositionElement;
import com.elneria.gameengine.gm.frameanimation.position.GMFrameAnimationPositionElement;
import com.elneria.gameengine.gm.frameanimation.position.GMFrameAnimationPositionManager;
import com.elneria.gameengine.gm.frameanimation.position.GMFrameAnimationPositionSprite;
import com.elneria.gameengine.gm.frameanimation.position.GMFrameAnimationPositionSpriteFactory;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.unityplatform.UPGraphics;

public class GESprite extends GENode {

	/**
	 * Stays null until initAnimation, setAnimation or setActor runs. draw, update, getBox and the
	 * flip setters check for null, but getCurrentActionIdx, isPlaying, playAnimation, setFrame and
	 * similar calls require it to be set.
	 */
	protected GMActor actor;
	/**
	 * Used by getActionId to fetch the animation from the manager again by id.
	 */
	private String animationId;
	/** 当前状态 */
	protected int action;
	/**
	 * Only draw(g, angle) applies this value to the graphics.
	 */
	private float scale;
	protected String dataId;
	/** 帧附加位置精灵工厂 */
	private GMFrameAnimationPositionSpriteFactory positionSpriteFactory;
	/**
	 * Stays null unless a factory is set and the animation has at least one position id; one slot
	 * per id, in getPositionIds order.
	 */
	private GMFrameAnimationPositionSprite[] positionSprites;
	
	//Base Action
	/** 动作状态-无 */
	public final static int ACTION_NONE = 0X0000;
	/** 动作状态-站立 */
	public final static int ACTION_STAND_BY = 0X0001;

	/**
	 *  Constructor
	 */
	public GESprite() {
		action = ACTION_NONE;
		scale = 1.0F;
		// New sprites start enabled.
		enable();
	}

	/**
	 *  Constructor
	 * 
	 * @param animationId 动画ID
	 */
	public GESprite(String animationId) {
		this();
		// Uses no factory, so no attached sprites are built.
		initAnimation(animationId);
	}

	/**
	 *  Constructor
	 * 
	 * @param animationId 动画ID
	 */
	public GESprite(String animationId, GMFrameAnimationPositionSpriteFactory positionSpriteFactory) {
		this();
		initAnimation(animationId, positionSpriteFactory);
	}
	
	/* 改变附加位置精灵的动画 */
	private void changePositionSpritesAnimation(int delay, boolean isForwardPlay) {
		if (positionSprites != null) {
			for (int i = 0; i < positionSprites.length; i++) {
				GMFrameAnimationPositionSprite sprite = positionSprites[i];
				GMAnimation positionAnimation = sprite.getAnimation();
				//每个附加点分配的动画
				if (positionAnimation != null) {
					//得到附加点的ID
					int positionId = sprite.getId();
					//得到父动画的动作名称
					String actionName = actor.getActionNameInPosition(positionId);
					//父动画动作名不为空时附加点动画播放动作
					if (actionName != null) {
						// Matched by name because the attached animation numbers its actions
						// independently of the parent.
						int actionId = positionAnimation.getActionIdByName(actionName);
						GMActor positionActor = sprite.getActor();
						positionActor.play(actionId, delay);
					}
				}
			}
		}
	}

	/* 创建帧动画 */
	private GMAnimation createAnimation(String animationId) {
		GMAnimationManager manager = GMAnimationManager.getInstance();
		GMAnimation animation = manager.create(animationId);
		return animation;
	}

	/* 获得帧动画附加位置元素 */
	private GMFrameAnimationPositionElement getPositionElement(String positionName) {
		GMFrameAnimationPositionElement element = null;
		GMFrameAnimationPositionManager positionManager = null;
		// Null when there is no actor or there are no attached sprites, which makes loading and
		// unloading do nothing.
		if (actor != null && positionSprites != null) {
			positionManager = GMFrameAnimationPositionManager.getInstance();
			element = positionManager.getPositionElement(positionName);
		}
		return element;
	}

	/* 获得帧动画的在帧动画附加位置的帧动画精灵 */
	private GMFrameAnimationPositionSprite getPositionSprite(String positionName) {
		GMFrameAnimationPositionSprite positionSprite = null;
		GMFrameAnimationPositionElement positionElement = getPositionElement(positionName);

		if (positionElement != null) {
			for (int i = 0; i < positionSprites.length; i++) {
				GMFrameAnimationPositionSprite sprite = positionSprites[i];
				// Matches on position id; the first sprite with that id is returned.
				if (positionElement.getPositionID() == sprite.getId()) {
					positionSprite = sprite;
					break;
				}
			}
		}
		return positionSprite;
	}

	/* 移动附加位置精灵帧 */
	private void increasePositionSpritesDelay(int delay, boolean isForwardPlay) {
		// Advances an attached sprite only while the parent has an action name at its position, so
		// idle attachments keep their frame.
		if (positionSprites != null) {
			for (int i = 0; i < positionSprites.length; i++) {
				GMFrameAnimationPositionSprite sprite = positionSprites[i];
				GMAnimation positionAnimation = sprite.getAnimation();
				//每个附加点分配的动画
				if (positionAnimation != null) {
					//得到附加点的ID
					int positionId = sprite.getId();
					//得到父动画的动作名称
					String actionName = actor.getActionNameInPosition(positionId);
					//父动画动作名不为空时附加点动画播放动作
					if (actionName != null) {
						GMActor positionActor = sprite.getActor();
						positionActor.increaseFrameDelay(delay);
					}
				}
			}
		}
	}

	// 附加精灵更新
	private void postionsUpdate() {
		if (positionSprites != null) {
			for (int i = 0; i < positionSprites.length; i++) {
				GMFrameAnimationPositionSprite sprite = positionSprites[i];
				if (sprite != null) {
					sprite.update();
				}
			}
		}
	}

	/**
	 * 设置坐标系镜像翻转的位置精灵
	 * @param isFlipX X镜像
	 * @param isFlipY Y镜像
	 */
	private void setPositionSpritesFlipX(boolean isFlipX, boolean isFlipY) {
		if (positionSprites != null) {
			for (int i = 0; i < positionSprites.length; i++) {
				GMFrameAnimationPositionSprite sprite = positionSprites[i];
				if (sprite != null) {
					sprite.setFlipX(isFlipX);
					sprite.setFlipY(isFlipY);
				}
			}
		}
	}
	
	/**
	 *  获得动作
	 * 
	 * @return 动作值
	 */
	public int action() {
		return action;
	}

	/**
	 *  获得动画角色
	 * 
	 * @return 动画角色
	 */
	public GMActor actor() {
		return actor;
	}

	/**
	 * 动画与创建附加精灵
	 * @param animation 动画
	 */
	public void createPositionSprites(GMAnimation animation) {
		// With no factory, or no position ids, the existing positionSprites array is left
		// unchanged.
		if (positionSpriteFactory != null) {
			int[] positionIds = animation.getPositionIds();
			if (positionIds != null) {
				int length = positionIds.length;
				if (length > 0) {
					positionSprites = new GMFrameAnimationPositionSprite[length];
					for (int i = 0; i < length; i++) {
						positionSprites[i] = positionSpriteFactory.createSprite(positionIds[i]);
					}
				}
			}
		}
	}

	/**
	 *  图片绘制
	 */
	@Override
	public void draw(UPGraphics g) {
		// Uses the node's own angle.
		float angle = getAngle();
		draw(g, angle);
	}

	/**
	 * 图片绘制
	 * @param angle 旋转
	 */
	public void draw(UPGraphics g, float angle) {
		if (actor != null) {
			// The only draw overload that sets the graphics scale.
			g.setScale(scale);
			// Drawn at 0,0 because the caller translates to the sprite's position first, as
			// GEZOrderSpritesLayer.draw does.
			actor.draw(g, 0, 0, angle, positionSprites);
		}
	}

	/**
	 * 图片绘制
	 * @param x 点X坐标
	 * @param y 点Y坐标
	 */
	public void draw(UPGraphics g, int x, int y) {
		if (actor != null) {
			actor.draw(g, x, y, positionSprites);
		}
	}

	/**
	 * 图片绘制
	 * @param x 点X坐标
	 * @param y 点Y坐标
	 * @param isFlipX 坐标系镜像翻转X
	 * @param isFlipY 坐标系镜像翻转Y
	 */
	public void draw(UPGraphics g, int x, int y, float angle, boolean isFlipX, boolean isFlipY) {
		if (actor != null) {
			actor.draw(g, x, y, angle, isFlipX, isFlipY, positionSprites);
		}
	}

	/**
	 *  释放
	 */
	public void free() {
		// Only disables the node; the actor and attached sprites are kept.
		unable();
	}

	/**
	 *  获得动作ID
	 * 
	 * @param actionName 动作名
	 * @return 动作ID
	 */
	public int getActionId(String actionName) {
		int result = -1;
		GMAnimationManager manager = GMAnimationManager.getInstance();
		// Asks the manager again on every call, using the stored animationId.
		GMAnimation animation = manager.create(animationId);
		result = animation.getActionIdByName(actionName);
		return result;
	}

	/**
	 *  获得动画角色
	 * 
	 * @return 动画角色
	 */
	public GMActor getActor() {
		return actor;
	}

	/**
	 *  获得动画
	 * 
	 * @return 动画
	 */
	public GMAnimation getAnimation() {
		if (actor == null) {
			return null;
		}
		return actor.getAnimation();
	}

	/**
	 *  碰撞排检测矩形
	 * 
	 * @param boxType 碰撞盒类型
	 * @param boxIndex 碰撞盒下标
	 * @return 矩形
	 */
	public short[] getBox(int boxType, int boxIndex) {
		short[] result = null;

		if (actor != null) {
			result = actor.getBox(boxType, boxIndex);
		}
		return result;
	}

	/**
	 *  获得碰撞矩形个数
	 * 
	 * @param boxType 碰撞盒类型
	 * @return 碰撞矩形个数
	 */
	public short getBoxCount(int boxType) {
		short result = 0;

		if (actor != null) {
			result = actor.getBoxCount(boxType);
		}
		return result;
	}

	/**
	 *  获得当前动作下标
	 * 
	 * @return 下标
	 */
	public int getCurrentActionIdx() {
		return actor.getCurrentActionIndex();
	}

	/**
	 *  获得当前帧下标
	 * 
	 * @return 帧下标
	 */
	public int getCurrentFrameIndex() {
		return actor.getCurrentFrameIndex();
	}

	/**
	 *  获得数据段ID
	 * 
	 * @return 数据段ID
	 */
	public String getDataId() {
		return dataId;
	}
	
	/**
	 * 获得默认的可以显示的区域
	 * @return
	 */
	public UPRect getDefaultVisableBox()
	{
		UPRect result = null;
		
		// Uses action 0's largest visible rectangle; returns null when the animation has no
		// actions.
		if (actor.isHaveActions())
		{
			result = actor.getMaxVisableRect(0);
		}
		return result;
	}
	
	/**
	 * 获得原始帧下标
	 * @param curFrameIdx 当前的帧下标
	 * @return
	 */
	public int getOriginalFrameIndex(int curFrameIdx)
	{
		int result = -1;
		
		if (curFrameIdx < actor.getFrameCount())
		{
			// 0xB << 24 is 0x0B000000, and the frame index is ORed into the low bits. For example,
			// index 5 gives 0x0B000005. An index not below the frame count returns -1.
			result = 0xB << 24;
			result = result | curFrameIdx;
		}
		return result;
	}

	/**
	 *  获得缩放比率
	 * 
	 * @return 比率
	 */
	public float getScale() {
		return scale;
	}

	/**
	 *  帧动画精灵步长增加
	 * 
	 * @param delay 步长
	 */
	public void increaseFrameDelay(int delay) {
		if (actor != null) {
			actor.increaseFrameDelay(delay);
			// Attached sprites are advanced only when the parent actor exists.
			increasePositionSpritesDelay(delay, false);
		}
	}
	
	/**
	 *  初始化动画
	 * 
	 * @param animationId 动画ID
	 */
	public void initAnimation(String animationId) {
		initAnimation(animationId, null);
	}

	/**
	 *  初始化动画
	 * 
	 * @param animationId 动画ID
	 */
	public void initAnimation(String animationId, GMFrameAnimationPositionSpriteFactory factory) {
		this.animationId = animationId;
		// Must be assigned before createPositionSprites, which reads this field.
		this.positionSpriteFactory = factory;
		GMAnimation animation = createAnimation(animationId);
		actor = new GMActor(animation);
		createPositionSprites(animation);
	}

	/**
	 *  是否是某一动作
	 * 
	 * @param s 动作
	 * @return true-是该动作; false,不是该动作
	 */
	public boolean isAction(int s) {
		// Example: with action 0x0003, isAction(ACTION_STAND_BY) is true. isAction(ACTION_NONE) is
		// always false, since 0 shares no bits.
		return (action & s) != 0;
	}

	/**
	 *  是否动画播放完毕
	 * 
	 * @return true-播放完毕; false-未播放完
	 */
	public boolean isActionOver() {
		return actor.isActionOver();
	}

	/**
	 *  当前动作下标是否是该下标
	 * 
	 * @param actionIdx 动作下标
	 * @return true-是; false-否
	 */
	public boolean isCurrentActionIdx(int actionIdx) {
		return actor.isCurrentActionIndex(actionIdx);
	}
	
	/**
	 * 是否X轴水平镜像翻转
	 * @return
	 */
	public boolean isFlipX()
	{
		return actor.isFlipX();
	}
	
	/**
	 * 是否Y轴垂直镜像翻转
	 * @return
	 */
	public boolean isFlipY()
	{
		return actor.isFlipY();
	}
	
	public boolean isInVisualField()
	{
		return true;
	}

	/**
	 *  返回帧动画是否正在播放
	 * 
	 * @return true-正在播放;false-停止播放
	 */
	public boolean isPlaying() {
		return actor.isPlaying();
	}

	/**
	 * 是否是有效的动作ID
	 * @param actionId 动作ID
	 * @return
	 */
	public boolean isValidActionId(String actionId) {
		// True only for a non-null, non-empty string.
		boolean result = actionId == null || "".equals(actionId) ? false : true;
		return result;
	}

	public void loadingPositionSprite(String positionName) {
		GMFrameAnimationPositionElement positionElement = getPositionElement(positionName);
		if (positionElement != null) {
			GMFrameAnimationPositionSprite positionSprite = getPositionSprite(positionName);
			if (positionSprite != null) {
				// The attached sprite gets the animation named by the position element, is marked
				// as loading, and copies the parent's current flips.
				String animationName = positionElement.getAnimationName();
				GMAnimation animation = createAnimation(animationName);
				positionSprite.setAnimation(animation);
				positionSprite.setLoading(true);
				positionSprite.setFlipX(isFlipX());
				positionSprite.setFlipY(isFlipY());
			}
		}
	}

	/**
	 *  播放动作动画
	 * 
	 * @param action 动画
	 */
	public void playAnimation(int action, int delta) {
		actor.play(action, delta);
		// Attached sprites follow the parent here; the isRecycle overload below does not update
		// them.
		changePositionSpritesAnimation(delta, false);
	}

	/**
	 *  播放动作动画
	 * 
	 * @param action 动画
	 * @param isRecycle 是否循环 true-循环; false-不循环
	 */
	public void playAnimation(int action, int delta, boolean isRecycle) {
		actor.play(action, delta, isRecycle);
	}

	/**
	 *  设置动画角色
	 * 
	 * @param actor 动画角色
	 */
	public void setActor(GMActor actor) {
		this.actor = actor;
	}

	/**
	 *  设置动画
	 * 
	 * @param animation 动画
	 */
	public void setAnimation(GMAnimation animation) {
		// A null animation is ignored. A new actor is made only when the animation id differs, so
		// the same id keeps the current playback. Attached sprites are not rebuilt.
		if (animation != null) {
			this.animationId = animation.getAnimationID();
			if (actor == null) {
				actor = new GMActor(animation);
			}
			else
			{
				if (!actor.getAnimation().getAnimationID().equals(animation.getAnimationID()))
				{
					actor = new GMActor(animation);
				}
			}
		}
	}

	/**
	 *  设置数据段ID
	 * 
	 * @param dataId 数据段ID
	 */
	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	/**
	 * 设置坐标系镜像X
	 * @param isFlipX
	 */
	public void setFlipX(boolean isFlipX) {
		if (actor != null) {
			actor.setFlipX(isFlipX);
			// Keeps the actor's current Y flip when passing flips on to attached sprites.
			setPositionSpritesFlipX(isFlipX, actor.isFlipY());
		}
	}

	/**
	 * 设置坐标系镜像Y
	 * @param isFlipY
	 */
	public void setFlipY(boolean isFlipY) {
		if (actor != null) {
			actor.setFlipY(isFlipY);
			// Keeps the actor's current X flip.
			setPositionSpritesFlipX(actor.isFlipX(), isFlipY);
		}
	}

	/**
	 *  设置动作帧
	 * 
	 * @param frameIdx 帧下标
	 */
	public void setFrame(int frameIdx) {
		actor.setFrame(frameIdx);
	}

	/**
	 * 设置附加精灵工厂
	 * @param positionSpriteFactory
	 */
	public void setPositionSpriteFactory(GMFrameAnimationPositionSpriteFactory positionSpriteFactory) {
		this.positionSpriteFactory = positionSpriteFactory;
	}

	/**
	 *  设置图片缩放比率
	 * 
	 * @param scale 比率
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 *  设置动作
	 * 
	 * @param s 动作
	 */
	public void set_action(int s) {
		action = s;
	}

	/**
	 *  增添动作
	 * 
	 * @param s 动作
	 */
	public void set_mutil_action(int s) {
		action |= s;
	}

	public GMFrameAnimationPositionSprite unloadingPositionSprite(String positionName) {
		// Returns null when no attached sprite matches the name or it is not currently loaded.
		GMFrameAnimationPositionSprite result = getPositionSprite(positionName);

		if (result == null || !result.isLoading()) {
			return null;
		}

		// The current frame's offset and angle for this attachment's position id.
		GMFramePositionElement frameElement = actor.getCurrentFrame().getPositionElement(result.getId());

		float orignalX = getX();
		float orignalY = getY();
		float orignalDeg = frameElement.getAngle();
		float dis_horizontal = 0;
		float dis_vertical = 0;

		// A flip mirrors the offset and negates the frame angle. With both flips the angle is
		// still negated once, not restored. Example: parent at (100,50), offset (10,-5), flipX
		// only gives (90,45).
		if (result.isFlipX()) {
			dis_horizontal = orignalX - frameElement.getX();
			orignalDeg = -frameElement.getAngle();
		} else {
			dis_horizontal = orignalX + frameElement.getX();
		}
		if (result.isFlipY()) {
			dis_vertical = orignalY - frameElement.getY();
			orignalDeg = -frameElement.getAngle();
		} else {
			dis_vertical = orignalY + frameElement.getY();
		}
		result.setPosition(dis_horizontal, dis_vertical);
		result.setAngle(orignalDeg);
		// Clearing the loading flag means a second unload of the same name returns null.
		result.setLoading(false);
		return result;
	}

	public void unlodingPositionSprites() {
		if (positionSprites != null) {
			for (int i = 0; i < positionSprites.length; i++) {
				GMFrameAnimationPositionSprite sprite = positionSprites[i];
				if (sprite != null) {
					// Clears the loading flag on every attached sprite without moving any of them.
					sprite.setLoading(false);
				}
			}
		}
	}

	/**
	 *  动画更新
	 */
	@Override
	public void update() {
		// The actor advances before the attached sprites update.
		if (actor != null) {
			//帧动画
			actor.update();
		}
		//帧动画位置更新
		postionsUpdate();
	}
}
