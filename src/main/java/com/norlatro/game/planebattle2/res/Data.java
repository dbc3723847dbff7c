/*
 * Holds the game's tuning numbers as constants: hero fire delays per move mode, background and
 * bullet speeds, per-enemy HP, score, gold, speeds and born odds, prop timing, level thresholds
 * and shop prices. Each odds setting comes as a default and a maximum, drawn from a fixed pool
 * that the field comments give as 40 chances for fast dives and 20 for births. NEXT_LEVEL_SECOND
 * holds 39 long values in strictly rising order, from 15 up to 999999999, so any index into it
 * must lie in 0 to 38. Pay reads SHIELD_PRICE and DOUBLECARD_PRICE when gold is bought.
 */
package com.norlatro.game.planebattle2.res;

/**
 * The primitive and String fields are constant variables, so Java copies their values into each
 * class that reads them, and those classes must be recompiled after a change. NEXT_LEVEL_SECOND is
 * only a final reference, so its elements can still be written at run time.
 */
public class Data
{
	/**
	 * Being a compile-time false constant, any if block guarded only by this flag is compiled as
	 * dead code.
	 */
	public final static boolean IS_DEBUG = false;

	/** 版本号 */
	public final static String VERSION = "0.1.0";

	/**
	 * One hit point, against 1, 6 and 15 for ENEMY0 to ENEMY2 further down.
	 */
	public final static int HERO_HP = 1;

	/** 移动模式A的攻击间隔 */
	public final static int HERO_A_SHOOT_DELAY = 8;

	/** 移动模式B的攻击间隔 */
	public final static int HERO_B_SHOOT_DELAY = 7;

	/** 移动模式C的攻击间隔 */
	public final static int HERO_C_SHOOT_DELAY = 6;

	/** 背景垂直滚动时速 */
	public final static int DEFAULT_BG_VERTICAL_SPEED = 4;

	/** 粒子个数 */
	public final static int EFFECT_COUNT = 8;

	/** 子弹出现间隔 */
	public final static int NEW_BORN_DELAY = 56;

	/** 子弹的飞行速度 */
	public final static int BULLET_FLY_SPEED = 24;

	/** 敌机0的血量 */
	public final static int ENEMY0_HP = 1;

	/** 消灭敌机0的得分 */
	public final static int ENEMY0_SCORE = 100;

	/** 消灭敌机0的得金币数 */
	public final static int ENEMY0_GOLD = 1;

	/** 敌机0向左或者右移动时的速度 */
	public final static int ENEMY0_NORMAL_SPEED = 6;

	/** 中速敌飞出屏幕外后能活动的垂直范围 */
	public final static int ENEMY0_VERTICAL_OUT_RANGE = 32;

	/** 敌0向左右的出现间隔控制 */
	public final static int ENEMY0_BORN_X_GAP = 24;

	/** 敌机0出现后向急速向下移动的概率（总共有40个机会） */
	public final static int ENEMY0_FAST_DEFAULT_PROBABILITY = 19;

	/** 敌机0出现后向急速向下移动的最大概率（总概率40个机会） */
	public final static int ENEMY0_FAST_MAX_PROBABILITY = 39;

	/** 敌0急速移动时的速度 */
	public final static int ENEMY0_FAST_SPEED = 15;

	/** 敌机1的血量 */
	public static final int ENEMY1_HP = 6;

	/** 消灭敌机1的得分 */
	public static final int ENEMY1_SCORE = 500;

	/** 消灭敌机1的得金币数 */
	public static final int ENEMY1_GOLD = 3;

	/** 敌机1向左或者右移动时的速度 */
	public static final int ENEMY1_NORMAL_SPEED = 5;

	/** 强敌飞出屏幕外后能活动的垂直范围 */
	public static final int ENEMY1_VERTICAL_OUT_RANGE = 64;

	/** 敌机1向左右的出现间隔控制 */
	public static final int ENEMY1_BORN_X_GAP = 32;

	/** 敌机1出现后向急速向下移动的概率（总共有40个机会） */
	public static final int ENEMY1_FAST_DEFAULT_PROBABILITY = 15;

	/** 敌机1出现后向急速向下移动的最大概率（总概率40个机会） */
	public static final int ENEMY1_FAST_MAX_PROBABILITY = 24;

	/** 敌机1急速移动时的速度 */
	public static final int ENEMY1_FAST_SPEED = 15;

	/** 敌机1出现概率 */
	public static final int ENEMY1_BORN_DEFAULT_PROBABILITY = 2;

