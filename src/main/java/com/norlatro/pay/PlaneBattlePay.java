/*
 * Passes each payment result straight to Pay's static methods with its arguments unchanged.
 */
package com.norlatro.pay;

import com.norlatro.game.planebattle2.res.Pay;

/**
 * 飞机大战的支付回调，把结果交给Pay
 */
public class PlaneBattlePay {
	public void paySuccess(int payCode, int code) {
		Pay.paySuccess(payCode, code);
	}

	public void payFail(int payCode, int index, int code) {
		Pay.payFail(payCode, index, code);
	}
}
