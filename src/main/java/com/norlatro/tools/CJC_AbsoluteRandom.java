/*
 * Draws random integers from one Random shared by all instances; each instance only fixes its
 * upper bound.
 */
package com.norlatro.tools;

import java.util.Random;

/**
 * 随机数工具
 */
public class CJC_AbsoluteRandom {
	private static final Random random = new Random();
	private final int range;

	private CJC_AbsoluteRandom(int range) {
		this.range = range;
	}

	/** 创建取值范围为[0, n)的随机数发生器 */
	public static CJC_AbsoluteRandom create(int n) {
		// n must be positive: nextInt rejects zero or a negative bound with
		// IllegalArgumentException, but only when a value is drawn, not here.
		return new CJC_AbsoluteRandom(n);
	}

	/** 取[0, n)内的随机数 */
	public int getRandomData() {
		return random.nextInt(range);
	}

	/** 取非负随机整数 */
	public static int getNextInt() {
		// Returns a value from 0 up to Integer.MAX_VALUE - 1.
		return random.nextInt(Integer.MAX_VALUE);
	}
}
