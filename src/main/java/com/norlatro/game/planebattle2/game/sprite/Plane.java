package com.norlatro.game.planebattle2.game.sprite;

import com.elneria.gameengine.GESprite;
import com.elneria.gameengine.gm.frameanimation.GMAnimation;
import com.elneria.unityplatform.UPGraphics;

/**
 * Base for planes: hit points, a looping fly animation, and a one-shot blast animation that ends
 * in die().
 */
public abstract class Plane extends GESprite {
	protected int hp=1;//用于飞机的血量，受此影响飞机可能被击毁
	private GMAnimation planeAnimation;//飞机动画
	private GMAnimation blastAnimation;//爆炸动画
	
	protected int flyActionId;//飞机飞行动画Id
	protected int destroyActionId;//飞机自爆动画Id
	
	/**
	 * Plays no animation and leaves both action ids at 0, so only the four-argument constructor
	 * starts the fly loop.
	 */
	public Plane(GMAnimation planeAnimation, GMAnimation blastAnimation) {
		this.planeAnimation = planeAnimation;
		this.blastAnimation = blastAnimation;
	}
	/**
	 * 构造函数 飞机
	 * @param planeAnimation 飞机动画 
	 * @param blastAnimation 爆破动画
	 * @param flyActionId 飞行动画id
	 * @param destroyActionId 被毁灭动画id
	 */
	public Plane(GMAnimation planeAnimation, GMAnimation blastAnimation,int flyActionId,int destroyActionId) {
		this(planeAnimation, blastAnimation);
		this.flyActionId = flyActionId;
		this.destroyActionId = destroyActionId;
		showFly();
	}


	public void die() {}; //飞机死亡后调用 默认为空实现
	
	@Override
	public void draw(UPGraphics g) {
		super.draw(g);
	}
	/**
	 * 获取当前飞机血量
	 * @return 飞机血量
	 */
	public int getHp() {
		return this.hp;
	}
	/**
	 * 减少血量
	 * @param pow 受伤力量
	 */
	public void hurt(int pow) {
		// A plane already at 0 or below ignores further hits, so the blast is started only once,
		// when hp first crosses to 0 or below.
		if (hp > 0) {
			hp -= pow;
			if (hp <= 0) {
				showDestory();//播放毁灭动画 动画播放完了就会打死的
			}
		}
	}
	/**
	 * 设置飞机血量
	 * @param hp 飞机血量
	 */
	public void setHp(int hp) {
		this.hp = hp;
	}
	/**
	 * 显示毁灭动画
	 */
	public void showDestory() {
		setAnimation(blastAnimation);//动画切爆破
		playAnimation(destroyActionId, 1);//播放爆破动画 一次
	}
	/**
	 * 显示飞机飞行
	 */
	public void showFly() {
		setAnimation(planeAnimation);//设置引用的动画
		playAnimation(flyActionId, -1);//飞机飞就行了
	}
	
	@Override
	public void update() {
		super.update();
		// die() waits until the one-shot blast action has finished, not the moment hp reaches 0.
		if (hp<=0 && actor.isCurrentActionIndex(destroyActionId) && actor.isActionOver()) {
			die();
		}
	}
}
