/*
 * Holds the string and integer identifiers that the game hands to the animation engine: animation
 * names, then module, frame and action IDs. A sprite selects an animation with setAnimation and
 * then starts one of its actions by passing an ACTION_ID to playAnimation, as Prop does with
 * Res.planeBattle2Animation. The same numbers recur across groups and across animations, so an ID
 * only has meaning together with the animation it is used with. Values do not follow the digits in
 * their names, so code must name each constant instead of computing one from another, except where
 * a run is noted below.
 */
package com.norlatro.game.planebattle2.res;

/**
 * Every member is a static final primitive or String with a constant initializer, so Java inlines
 * each value into the classes that read it; after changing a value, those classes must be
 * recompiled as well.
 */
public final class AnimationConfig {
	//动画个数
	public static final int ANIMATION_COUNT=5;
	
	//动画Id List
	public static final String ANIMATION_ID_PLANEBATTLE2="PlaneBattle2";
	/**
	 * These four effect names plus ANIMATION_ID_PLANEBATTLE2 make the five names that
	 * ANIMATION_COUNT counts, so a name added here must raise that count too.
	 */
	public static final String ANIMATION_ID_EFFECT_SHIELD="effect_shield";
	public static final String ANIMATION_ID_EFFECT_LASER="effect_laser";
	public static final String ANIMATION_ID_EFFECT_BLAST="effect_blast";
	public static final String ANIMATION_ID_EFFECT_0="effect_0";
	
