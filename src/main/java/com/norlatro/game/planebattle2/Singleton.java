/*
 * Holds the game's shared state. Player progress and item flags live in public static fields,
 * while one lazily created instance keeps references to the scene, layers, hero, level data and
 * touch controller that other classes register and look up. readRms and saveRms give the progress
 * a fixed binary layout through Data streams. addScore and useTryPlay write that record back
 * through the native activity after changing it. Hero selection goes through setHeroType, which
 * allows only planes the player owns.
 */
package com.norlatro.game.planebattle2;

import com.norlatro.game.planebattle2.game.GameLayer;
import com.norlatro.game.planebattle2.game.LevelData;
import com.norlatro.game.planebattle2.game.TouchController;
import com.norlatro.game.planebattle2.game.sprite.Hero;
import com.norlatro.game.planebattle2.ui.AboutLayer;
import com.norlatro.game.planebattle2.ui.GameOverLayer;
import com.norlatro.game.planebattle2.ui.InGameMenuLayer;
import com.norlatro.game.planebattle2.ui.MainMenuLayer;
import com.norlatro.tools.CJC_FileIO;
import com.norlatro.tools.LoginActionData;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Singleton implements CJC_FileIO {// 单例类
	public static boolean isBuy = false;
	public static int tryPlayCount = 1;
	public static int planeCount = 1;
	public static int bomCount = 0;
	public static int bulletSupperCount = 0;
	public static long score = 0;
	public static long bestScore;
	public static long gold;
	public static boolean isSoundOn = true;
	public static boolean isHavePlaneB = false;
	public static boolean isHavePlaneC = false;
	public static long mileage;
	/**
	 * Kept private so runtime changes go through setHeroType's ownership check; readRms still
	 * assigns it directly.
	 */
	private static int heroType = 0;
	public static boolean isDoubleScore = true;
	public static boolean isHaveShield = true;
	private AboutLayer aboutLayer;
	private static Singleton instance = null;
	private GameLayer gameLayer;
	private GameOverLayer gameOverLayer;
	private Hero hero;
	private InGameMenuLayer inGameMenuLayer;
	private LevelData levelData;
	private MainMenuLayer mainMenuLayer;
	private PlaneBattleScene scene;
	private TouchController touchControl;
	/**
	 * Login tracking state; its values are stored in the same record as the static fields.
	 */
	private LoginActionData loginAction = new LoginActionData();

	private Singleton() {
	}

	/**
	 * Does nothing when score is 0. Otherwise it raises bestScore if beaten and saves either way:
	 * score 500 with best 300 stores 500, and score 200 with best 300 keeps 300 but still writes
	 * the file.
	 */
	public static void addScore() {

		if (score != 0) {
			if (score > bestScore) {
				bestScore = score;
			}

			// 保存纪录
			NDKActivity.getInstance().writeFile(Singleton.getInstance());
		}
	}

	public static int getHeroType() {
		return heroType;
	}

	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static Singleton getInstance() {
		if (instance == null) {
			instance = new Singleton();
		}
		return instance;
	}

	/**
	 * Type 0 is always accepted; 1 needs isHavePlaneB and 2 needs isHavePlaneC. Any other request,
	 * such as 3, or 1 without plane B, returns false and leaves heroType unchanged.
	 */
	public static boolean setHeroType(int paramInt) {
		boolean result = true;
		if (paramInt == 0) {
			heroType = 0;
		} else if ((paramInt == 1) && (isHavePlaneB)) {
			heroType = 1;
		} else if ((paramInt == 2) && (isHavePlaneC)) {
			heroType = 2;
		} else
			result = false;
		return result;
	}

	/**
	 * Decrements the remaining trial count and saves straight away.
	 */
	public static void useTryPlay() {
		tryPlayCount -= 1;
		// 保存纪录
		NDKActivity.getInstance().writeFile(Singleton.getInstance());
	}

	public AboutLayer getAboutLayer() {
		return this.aboutLayer;
	}

	public GameLayer getGameLayer() {
		return this.gameLayer;
	}

	public GameOverLayer getGameOverLayer() {
		return this.gameOverLayer;
	}

	public Hero getHero() {
		return this.hero;
	}

	public InGameMenuLayer getInGameMenuLayer() {
		return this.inGameMenuLayer;
	}

	public LevelData getLevelData() {
		return this.levelData;
	}

	public MainMenuLayer getMainMenuLayer() {
		return this.mainMenuLayer;
	}

	public PlaneBattleScene getScene() {
		return this.scene;
	}

	public LoginActionData getTimeUtils() {
		return this.loginAction;
	}

	public TouchController getTouchControl() {
		return this.touchControl;
	}

	/**
	 * Instance accessor for the static flag, so every caller reads the same value.
	 */
	public boolean isSoundOn() {
		return isSoundOn;
	}

	/**
	 * Read order must match saveRms exactly: boolean, four ints, long, two bytes, long, four
	 * booleans, two ints. If an exception occurs partway, fields already read keep their new
	 * values and the rest keep their old ones.
	 */
	public void readRms(DataInputStream dis) {
		try {
			isBuy = dis.readBoolean();
			tryPlayCount = dis.readInt();
			planeCount = dis.readInt();
			bomCount = dis.readInt();
			bulletSupperCount = dis.readInt();
			bestScore = dis.readLong();
			// The two login values are stored as single bytes, so each is limited to -128..127;
			// the last login's date is read again in full at the end.
			byte lst = dis.readByte();
			byte continueDrawDay = dis.readByte();
			loginAction.setLastLoginTime(lst);
			loginAction.setContinueLoginCount(continueDrawDay);
			gold = dis.readLong();
			isDoubleScore = dis.readBoolean();
			isHaveShield = dis.readBoolean();

			// While trial plays remain, the stored item flags are overridden and both items are
			// granted.
			if (tryPlayCount > 0) {
				isDoubleScore = true;
				isHaveShield = true;
			}

			isHavePlaneB = dis.readBoolean();
			isHavePlaneC = dis.readBoolean();

			// Set directly, without setHeroType's ownership check.
			heroType = dis.readInt();
			loginAction.setLastLoginTime(dis.readInt());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by the scene before the score screen; turns both one-run items off.
	 */
	public void resetItem() {
		isDoubleScore = false;
		isHaveShield = false;
	}

	/**
	 * Must write in the same order readRms reads. writeByte keeps only the low eight bits of the
	 * last login time, and the full int follows at the end. A failure is printed, and the stream
	 * may be left partly written.
	 */
	public void saveRms(DataOutputStream dos) {
		try {
			dos.writeBoolean(isBuy);
			dos.writeInt(tryPlayCount);
			dos.writeInt(planeCount);
			dos.writeInt(bomCount);
			dos.writeInt(bulletSupperCount);
			dos.writeLong(bestScore);
			dos.writeByte(loginAction.getLastLoginTime());
			// The byte stored here is read back into setContinueLoginCount.
			dos.writeByte(loginAction.getContinueDrawDay());
			dos.writeLong(gold);
			dos.writeBoolean(isDoubleScore);
			dos.writeBoolean(isHaveShield);
			dos.writeBoolean(isHavePlaneB);
			dos.writeBoolean(isHavePlaneC);
			dos.writeInt(heroType);
			dos.writeInt(loginAction.getLastLoginTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setAboutLayer(AboutLayer aboutLayer) {
		this.aboutLayer = aboutLayer;
	}

	public void setGameLayer(GameLayer gameLayer) {
		this.gameLayer = gameLayer;
	}

	public void setGameOverLayer(GameOverLayer gameOverLayer) {
		this.gameOverLayer = gameOverLayer;
	}

	public void setHero(Hero hero) {
		this.hero = hero;
	}

	public void setInGameMenuLayer(InGameMenuLayer inGameMenuLayer) {
		this.inGameMenuLayer = inGameMenuLayer;
	}

	public void setLevelData(LevelData levelData) {
		this.levelData = levelData;
	}

	public void setMainMenuLayer(MainMenuLayer mainMenuLayer) {
		this.mainMenuLayer = mainMenuLayer;
	}

	public void setScene(PlaneBattleScene scene) {
		this.scene = scene;
	}

	public void setTouchControl(TouchController touchControl) {
		this.touchControl = touchControl;
	}
}
