/*
 * Hosts the native game. The class loads the native library, keeps the running activity in a
 * static field that other classes reach through getInstance, and shows a GL surface driven by
 * NDKRenderer. onCreate builds a main-thread Handler that passes each message to the pay manager
 * first; dialogs are also posted onto it. Key events become game key actions only while
 * isResumeBack is true, which onResume sets and onPause clears, and volume keys go to the sound
 * manager instead. Save data is read and written through CJC_FileIO as one private file.
 */
package com.elneria.unityplatform.ndk.planebattle2mod;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ToggleButton;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.res.Pay;
import com.norlatro.game.planebattle2.res.Text;
import com.norlatro.pay.CJCPayManager;
import com.norlatro.pay.PlaneBattlePay;
import com.norlatro.tools.CJC_FileIO;
import com.norlatro.tools.pay.newgalaxy.NewGalaxyPay;
import com.norlatro.tools.pay.newgalaxy.UPPay;
import com.elneria.gameengine.GEDirector;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.key.UPKey;
import com.elneria.unityplatform.key.UPKeyManager;
import com.elneria.unityplatform.ndk.NDKGLSurfaceView;
import com.elneria.unityplatform.ndk.NDKRenderer;
import com.elneria.unityplatform.sound.UPSoundManager;
import com.test.apkutil.ApkUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Hashtable;

public class NDKActivity extends Activity {
	static {
		// Loaded when the class is first initialized, so it is in place before onCreate runs.
		System.loadLibrary("ge-jni");
	}

	private static final String RMS_FILE_NAME = "cjc_planebattle2";
	/**
	 * Set in onCreate; getInstance and getMyContext return null before that, and the static
	 * helpers below dereference it.
	 */
	private static NDKActivity instance = null;
	public static final String PACKAGE_NAME = "com.elneria.unityplatform.ndk.planebattle2mod";
	/**
	 * True from onResume until onPause; it gates key forwarding and the unlock receiver.
	 */
	private boolean isResumeBack;
	public KeyguardManager keyguardManager;
	private PlaneBattlePay myPay;
	/**
	 * Static, so it outlives the activity; avoidKeyDoubleClik sets it and only
	 * clearAvoidKeyDoubleClik clears it.
	 */
	private static boolean isAvoidKeyDoubleClik = false;// 消费弹出选择框时避免双击导致的双击
	private String phoneModel;
	private String imeiNum;
	private ToggleButton muteButton;
	private Handler handler;
	// message type
	public static final int MSG_EGL_CREATE_COMPLETE = 0;
	public static final int MSG_BUY = 3;
	public static final int MSG_BUG_GAME = 5;
	/**
	 * Handled here only when the pay manager did not consume the message first.
	 */
	public static final int MSG_PAY = 301;
	public static final int MSG_NONE = -1;// 空消息
	public static int buyType = -1;
	public static int lastPayIndex = -1;// 上次支付的道具
		
	public Hashtable<Message, Object> messageParameter = new Hashtable<Message, Object>();
	
	private NDKGLSurfaceView view;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	/**
	 * super is not called, so back does not finish the activity; it only clears key state and sets
	 * the flag.
	 */
	@Override
	public void onBackPressed() {
		avoidKeyDoubleClik();
	}
	
