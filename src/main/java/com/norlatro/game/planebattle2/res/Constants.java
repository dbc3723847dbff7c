/*
 * Shared integer codes and small tuning values: body and attack box types, prop type codes that
 * Pay passes to the hero, touch gaps and a gravity step.
 */
package com.norlatro.game.planebattle2.res;

public class Constants
{
	public static final float GRAVITY = .5f;

	public static final int BOX_TYPE_BODY = 0;

	public static final int BOX_TYPE_ATTACK = 1;

	public static final int PROP_TYPE_BOM = 0;

	public static final int PROP_TYPE_SUPPER_SHOOT = 1;

	public static final int ONE_TIME_PLAY_GET_GOLD_COINS = 200;

	public static final int TOUCH_HORIZONTAL_GAP = 24;
	public static final int TOUCH_VERTICAL_GAP = 32;

	public static final int LOGO_DELAY = 104;
}