	/** 敌机1最高出现概率（总概率20） */
	public static final int ENEMY1_BORN_MAX_PROBABILITY = 12;

	/** 强敌血量 */
	public static final int ENEMY2_HP = 15;

	/** Boss敌机的得分 */
	public static final int ENEMY2_SCORE = 2000;

	/** 消灭敌机2的得金币数 */
	public static final int ENEMY2_GOLD = 5;

	/** Boss敌机向左或者右移动时的速度 */
	public static final int ENEMY2_NORMAL_SPEED = 3;

	/** Boss敌机飞出屏幕外后能活动的垂直范围 */
	public static final int ENEMY2_VERTICAL_OUT_RANGE = 300;

	/** 初始Boss敌机的出现等待时间 */
	public static final int ENEMY2_FIRST_BORN_DELAY = 400;

	/** 敌机2出现后向急速向下移动的概率（总共有40个机会） */
	public static final int ENEMY2_FAST_DEFAULT_PROBABILITY = 0;

	/** 敌机2出现后向急速向下移动的最大概率（总概率40个机会） */
	public static final int ENEMY2_FAST_MAX_PROBABILITY = 5;

	/** 敌机2急速移动时的速度 */
	public static final int ENEMY2_FAST_SPEED = 7;

	/** 敌机2出现概率 */
	public static final int ENEMY2_BORN_DEFAULT_PROBABILITY = 5;

	/** 敌机2最高出现概率（总概率20） */
	public static final int ENEMY2_BORN_MAX_PROBABILITY = 16;

	/** 敌机2左右出现的间隔控制 */
	public static final int ENEMY2_BORN_X_GAP = 64;

	/** 最小飞机出现间隔 */
	public static final int ENEMY_BORN_MIN_DELAY = 20;

	/** 敌机的最大数量 */
	public static final int ENEMY_COUNT = 32;

	/** 最大的中等敌机的数目 */
	public static final int MAX_ENMEY1_COUNT = 4;

	/** 出现敌机的间隔 */
	public final static int ENEMY_BORN_DEFAULT_DELAY = 32;

	/** 提示后的敌机出现之前的等待时间 */
	public final static int ENEMY_MISSILE_FIRST_BORN_DELAY = 1000;

	/** 导弹敌机的血量（用于抵抗Boss敌机开启的炸弹攻击） */
	public static final int ENMEY_MISSILE_HP = 99999;

	/** 导弹敌机的飞行速度 */
	public static final int ENMEY_MISSILE_SPEED = 14;

	/** 导弹敌机的默认出现概率 */
	public static final int ENEMY_MISSILE_BORN_DEFAULT_PROBABILITY = 1;
	/** 导弹敌机的最大出现概率 */
	public static final int ENEMY_MISSILE_BORN_MAX_PROBABILITY = 5;

	/** 激光敌机的第一次出现的等待时间 */
	public static final int ENEMY_LASER_FIRST_BORN_DELAY = 1800;

	/** 道具默认出现的间隔 */
	public final static int PROP_BORN_DEFAULT_DELAY = 900;

	/** 道具左右向的出现间隔控制 */
	public final static int PROP_BORN_X_GAP = 32;

	/** 道具出现后在屏幕中显示的最大高度 */
	public final static int PROP_SHOW_MAX_Y = 190;

	/** 道具出现时飞向PROP_SHOW_MAX_Y的速度 */
	public final static int PROP_SHOW_SPEED = 12;

	/**
	 * This is larger than every HP value in this class, including the 99999 of ENMEY_MISSILE_HP.
	 */
	public final static int PROP_KILLALL_ATTACK = 100999;

	/** 道具的飞行速度 */
	public final static int PROP_FLY_SPEED = 17;

	/** 道具默认出现之前的等待时间 */
	public final static int PROP_FIRST_BORN_DELAY = 100;

	/** 吃火力加强道具的效果持续时间 */
	public static final int SUPPER_SHOOT_DELAY = 80;

	/** 各关卡的总时间 */
	public static final long[] NEXT_LEVEL_SECOND = new long[] { 15, 30, 45, 60, 100, 120, 160, 200, 240, 280, 320, 360,
			400, 480, 560, 640, 740, 840, 940, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000, 9999, 99999,
			999999, 9999999, 99999999, 199999999, 299999999, 399999999, 499999999, 999999999 };

	/** 护盾价格 */
	public static final int SHIELD_PRICE = 400;

	/** 双倍分数价格 */
	public static final int DOUBLECARD_PRICE = 600;

}