	private void createHandle() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// A true result means the pay manager consumed the message and the switch is
				// skipped.
				boolean ret = CJCPayManager.getInstance().cjcHandleMessage(msg);
				if (ret)
					return;
				switch (msg.what) {
				case MSG_PAY:
					((NewGalaxyPay)UPPay.getInstance()).sendSms();
					break;
				default:break;

				}
			}

		};
	}

	public static NDKActivity getInstance() {
		return instance;
	}

	public static Context getMyContext() {
		return instance;
	}
	
	private void getPhoneInfo() {
		phoneModel = Build.MODEL;

		TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		imeiNum = tm.getDeviceId();
	}

	
	public static void goToMoreGame() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri
				.parse("http://game.189.cn/");
		intent.setData(content_url);
		instance.startActivity(intent);
	}
	
	public static boolean platformRequest(String url){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		instance.startActivity(intent);
		// Always returns false, whether or not an activity opened for the URL.
		return false;
	}

	public void avoidKeyDoubleClik() {
		isAvoidKeyDoubleClik = true;
		// Clears both the current and the stored key presses when the flag is set.
		UPKeyManager.clearKey();
		UPKeyManager.ClearKeyPressedInStore();
	}

	public void clearAvoidKeyDoubleClik() {
		UPKeyManager.clearKey();
		UPKeyManager.ClearKeyPressedInStore();
		isAvoidKeyDoubleClik = false;
	}

	/**
	 * 退出游戏确认框
	 */
	public void exitDialog() {
		// The handler was created on the main thread, so the dialog is built there even when this
		// is called from another thread.
		getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(NDKActivity.this);
					builder.setTitle("飞机大战经典版2")
							.setMessage("是否退出游戏？");

					builder.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									finish();
									// System.exit ends the process after finish, which also drops
									// all static state and native library state.
									System.exit(0);
								}
							});

					builder.setNegativeButton("否",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
								}
							});

					AlertDialog exitDialog = builder.create();
					exitDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	public Handler getHandler() {
		return handler;
	}

	public String getImeiNum() {
		return imeiNum;
	}

	public String getPhoneModel() {
		return phoneModel;
	}

	public boolean isAvoidKeyDoubleClik() {
		return isAvoidKeyDoubleClik;
	}

	public boolean isResumeBack() {
		return isResumeBack;
	}

	private int login7DayIndex = 0;
	/**
	 * 登录7天奖励对话框
	 */
	public void login7DayDialog() {
		getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				try {
					int loginDay = Singleton.getInstance().getTimeUtils().getContinueDrawDay();
					// A loginDay of 1 gives index 0; an index outside LOGIN_7DAY_INFO throws, the
					// catch below prints it, and no dialog appears.
					login7DayIndex = loginDay-1;
					AlertDialog.Builder builder = new AlertDialog.Builder(
							NDKActivity.this);
					builder.setTitle("每日领取").setMessage(Text.LOGIN_7DAY_INFO[login7DayIndex]);

					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// Reads the field when the button is clicked, so a later call
									// that changes login7DayIndex before the click changes what is
									// granted.
									Pay.doLogin7DayDialog(login7DayIndex);
								}
							});

					AlertDialog loginDialog = builder.create();
					loginDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//创建Activity快捷方式
		ApkUtil.creatShortcut(this);
		
		// Set before the view and the pay manager are created, so code they run can reach the
		// activity through getInstance.
		instance = this;
		
		// The handler must exist before it is handed to the pay manager and before any dialog is
		// posted.
		createHandle();

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestFeature has to come before setContentView, or the platform throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		getPhoneInfo();
		view = new NDKGLSurfaceView(this);
		view.setRender(new NDKRenderer());
		setContentView(view);
		
		myPay = new PlaneBattlePay(); 
		// The pay manager keeps this handler; payDialog and onDestroy later go through the same
		// manager.
		CJCPayManager.getInstance().init(NDKActivity.this, handler, false, myPay);
	}

	/**
	 * 通过index显示支付对话框
	 */
	public void payDialog(int index) {
		CJCPayManager.getInstance().pay(index, -1);
	}
	
	/**
	 * 从记录存储中读取信息
	 */
	public void readFile(CJC_FileIO info) {
		FileInputStream fis = null; 
		DataInputStream dis = null;
		try {
			fis =  openFileInput(RMS_FILE_NAME);
			if(fis == null){
				writeFile(info);
				return;
			}  
			dis = new DataInputStream(fis);
			info.readRms(dis);
	  	} catch (Exception e) {
	  		writeFile(info);
	  		e.printStackTrace();
		}  finally{
			try {
				if(dis != null){
					dis.close();
				}
				if(fis!= null){
					fis.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		
	}
	
	public void writeFile(CJC_FileIO info){
		FileOutputStream fos = null;
		DataOutputStream dos = null;
		try {
			// MODE_PRIVATE replaces the whole file on every save.
			fos = openFileOutput(RMS_FILE_NAME, Context.MODE_PRIVATE);
			dos = new DataOutputStream(fos);
			info.saveRms(dos);
		} catch (Exception e) {
			// Write errors are only printed; the caller is not told.
			e.printStackTrace();
		} finally{
			try {
				if(dos != null){
					dos.close();
				}
				if(fos!= null){
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}  
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		CJCPayManager.getInstance().onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		UPSoundManager soundManager = UPSoundManager.getInstance();
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			soundManager.setVolumeUp();
			return true;
		}else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
			soundManager.setVolumeDown();
			return true;
		}else{
			// Other keys are still passed to super, which keeps back-key tracking so that
			// releasing back reaches onBackPressed.
			if(this.isResumeBack)
				UPKeyManager.keyPressed(UPKey.getKeyAction(keyCode));
		}
		// The volume keys are the game's own, so the system does not adjust the volume again.
		// Other keys reach the game only while resumed.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (this.isResumeBack) {
			// Releases are forwarded only while resumed, just like presses.
			UPKeyManager.keyReleased(UPKey.getKeyAction(keyCode));
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Key state is cleared before pausing, and isResumeBack is cleared last, so key events and
		// unlock broadcasts are ignored until the next resume.
		avoidKeyDoubleClik();
		super.onPause();
		UPDevice.closeLight(); 
		GEDirector.getInstance().hideNotify();
		this.isResumeBack = false;
	}

	@Override
	protected void onResume() {
		avoidKeyDoubleClik();
		super.onResume();
		UPDevice.openLight();
		// While the keyguard restricts input, showNotify is left for the unlock receiver.
		if (!keyguardManager.inKeyguardRestrictedInputMode()) {
			GEDirector.getInstance().showNotify();
		}
		// Set last, so key forwarding starts only after the resume work is done.
		this.isResumeBack = true;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
