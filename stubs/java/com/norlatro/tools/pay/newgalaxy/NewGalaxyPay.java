/*
 * Stand-in for the billing SDK's payment channel (the part that would charge the player by SMS).
 * It charges nothing: sendSms() answers unpaid, unless a test has called setPaid(true).
 */
package com.norlatro.tools.pay.newgalaxy;

public class NewGalaxyPay extends UPPay {
	private static boolean isPaid = false;

	/** For tests only: whether the next charges succeed. */
	public static void setPaid(boolean paid) {
		isPaid = paid;
	}

	/** The charge: answers through UPPay.payResult. */
	public void sendSms() {
		payResult(isPaid);
	}
}