	//模块ID List
	public static final int MODULE_ID_PLANEBATTLE2_GAME_BG0=167772243;
/**
 * Module IDs are not in numeric order; BG1 is 167772279 while BG0 is 167772243, so a background
 * cannot be picked by adding an index to BG0.
 */
public static final int MODULE_ID_PLANEBATTLE2_GAME_BG1=167772279;
public static final int MODULE_ID_PLANEBATTLE2_REWARD_DRAWED=167772245;
public static final int MODULE_ID_PLANEBATTLE2_NUM_MID_X=167772246;
public static final int MODULE_ID_PLANEBATTLE2_SHOP_PHONE_BG2=167772256;
public static final int MODULE_ID_PLANEBATTLE2_SHOP_GOOD_BG=167772257;
public static final int MODULE_ID_PLANEBATTLE2_SHOP_BOM_ICON=167772258;
public static final int MODULE_ID_PLANEBATTLE2_SHOP_LIFE_ICON=167772259;
public static final int MODULE_ID_PLANEBATTLE2_SHOP_SUPPER_ICON=167772260;
public static final int MODULE_ID_PLANEBATTLE2_IN_MAIN_BUTTON=167772252;
/**
 * This has the same value, 167772177, as MODULE_ID_PLANEBATTLE2_NUM4_BIG. The two ints compare
 * equal and cannot be separate case labels in one switch, so which image is meant depends on the
 * animation the ID is looked up in.
 */
public static final int MODULE_ID_EFFECT_BLAST_ALL_KILL=167772177;
public static final int MODULE_ID_PLANEBATTLE2_DOUBLE_SCORE_ICON=167772269;
public static final int MODULE_ID_PLANEBATTLE2_DOUBLE_CARD_DESCRIBE=167772267;
public static final int MODULE_ID_PLANEBATTLE2_SHIELD_DESCRIBE=167772268;
public static final int MODULE_ID_PLANEBATTLE2_NIMIZI_LOGO=167772301;
public static final int MODULE_ID_PLANEBATTLE2_TELECOM_LOGO=167772302;
public static final int MODULE_ID_PLANEBATTLE2_WARNING=167772298;
public static final int MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_BG=167772271;
/**
 * The DAO_JI_SHI parts run ONE 167772273, TWO 167772274, THREE 167772275 and then ZERO 167772276.
 * Digit n from 1 to 3 is therefore ONE + n - 1, and 0 must use ZERO by name.
 */
public static final int MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_ONE=167772273;
public static final int MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_THREE=167772275;
public static final int MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_TWO=167772274;
public static final int MODULE_ID_PLANEBATTLE2_DAO_JI_SHI_ZERO=167772276;
public static final int MODULE_ID_PLANEBATTLE2_NUM_K_WHITE=167772277;
/**
 * The MID digits 1 to 9 are consecutive, from NUM1_MID 167772187 to NUM9_MID 167772195, but
 * NUM0_MID is 167772249. So NUM1_MID + d - 1 works only for d from 1 to 9; for example, 7 gives
 * 167772187 + 6 = 167772193, which is NUM7_MID.
 */
public static final int MODULE_ID_PLANEBATTLE2_NUM8_MID=167772194;
	public static final int MODULE_ID_PLANEBATTLE2_NUM8_WHITE=167772203;
	public static final int MODULE_ID_PLANEBATTLE2_NUM9_BIG=167772182;
	public static final int MODULE_ID_PLANEBATTLE2_NUM9_MID=167772195;
	public static final int MODULE_ID_PLANEBATTLE2_NUM9_WHITE=167772204;
public static final int MODULE_ID_PLANEBATTLE2_NUM7_BIG=167772180;
	public static final int MODULE_ID_PLANEBATTLE2_NUM7_MID=167772193;
	public static final int MODULE_ID_PLANEBATTLE2_NUM7_WHITE=167772202;
	public static final int MODULE_ID_PLANEBATTLE2_NUM8_BIG=167772181;
public static final int MODULE_ID_PLANEBATTLE2_NUM0_MID=167772249;
public static final int MODULE_ID_PLANEBATTLE2_SHOP_MENU_BG=167772166;
public static final int MODULE_ID_PLANEBATTLE2_MAIN_MENU_BG2=167772230;
	public static final int MODULE_ID_PLANEBATTLE2_MAIN_MENU_BG=167772171;
	public static final int MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_TITLE=167772214;
	public static final int MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT=167772215;
	public static final int MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_GIFT_BG=167772220;
	public static final int MODULE_ID_PLANEBATTLE2_LOGIN_ACTION_BG=167772240;
	public static final int MODULE_ID_PLANEBATTLE2_GOLD_BACKGROUND=167772184;
	public static final int MODULE_ID_PLANEBATTLE2_HIGEST_SCORE_ICON=167772185;
	public static final int MODULE_ID_PLANEBATTLE2_MAO_HAO_ICON=167772186;
	public static final int MODULE_ID_PLANEBATTLE2_NUM1_MID=167772187;
	public static final int MODULE_ID_PLANEBATTLE2_NUM2_MID=167772188;
	public static final int MODULE_ID_PLANEBATTLE2_NUM3_MID=167772189;
	public static final int MODULE_ID_PLANEBATTLE2_NUM4_MID=167772190;
	public static final int MODULE_ID_PLANEBATTLE2_NUM5_MID=167772191;
	public static final int MODULE_ID_PLANEBATTLE2_NUM6_MID=167772192;
	public static final int MODULE_ID_PLANEBATTLE2_NUM_M_WHITE=167772278;
public static final int MODULE_ID_PLANEBATTLE2_HIGEST_SCORE_BG=167772210;
	public static final int MODULE_ID_PLANEBATTLE2_PLAY_AGAIN_BG=167772211;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_GOLD_BUTTON=167772212;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_MENU_BUTTON=167772217;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_PLANE_BG=167772219;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_CHANGE_PLANE=167772221;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_ITEM_BG=167772222;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_CHANGED_PLANE=167772233;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_HIGH_PLANE_PRICE=167772234;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_MID_PLANE_PRICE=167772235;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_SMALL_PLANE_DESCRIBE=167772236;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_MID_PLANE_DESCRIBE=167772237;
	public static final int MODULE_ID_PLANEBATTLE2_SHOP_HIGH_PLANE_DESCRIBE=167772238;
public static final int MODULE_ID_PLANEBATTLE2_NUM4_BIG=167772177;
public static final int MODULE_ID_PLANEBATTLE2_NUM3_WHITE=167772198;
public static final int MODULE_ID_PLANEBATTLE2_NUM2_BIG=167772175;
	public static final int MODULE_ID_PLANEBATTLE2_NUM1_WHITE=167772196;
/**
 * The WHITE digits run from NUM1_WHITE 167772196 to NUM9_WHITE 167772204, with NUM0_WHITE next at
 * 167772205. Every digit d therefore fits NUM1_WHITE + (d + 9) % 10: d = 0 gives 167772205 and d =
 * 5 gives 167772200.
 */
public static final int MODULE_ID_PLANEBATTLE2_NUM0_WHITE=167772205;
public static final int MODULE_ID_PLANEBATTLE2_LENGTH_UNIT_MI=167772206;
	public static final int MODULE_ID_PLANEBATTLE2_NUM2_WHITE=167772197;
public static final int MODULE_ID_PLANEBATTLE2_NUM4_WHITE=167772199;
	public static final int MODULE_ID_PLANEBATTLE2_NUM5_WHITE=167772200;
	
