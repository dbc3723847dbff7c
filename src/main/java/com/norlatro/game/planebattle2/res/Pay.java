/*
 * Turns payment callbacks into game effects by pay code. The game state lives in static fields on
 * Singleton: plane, bomb and super-shot counts, gold and ownership flags. paySuccess sends each
 * code to a single doBuy helper that changes those fields, calls NDKActivity.writeFile with the
 * Singleton and, for some codes, moves the scene or acts on the hero or game layer. payFail acts
 * only for the rebirth and game-purchase codes, ending the run on the score screen.
 * doLogin7DayDialog grants the daily rewards and writes the file the same way.
 */
package com.norlatro.game.planebattle2.res;

import com.norlatro.game.planebattle2.Singleton;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;

public class Pay
{

	/** 页面没有主动提示（礼包） */
	public static final int PAY_CODE_GIFT = 0;

	/** dialog提示（火线重生） */
	public static final int PAY_CODE_REBORN = 1;

	/** dialog提示（游戏购买） */
	public static final int PAY_CODE_GAME = 2;

	/** toast提示（超级火力） */
	public static final int PAY_CODE_BULLET_SUPPER = 3;

	/** toast提示（炸弹） */
	public static final int PAY_CODE_BOM = 4;

	/** toast提示（生命值增加） */
	public static final int PAY_CODE_PLANE = 5;

	/** 购买飞机B */
	public static final int PAY_BUY_PLANEB = 6;

	/** 购买飞机C */
	public static final int PAY_BUY_PLANEC = 7;

	/** 购买金币 */
	public static final int PAY_BUY_GOLD_COIN = 8;

	/**
	 * 支付成功
	 * @param payCode
	 * @param code
	 *            回调帮助参数
	 */
	public static void paySuccess(int payCode, int code)
	{

		// A code outside 0 to 8 matches no branch and changes nothing. The second argument is
		// passed on only for PAY_BUY_GOLD_COIN.
		if (payCode == PAY_CODE_GIFT)
		{
			doBuyGift();
		} else if (PAY_CODE_REBORN == payCode)
		{
			doBuyReborn();
		} else if (PAY_CODE_GAME == payCode)
		{
			doBuyGame();
		} else if (PAY_CODE_BULLET_SUPPER == payCode)
		{
			doBuyBulletSupper();
		} else if (PAY_CODE_BOM == payCode)
		{
			doBuyBom();
		} else if (PAY_CODE_PLANE == payCode)
		{
			doBuyPlane();
		} else if (PAY_BUY_PLANEB == payCode)
		{
			doBuyPlaneB();
		} else if (PAY_BUY_PLANEC == payCode)
		{
			doBuyPlaneC();
		} else if (PAY_BUY_GOLD_COIN == payCode)
		{
			doBuyGoldCoin(code);
		}
	}

	/**
	 * 支付失败
	 * 
	 * @param payCode
	 * @param code
	 *            回调帮助参数
	 */
	public static void payFail(int payCode, int index, int code)
	{
		// Only PAY_CODE_REBORN and PAY_CODE_GAME change state on failure. Every other code leaves
		// counters and scene as they were.
		if (PAY_CODE_GIFT == payCode)
		{

		} else if (PAY_CODE_REBORN == payCode)
		{
			// A refused rebirth ends the run: addScore runs first, then the score screen is shown,
			// the same pair of calls doBuyGameCancel makes.
			Singleton.addScore();

			Singleton.getInstance().getScene().gotoShowScore();
		} else if (PAY_CODE_GAME == payCode)
		{
			doBuyGameCancel();
		} else if (PAY_CODE_BULLET_SUPPER == payCode)
		{

		} else if (PAY_CODE_BOM == payCode)
		{

		} else if (PAY_CODE_PLANE == payCode)
		{

		} else if (PAY_BUY_PLANEB == payCode)
		{

		}
	}

	/**
	 * 复活
	 */
	private static void doBuyReborn()
	{
		// Adds one life on top of the rebirth, as BUY_INFO entry 1 promises. The game-over layer
		// is reset and the hero revived before gotoGame, so play resumes with both already
		// restored.
		Singleton.planeCount++;

		NDKActivity.getInstance().writeFile(Singleton.getInstance());

		Singleton.getInstance().getGameOverLayer().resetState();

		Singleton.getInstance().getHero().reborn();

		Singleton.getInstance().getScene().gotoGame();
	}

	/**
	 * 游戏开启、重开（buy）
	 */
	private static void doBuyGame()
	{
		// Grants one of each item, matching BUY_INFO entry 2. newGame runs before gotoGame so the
		// scene switches into a fresh game.
		Singleton.isBuy = true;

		Singleton.planeCount++;
		Singleton.bomCount++;
		Singleton.bulletSupperCount++;

		NDKActivity.getInstance().writeFile(Singleton.getInstance());

		Singleton.getInstance().getGameLayer().newGame();

		Singleton.getInstance().getScene().gotoGame();
	}

	private final static void doBuyGameCancel()
	{
		// A cancel that arrives while the game layer is not enabled is ignored. Otherwise it ends
		// the run as payFail does for rebirth.
		if (Singleton.getInstance().getGameLayer().isEnable())
		{
			Singleton.addScore();

			Singleton.getInstance().getScene().gotoShowScore();
		}
	}

