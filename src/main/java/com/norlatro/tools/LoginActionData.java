package com.norlatro.tools;

import java.util.Calendar;

/**
 * 连续登陆领奖类型
 * 
 */
public class LoginActionData
{
	/** 最后登录时间（星期几） */
	private int lastLoginTime;
	/** 连续登陆天数 */
	private int continueLoginCount;

	public LoginActionData()
	{
	}

	public LoginActionData(int pLastLoginTime, int pContinueLoginCount)
	{
		lastLoginTime = pLastLoginTime;
		continueLoginCount = pContinueLoginCount;
	}

	/** 获得连续登陆天数 */
	public int getContinueDrawDay()
	{
		return continueLoginCount;
	}

	/** 获得最后登录时间 */
	public int getLastLoginTime()
	{
		return lastLoginTime;
	}

	/** 获得今天的时间 */
	public int getTodayTime()
	{
		// The local date as days since 1970-01-01, so each day has its own number.
		Calendar today = Calendar.getInstance();
		int result = (int) ((today.getTimeInMillis() + today.get(Calendar.ZONE_OFFSET) + today.get(Calendar.DST_OFFSET)) / 86400000L);
		return result;
	}

	/** 判断是否今天未领取过奖励 */
	public boolean isOpenActionDraw()
	{
		boolean result = false;
		// Whole dates are compared, so a last login seven days ago is a day not yet claimed.
		if (getTodayTime() != lastLoginTime)
		{
			result = true;
		}
		return result;
	}

	/** 记录今天登陆了，周一清零后再计入 */
	public void loginNow()
	{
		if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
		{
			continueLoginCount = 0;
		}
		continueLoginCount++;
		lastLoginTime = getTodayTime();
	}

	/** 设置连续登陆信息 */
	public void setContinueLoginCount(int continueLoginCount)
	{
		this.continueLoginCount = continueLoginCount;
	}

	/** 设置最后登录时间 */
	public void setLastLoginTime(int lastLoginTime)
	{
		this.lastLoginTime = lastLoginTime;
	}
}