	public static final int MODULE_ID_PLANEBATTLE2_NUM6_WHITE=167772201;
	
public static final int MODULE_ID_PLANEBATTLE2_NUM6_BIG=167772179;
public static final int MODULE_ID_PLANEBATTLE2_NUM5_BIG=167772178;
public static final int MODULE_ID_PLANEBATTLE2_NUM3_BIG=167772176;
/**
 * The BIG digits follow the same pattern as WHITE, from NUM1_BIG 167772174 through NUM9_BIG
 * 167772182 and then NUM0_BIG 167772183. NUM1_BIG + (d + 9) % 10 reaches each digit; for example,
 * d = 4 gives 167772177.
 */
public static final int MODULE_ID_PLANEBATTLE2_NUM1_BIG=167772174;
public static final int MODULE_ID_PLANEBATTLE2_HIGEST_SCORE_RECORD=167772173;
public static final int MODULE_ID_PLANEBATTLE2_NUM0_BIG=167772183;
	
	//帧ID List
		public static final int FRAME_ID_PLANEBATTLE2_FRAME0=184549376;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME1=184549377;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME2=184549378;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME3=184549379;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME4=184549380;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME5=184549381;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME6=184549382;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME7=184549383;
	/**
	 * The number in a frame name is not an offset. FRAME0 + 8 is 184549384, which is FRAME13,
	 * while FRAME8 is 184549403. The consecutive runs are FRAME0-7, 8-12, 13-16, 18-26, 47-52,
	 * 53-62, 27-33 and 36-40.
	 */
	public static final int FRAME_ID_PLANEBATTLE2_FRAME8=184549403;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME9=184549404;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME10=184549405;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME11=184549406;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME12=184549407;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME13=184549384;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME14=184549385;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME15=184549386;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME16=184549387;
	/**
	 * FRAME17 lies between FRAME62 and FRAME34 in value, well away from FRAME16 at 184549387.
	 */
	public static final int FRAME_ID_PLANEBATTLE2_FRAME17=184549418;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME18=184549388;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME19=184549389;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME20=184549390;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME21=184549391;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME22=184549392;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME23=184549393;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME24=184549394;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME25=184549395;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME26=184549396;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME47=184549397;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME48=184549398;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME49=184549399;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME50=184549400;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME51=184549401;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME52=184549402;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME53=184549408;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME54=184549409;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME55=184549410;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME56=184549411;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME57=184549412;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME58=184549413;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME59=184549414;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME60=184549415;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME61=184549416;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME62=184549417;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME27=184549421;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME28=184549422;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME29=184549423;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME30=184549424;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME31=184549425;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME32=184549426;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME33=184549427;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME34=184549419;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME35=184549420;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME36=184549428;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME37=184549429;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME38=184549430;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME39=184549431;
	public static final int FRAME_ID_PLANEBATTLE2_FRAME40=184549432;
	/**
	 * The blast effect reuses these numbers: EFFECT_BLAST_FRAME1 to FRAME8 equal
	 * PLANEBATTLE2_FRAME0 to FRAME7, and FRAME9 to FRAME11 equal PLANEBATTLE2_FRAME13 to FRAME15.
	 * A frame ID therefore only identifies a frame within its own animation.
	 */
	public static final int FRAME_ID_EFFECT_BLAST_FRAME1=184549376;
	public static final int FRAME_ID_EFFECT_BLAST_FRAME2=184549377;
	public static final int FRAME_ID_EFFECT_BLAST_FRAME3=184549378;
	public static final int FRAME_ID_EFFECT_BLAST_FRAME4=184549379;
	public static final int FRAME_ID_EFFECT_BLAST_FRAME5=184549380;
	public static final int FRAME_ID_EFFECT_BLAST_FRAME6=184549381;
	public static final int FRAME_ID_EFFECT_BLAST_FRAME7=184549382;
	public static final int FRAME_ID_EFFECT_BLAST_FRAME8=184549383;
	public static final int FRAME_ID_EFFECT_BLAST_FRAME9=184549384;
	public static final int FRAME_ID_EFFECT_BLAST_FRAME10=184549385;
	public static final int FRAME_ID_EFFECT_BLAST_FRAME11=184549386;
	