	/**
	 * 购买礼包时
	 */
	private static void doBuyGift()
	{
		// Adds 10 lives, 10 bombs, 10 super shots and 2000 gold, matching BUY_INFO entry 0. The
		// scene does not change.
		Singleton.planeCount += 10;

		Singleton.bomCount += 10;

		Singleton.bulletSupperCount += 10;

		Singleton.gold += 2000;

		NDKActivity.getInstance().writeFile(Singleton.getInstance());
	}

	/**
	 * 购买超级火力时
	 */
	private static void doBuyBulletSupper()
	{
		Singleton.bulletSupperCount += 5;

		NDKActivity.getInstance().writeFile(Singleton.getInstance());

		// The item is used at once only if the in-game menu is open: the scene returns to the game
		// and the hero is given the super-shoot prop. Otherwise the five are simply stored.
		if (Singleton.getInstance().getInGameMenuLayer().isEnable())
		{
			Singleton.getInstance().getScene().gotoGame();

			Singleton.getInstance().getHero().getProp(Constants.PROP_TYPE_SUPPER_SHOOT);
		}
	}

	/**
	 * 购买炸弹时
	 */
	private static void doBuyBom()
	{
		Singleton.bomCount += 5;

		NDKActivity.getInstance().writeFile(Singleton.getInstance());

		// As with super shot, an open in-game menu means the bomb fires straight away through
		// killAll after returning to the game.
		if (Singleton.getInstance().getInGameMenuLayer().isEnable())
		{
			Singleton.getInstance().getScene().gotoGame();

			Singleton.getInstance().getGameLayer().killAll();
		}
	}

	/**
	 * 购买生命值时
	 */
	private static void doBuyPlane()
	{
		Singleton.planeCount += 5;

		NDKActivity.getInstance().writeFile(Singleton.getInstance());
	}

	/**
	 * 购买飞机B
	 */
	private static void doBuyPlaneB()
	{
		Singleton.isHavePlaneB = true;

		NDKActivity.getInstance().writeFile(Singleton.getInstance());

		// Button 1 is removed for plane B here and button 2 for plane C below, so neither can be
		// bought twice from the shop.
		Singleton.getInstance().getScene().getShopLayer().removeMenuButton(1);
	}

	/**
	 * 购买飞机C
	 */
	private static void doBuyPlaneC()
	{
		Singleton.isHavePlaneC = true;

		NDKActivity.getInstance().writeFile(Singleton.getInstance());

		Singleton.getInstance().getScene().getShopLayer().removeMenuButton(2);
	}

	
	/**
	 * The argument is the callback helper code, not a pay code. After 2000 gold is added, code 1
	 * also buys the double-score card and code 2 the shield, each only if gold covers the price
	 * and the item is not already held. Example: gold 100 becomes 2100, code 1 with no card leaves
	 * 1500 and sets isDoubleScore; with the card already held, gold stays 2100.
	 */
	private static void doBuyGoldCoin(int payCode)
	{
		Singleton.gold += 2000;
		
		if (payCode == 1)
		{
			if(Singleton.gold >= Data.DOUBLECARD_PRICE && !Singleton.isDoubleScore)
			{
				Singleton.gold -= Data.DOUBLECARD_PRICE;
				Singleton.isDoubleScore = true;
			}
			
		}
		else if (payCode == 2)
		{
			if(Singleton.gold >= Data.SHIELD_PRICE && !Singleton.isHaveShield)
			{
				Singleton.gold -= Data.SHIELD_PRICE;
				Singleton.isHaveShield = true;
			}
		}
		
		
		NDKActivity.getInstance().writeFile(Singleton.getInstance());
	}
	
	/**
	 * 7天登录奖品领取
	 * 
	 * @param day
	 */
	public static void doLogin7DayDialog(int day)
	{
		// Day runs 0 to 6, and each branch matches the LOGIN_7DAY_INFO message at the same index.
		// Any other day grants nothing and writes nothing.
		if (day == 0)
		{
			Singleton.planeCount++;
			NDKActivity.getInstance().writeFile(Singleton.getInstance());
		} else if (day == 1)
		{
			Singleton.bulletSupperCount += 2;
			NDKActivity.getInstance().writeFile(Singleton.getInstance());
		} else if (day == 2)
		{
			Singleton.bomCount += 3;
			NDKActivity.getInstance().writeFile(Singleton.getInstance());
		} else if (day == 3)
		{
			Singleton.gold += 800;
			NDKActivity.getInstance().writeFile(Singleton.getInstance());
		} else if (day == 4)
		{
			Singleton.bulletSupperCount += 3;
			NDKActivity.getInstance().writeFile(Singleton.getInstance());
		} else if (day == 5)
		{
			Singleton.bomCount += 5;
			NDKActivity.getInstance().writeFile(Singleton.getInstance());
		} else if (day == 6)
		{
			Singleton.planeCount += 5;
			NDKActivity.getInstance().writeFile(Singleton.getInstance());
		}
	}
}
