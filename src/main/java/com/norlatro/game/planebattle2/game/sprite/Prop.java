/*
 * Runs a pickup item that drops in from above the screen, bounces back up, then falls out past the
 * bottom, and hands its type to the hero when their boxes overlap. born sets the type, the item's
 * action and a start position, then enables the sprite; each update first tests the hero collision
 * and then moves the item according to its state.
 */
package com.norlatro.game.planebattle2.game.sprite;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Constants;
import com.norlatro.game.planebattle2.res.Res;
import com.norlatro.tools.CJC_AbsoluteRandom;
import com.elneria.gameengine.GESprite;
import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.unityplatform.UPDevice;

/**
 * 道具精灵
 * 该精灵将定义道具的各种属性
 * */
public class Prop extends GESprite {
	public static final int STATE_SHOW_OUT=0;//道具出现，主要表现为掉落
	public static final int STATE_SHOW_BACK=1;//道具回退，主要表现为向上移动
	public static final int STATE_FLY=2;//道具退出，主要表现为飞走了
	private int state;
	private int type;
	private CJC_AbsoluteRandom propBornX=CJC_AbsoluteRandom.create(UPDevice.getScreenWidth()-32*2);
	public Prop() {
		setAnimation(Res.planeBattle2Animation);
		
	}
	/**
	 * 是否碰到英雄
	 * @param hero 要碰撞的英雄
	 * */
	private void hitHero(Hero hero){//判断英雄有无碰到道具
		short[] heroBox=hero.getBox(Constants.BOX_TYPE_BODY, 0);
		int[] fighter=null;
		{
			fighter=new int[4];
			fighter[0]=(int) hero.getX()+heroBox[0];//设置英雄的x坐标和y坐标
			fighter[1]=(int) hero.getY()+heroBox[1];
			fighter[2]=heroBox[2];//设置英雄的碰撞框宽度和高度
			fighter[3]=heroBox[3];
		}
		short[] prop=null;
		{
			prop=new short[4];
			prop[2]=32;//设置道具的碰撞框宽度和高度
			prop[3]=32;
			// The new array starts at zero, so += places the 32 by 32 box at the sprite's own
			// position; the compound assignment narrows the sum to short.
			prop[0]+=getX();//碰撞框偏移至动画坐标
			prop[1]+=getY();//动画相对坐标作为碰撞框的偏移位置
		}
		if (CJC_Geometry2D.isRectIntersectsRect(fighter[0], fighter[1],fighter[2], fighter[3],prop[0], prop[1],prop[2], prop[3])) {
			hero.getProp(type);
			unable();
		}
	}
	/**
	 * 道具出生
	 * @param type 道具类型
	 * */
	public void born(int type) {
		this.type=type;
		if (type==Constants.PROP_TYPE_SUPPER_SHOOT) {
			playAnimation(AnimationConfig.ACTION_ID_PLANEBATTLE2_BATTLE_SUPPER_BUTTON,-1);
		}else if(type==Constants.PROP_TYPE_BOM){
			playAnimation(AnimationConfig.ACTION_ID_PLANEBATTLE2_BATTLE_BOM_BUTTON,-1);
		}
		state=STATE_SHOW_OUT;
		// The item starts 32 pixels above the top edge, so the first updates slide it into view.
		setPosition(propBornX.getRandomData()+32, -32);
		enable();//设置启用
	}
	@Override
	public void update() {
		super.update();	
		Hero hero=Singleton.getInstance().getHero();
		if (hero.getHp()>0) {
			hitHero(hero);
		}
		// With steps of 12, 12 and 17, an item born at y = -32 takes 19 updates to reach 196. It
		// then takes 18 updates to rise to -20, and finally falls until it is 80 below the screen
		// bottom, where it is disabled.
		if (state==STATE_SHOW_OUT) {
			setY(getY()+12);
			if (getY()>=190) {
				state=STATE_SHOW_BACK;
			}
		}else if (state==STATE_SHOW_BACK) {
			setY(getY()-12);
			if (getY()<-8) {
				state=STATE_FLY;
			}
		}else if (state==STATE_FLY) {
			setY(getY()+17);
			if (getY()>=UPDevice.getScreenHeight()+80) {
				unable();
			}
		}
	}
}