	//动作ID List
	public static final int ACTION_ID_PLANEBATTLE2_DRAW_LOGIN_ACTION=201326609;//登陆随机抽奖动作ID
	/**
	 * The shop actions run consecutively from SHOP_SELECT_BUTTON 201326597 to
	 * SHOP_BUY_DOUBLE_BUTTON 201326604, in the order select, mid plane, high plane, gift, gold,
	 * life, missile and double.
	 */
	public static final int ACTION_ID_PLANEBATTLE2_SHOP_BUY_GIFT_BUTTON=201326600;//商店购买礼包按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_SHOP_BUY_HIGHPLANE_BUTTON=201326599;//商店购买高级飞机按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_SHOP_BUY_GOLD_BUTTON=201326601;//商店购买金币按钮ID
	/**
	 * Prop.born plays this action for PROP_TYPE_BOM and BATTLE_SUPPER_BUTTON for
	 * PROP_TYPE_SUPPER_SHOOT, passing -1 as the second argument, on the animation that Prop's
	 * constructor set.
	 */
	public static final int ACTION_ID_PLANEBATTLE2_BATTLE_BOM_BUTTON=201326614;//游戏中炸弹道具
	public static final int ACTION_ID_PLANEBATTLE2_BATTLE_SUPPER_BUTTON=201326613;//游戏中无敌道具ID
	public static final int ACTION_ID_PLANEBATTLE2_SHOP_BUY_MIDPLANE_BUTTON=201326598;//商店购买中级飞机按钮ID
	/**
	 * The actions from here to SHOP_LOCK_BUTTON fill 201326621 to 201326629 out of declaration
	 * order: SUB 621, DOUBLE_SCORE 622, SHIELD 623, SHOP_LOCK 624, BEST_SCORE 625, SHOP_LIFE 626,
	 * REBORN 627, QUE_DING 628, MORE_GAME 629. SHOP_LIFE_BUTTON is a different value from
	 * SHOP_BUY_LIFE_BUTTON, 201326602.
	 */
	public static final int ACTION_ID_PLANEBATTLE2_SHOP_LIFE_BUTTON=201326626;
public static final int ACTION_ID_PLANEBATTLE2_MORE_GAME_BUTTON=201326629;
	public static final int ACTION_ID_PLANEBATTLE2_SUB_BUTTON=201326621;
	public static final int ACTION_ID_PLANEBATTLE2_DOUBLE_SCORE_BUTTON=201326622;
	public static final int ACTION_ID_PLANEBATTLE2_SHIELD_BUTTON=201326623;
	public static final int ACTION_ID_PLANEBATTLE2_QUE_DING_BUTTON=201326628;
	public static final int ACTION_ID_PLANEBATTLE2_REBORN_RIGHT_NOW_BUTTON=201326627;
	public static final int ACTION_ID_PLANEBATTLE2_BEST_SCORE=201326625;
public static final int ACTION_ID_PLANEBATTLE2_SHOP_LOCK_BUTTON=201326624;
	/**
	 * The enemy fly actions count downward: ENEMY0 is 201326607, ENEMY1 is 201326606 and ENMEY2 is
	 * 201326605, so ENEMY0 + index does not reach the next enemy.
	 */
	public static final int ACTION_ID_PLANEBATTLE2_ENEMY0_FLY=201326607;
	public static final int ACTION_ID_PLANEBATTLE2_ENMEY2_FLY=201326605;
	public static final int ACTION_ID_PLANEBATTLE2_ENEMY1_FLY=201326606;
	public static final int ACTION_ID_PLANEBATTLE2_ENEMY_MISSILE_FLY=201326608;
	/**
	 * BULLET0 and BULLET1 are adjacent at 201326615 and 201326616, and GOLD_COIN follows at
	 * 201326617, so BULLET0 + 2 would name the coin action.
	 */
	public static final int ACTION_ID_PLANEBATTLE2_BULLET0=201326615;//英雄飞机子弹一级对应的动作ID
	public static final int ACTION_ID_PLANEBATTLE2_GOLD_COIN=201326617;
	public static final int ACTION_ID_PLANEBATTLE2_BULLET1=201326616;//英雄飞机子弹二级对应的动作ID
	public static final int ACTION_ID_PLANEBATTLE2_SHOP_SELECT_BUTTON=201326597;//商店选择按钮动作ID 用于选择当前使用的飞机
	public static final int ACTION_ID_PLANEBATTLE2_SHOP_BUY_DOUBLE_BUTTON=201326604;//购买双倍分值卡
	public static final int ACTION_ID_PLANEBATTLE2_SHOP_BUY_MISSILE_BUTTON=201326603;//购买导弹
	public static final int ACTION_ID_PLANEBATTLE2_SHOP_BUY_LIFE_BUTTON=201326602;//购买生命值
	public static final int ACTION_ID_PLANEBATTLE2_BACK_BUTTON=201326612;//返回按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_PLAY_AGAIN_BUTTON=201326611;//再来一次按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_PAUSE_BUTTON=201326610;//游戏暂停按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_CONTINUE_PLAY_BUTTON=201326618;//继续游戏按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_BACK_MAIN_BUTTON=201326620;//返回主界面按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_REPLAY_GAME_BUTTON=201326619;//重新开始游戏按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_ABOUT_BUTTON=201326593;//关于按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_SOUND_OFF_BUTTON=201326596;//声音关闭按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_SOUND_BUTTON=201326595;//声音开启按钮动作ID
	public static final int ACTION_ID_PLANEBATTLE2_SHOP_BUTTON=201326594;//商店按钮动作ID
	/**
	 * BEGIN_GAME_BUTTON shares 201326592 with LASER_ACTION0, SHIELD_ACTION0, BLAST_BIG and
	 * EFFECT_0_ACTION0. ABOUT_BUTTON shares 201326593 with SHIELD_ACTION1 and BLAST_SMALL. The
	 * number alone cannot tell these apart, so the animation chosen by setAnimation beforehand
	 * decides what plays, as Plane.showFly and showDestory set it before playAnimation.
	 */
	public static final int ACTION_ID_PLANEBATTLE2_BEGIN_GAME_BUTTON=201326592;//开始游戏按钮动作ID
	public static final int ACTION_ID_EFFECT_LASER_ACTION0=201326592;//激光动作0
	public static final int ACTION_ID_EFFECT_SHIELD_ACTION1=201326593;//护盾动作1
	public static final int ACTION_ID_EFFECT_SHIELD_ACTION0=201326592;//护盾动作0 动画action0
	/**
	 * If a Plane's destroyActionId is one of these blast actions, Plane.update calls die only once
	 * hp is at or below zero, the actor's current action index equals that ID, and the action
	 * reports that it is over.
	 */
	public static final int ACTION_ID_EFFECT_BLAST_BIG=201326592;//大型爆炸动作
	public static final int ACTION_ID_EFFECT_0_ACTION0=201326592;//动画action0
	public static final int ACTION_ID_EFFECT_BLAST_SMALL=201326593;//小型爆炸动作
}
