/*
 * Loads shared art and sound. Five animation sets and three digit painters built on
 * planeBattle2Animation are created as static finals. init walks SOUND_NAMES and SOUND_TYPES in
 * step, registering each resource id with UPSoundManager and creating its sound. setSoundOff and
 * setSoundOn switch playback for sound types 0 and 1 together, which covers every type that
 * SOUND_TYPES uses.
 */
package com.norlatro.game.planebattle2.res;

import com.elneria.gameengine.gm.frameanimation.GMAnimation;
import com.elneria.gameengine.gm.frameanimation.GMAnimationManager;
import com.elneria.tool.java.string.CDiffWidthStringPainter;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundInfo;
import com.elneria.unityplatform.sound.UPSoundManager;

public class Res
{

	/**
	 * These initializers run once, in declaration order, when Res is initialized.
	 * planeBattle2Animation is declared before the painters, which read it.
	 */
	public static final GMAnimation effectAnimation = GMAnimationManager.getInstance().create("effect_0", true);

	public static final GMAnimation planeBattle2Animation = GMAnimationManager.getInstance().create("PlaneBattle2", true);

	
	public static final GMAnimation blastAnimation = GMAnimationManager.getInstance().create("effect_blast", true);
	
	public static final GMAnimation shieldAnimation = GMAnimationManager.getInstance().create("effect_shield", true);
	
	public static final GMAnimation laserAnimation = GMAnimationManager.getInstance().create("effect_laser", true);
	
	/**
	 * The module and character arrays line up by position: '1' sits beside NUM1_BIG and '0',
	 * placed last, beside NUM0_BIG. Both arrays hold 10 entries.
	 */
	public static final CDiffWidthStringPainter numberBigPainter = 
		new CDiffWidthStringPainter(planeBattle2Animation, new int[] {
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM1_BIG,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM2_BIG,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM3_BIG,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM4_BIG,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM5_BIG,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM6_BIG,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM7_BIG,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM8_BIG,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM9_BIG,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM0_BIG
			},
		new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' },0);
	
	/**
	 * Same layout as the big set plus an 'x' paired with NUM_MID_X, giving 11 entries in each
	 * array.
	 */
	public static final CDiffWidthStringPainter numberMidPainter = 
		new CDiffWidthStringPainter(planeBattle2Animation, new int[] {
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM1_MID,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM2_MID,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM3_MID,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM4_MID,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM5_MID,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM6_MID,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM7_MID,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM8_MID,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM9_MID,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM0_MID,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM_MID_X
			},
		new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' ,'x'},0);
	
	
	/**
	 * Adds three non-digit glyphs at the end: '米' with LENGTH_UNIT_MI, 'k' with NUM_K_WHITE and
	 * 'm' with NUM_M_WHITE, 13 entries in each array.
	 */
	public static final CDiffWidthStringPainter numberWhitePainter = 
		new CDiffWidthStringPainter(planeBattle2Animation, new int[] {
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM1_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM2_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM3_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM4_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM5_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM6_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM7_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM8_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM9_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM0_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_LENGTH_UNIT_MI,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM_K_WHITE,
				AnimationConfig.MODULE_ID_PLANEBATTLE2_NUM_M_WHITE
			},
		new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' ,'米','k','m'},0);
	
	/**
	 * SOUND_NAMES and SOUND_TYPES both hold 15 entries. init reads both with the same index, so
	 * adding a sound to one array and not the other makes init throw
	 * ArrayIndexOutOfBoundsException. Index 5, game, is the only type-1 entry.
	 */
	private static final int[] SOUND_NAMES = new int[] { R.raw.bullet, R.raw.button, R.raw.enemy1_down, R.raw.enemy2_down, R.raw.enemy3_down, R.raw.game, R.raw.game_over,
			R.raw.get_bomb, R.raw.get_double_laser, R.raw.out_porp, R.raw.use_bomb, R.raw.warning, R.raw.laser,R.raw.shield,R.raw.daojishi };

	/** 声音类型：R.raw.game 为 1，其余为 0 */
	private static final int[] SOUND_TYPES = new int[] { 0, 0, 0, 0,
			0, 1, 0, 0, 0, 0,
			0, 0, 0, 0, 0, };

	/**
	 * These aliases are shifted by one against the resource names: SOUND_ENEMY0_DIE to
	 * SOUND_ENEMY2_DIE use enemy1_down to enemy3_down.
	 */
	public static final int SOUND_BULLET = R.raw.bullet;

	public static final int SOUND_BUTTON = R.raw.button;

	public static final int SOUND_ENEMY0_DIE = R.raw.enemy1_down;

	public static final int SOUND_ENEMY1_DIE = R.raw.enemy2_down;

	public static final int SOUND_ENEMY2_DIE = R.raw.enemy3_down;

	public static final int SOUND_GAME = R.raw.game;

	public static final int SOUND_GAME_OVER = R.raw.game_over;

	public static final int SOUND_GET_BOMB = R.raw.get_bomb;

	public static final int SOUND_GET_BULLET_SUPPER = R.raw.get_double_laser;

	public static final int SOUND_SHOW_PROP = R.raw.out_porp;

	public static final int SOUND_USE_BOM = R.raw.use_bomb;

	public static final int SOUND_WARNING = R.raw.warning;
	
	public static final int SOUND_LASER = R.raw.laser;
	
	public static final int SOUND_SHIELD = R.raw.shield;
	
	public static final int SOUND_DAOJISHI = R.raw.daojishi;

	public static void init()
	{
		UPSoundManager soundManager = UPSoundManager.getInstance();

		for (int i = 0; i < SOUND_NAMES.length; i++)
		{

			// Each sound gets its own info object keyed by its resource id, and the key is put in
			// pathCastId before createSound is called.
			UPSoundInfo upSoundInfo = new UPSoundInfo();
			upSoundInfo.setResId(SOUND_NAMES[i]);
			upSoundInfo.setType(SOUND_TYPES[i]);
			soundManager.pathCastId.put(upSoundInfo.getResId(), upSoundInfo);
			soundManager.createSound(SOUND_NAMES[i]);
		}

	}

	public static void setSoundOff()
	{
		UPSoundManager soundManager = UPSoundManager.getInstance();

		// Turns off both types, music (type 1) and the rest (type 0), without stopping sounds
		// already playing.
		soundManager.setPlaying(1, false);
		soundManager.setPlaying(0, false);
	}

	public static void setSoundOn()
	{
		UPSoundManager soundManager = UPSoundManager.getInstance();
		// Unlike setSoundOff, this stops everything first and then turns both types back on.
		soundManager.stopAll();
		soundManager.setPlaying(1, true);
		soundManager.setPlaying(0, true);

	}
}
