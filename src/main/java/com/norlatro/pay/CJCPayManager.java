/*
 * A lazily created singleton that init must configure with the activity, handler, cancel setting
 * and listener before pay is called. pay records the item and the help code in fields shared with
 * cjcHandleMessage, so a channel result is reported for the most recent request. The dialog and
 * the result handling both run on the handler's thread.
 */
package com.norlatro.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.norlatro.game.planebattle2.res.Text;
import com.norlatro.tools.pay.newgalaxy.UPPay;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;

/**
 * 支付管理：弹出购买确认框，“是”通过handler发出NDKActivity.MSG_PAY让渠道扣费，
 * “否”和渠道的回复都在UI线程交给PlaneBattlePay。
 */
public class CJCPayManager {
	private static CJCPayManager instance = null;
	private Activity activity;
	private Handler handler;
	/** 返回键能否关闭购买确认框 */
	private boolean isCancelable;
	private PlaneBattlePay payListener;
	private AlertDialog dialog;
	private int payCode = -1;
	private int code = -1;

	public static CJCPayManager getInstance() {
		if (instance == null) {
			instance = new CJCPayManager();
		}
		return instance;
	}

	public void init(Activity activity, Handler handler, boolean isCancelable, PlaneBattlePay payListener) {
		this.activity = activity;
		this.handler = handler;
		this.isCancelable = isCancelable;
		this.payListener = payListener;
		// Points the channel at the same handler, so its result messages come back on this
		// handler.
		UPPay.getInstance().setHandler(handler);
	}

	/**
	 * 显示购买确认框，可在任何线程调用
	 * @param payCode 道具，见Pay
	 * @param code 回调帮助参数
	 */
	public void pay(final int payCode, final int code) {
		// The work is posted so that the dialog is built on the handler's thread, whichever thread
		// called pay.
		handler.post(new Runnable() {
			@Override
			public void run() {
				// These are stored before the dialog opens because a later result message carries
				// only success or failure, not the item.
				CJCPayManager.this.payCode = payCode;
				CJCPayManager.this.code = code;
				NDKActivity.lastPayIndex = payCode;
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				// payCode must be a valid index into Text.BUY_TITLE and Text.BUY_INFO, or the
				// posted task throws.
				builder.setTitle(Text.BUY_TITLE[payCode]).setMessage(Text.BUY_INFO[payCode]);
				// No cancel listener is set, so if the back key closes the dialog, neither payFail
				// nor paySuccess is called.
				builder.setCancelable(isCancelable);
				builder.setPositiveButton(Text.STR_YES, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The message carries no arguments; the pending item is the one recorded
						// above.
						handler.sendEmptyMessage(NDKActivity.MSG_PAY);
					}
				});
				builder.setNegativeButton(Text.STR_NO, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Refusing reports failure at once with the values captured for this call;
						// no channel message is involved.
						payListener.payFail(payCode, NDKActivity.lastPayIndex, code);
					}
				});
				dialog = builder.create();
				dialog.show();
			}
		});
	}

	/**
	 * 处理渠道的支付结果消息，其他消息返回false
	 */
	public boolean cjcHandleMessage(Message msg) {
		// Other messages return false so that the caller can handle them itself.
		if (msg.what != UPPay.MSG_PAY_RESULT) {
			return false;
		}
		// UPPay.payResult sets arg1 to 1 for success; any other value counts as failure.
		if (msg.arg1 == 1) {
			payListener.paySuccess(payCode, code);
		} else {
			payListener.payFail(payCode, NDKActivity.lastPayIndex, code);
		}
		return true;
	}

	public void onDestroy() {
		// Dismisses a dialog that is still showing and drops the reference, which pay replaces on
		// each call.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
