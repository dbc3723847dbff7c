/*
 * Singleton base for the payment channel; the first call to getInstance creates a NewGalaxyPay.
 * setHandler must run before payResult, which sends through that handler; CJCPayManager.init makes
 * this call.
 */
package com.norlatro.tools.pay.newgalaxy;

import android.os.Handler;

/**
 * 支付渠道。渠道的支付结果通过handler送回UI线程，由CJCPayManager处理。
 */
public abstract class UPPay {
	/** 支付结果消息，arg1为1时支付成功 */
	public static final int MSG_PAY_RESULT = 302;

	private static UPPay instance = null;
	private Handler handler;

	public static UPPay getInstance() {
		if (instance == null) {
			instance = new NewGalaxyPay();
		}
		return instance;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/** 渠道回复支付结果 */
	protected void payResult(boolean isSuccess) {
		// arg1 carries 1 or 0, and arg2 is always 0.
		handler.sendMessage(handler.obtainMessage(MSG_PAY_RESULT, isSuccess ? 1 : 0, 0));
	}
}
