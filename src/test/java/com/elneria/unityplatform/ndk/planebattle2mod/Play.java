/*
 * Holds the activity's controller, the activity and its renderer across calls, so start must run
 * before any other method, and restart replaces all three. Every step ends by draining the main
 * looper, so anything posted during a frame or a touch, such as a dialog built on the handler,
 * exists before the next step. Touch and key steps advance one frame after every event, so the
 * game sees down, move and up in separate frames. state formats what the tests compare against:
 * the layers line, then the counters, then optional started-intent and dialog lines.
 */
package com.elneria.unityplatform.ndk.planebattle2mod;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.elneria.gameengine.GEDirector;
import com.elneria.gameengine.GELayer;
import com.elneria.unityplatform.ndk.NDKGLSurfaceView;
import com.elneria.unityplatform.ndk.NDKRenderer;
import com.norlatro.game.planebattle2.Singleton;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs the app with Robolectric as its Android host. It starts NDKActivity, plays the
 * GL thread's part through the view's own NDKRenderer, delivers the commands read from the file
 * that the system property "commands" names, and prints what the screen would tell. The tests
 * drive the app through it too.
 * Commands, one a line: frames N, tap X Y, drag X1 Y1 X2 Y2, key back, dialog yes|no, state, restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Play {
	/**
	 * Every GL10 call returns null, so rendering does nothing. A GL10 method with a primitive
	 * return type would throw NullPointerException, since the proxy's null cannot be unboxed.
	 */
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	public ActivityController<NDKActivity> controller;
	public NDKActivity activity;
	private NDKRenderer renderer;

	public static void main(String[] args) {
		// Runs the play test through JUnit and turns its outcome into exit status 0 or 1.
		boolean ok = new JUnitCore().run(Play.class).wasSuccessful();
		System.exit(ok ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		start();
		// The command file path comes from the system property commands, and the file is read as
		// UTF-8; without the property the stream cannot be opened.
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(System.getProperty("commands")), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			// Words are split on runs of whitespace after trimming, so "drag 0 0 100 100" gives
			// five words. A blank line gives one empty word and is skipped, as are lines starting
			// with #.
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) {
				continue;
			}
			System.out.println("> " + line.trim());
			switch (w[0]) {
			// Arguments are read by position, so a command with too few words throws. key always
			// presses back, and any dialog word other than yes answers no.
			case "frames": frames(Integer.parseInt(w[1])); break;
			case "tap": tap(num(w[1]), num(w[2])); break;
			case "drag": drag(num(w[1]), num(w[2]), num(w[3]), num(w[4])); break;
			case "key": backKey(); break;
			case "dialog": dialog(w[1].equals("yes")); break;
			case "state": System.out.println(state()); break;
			case "restart": restart(); break;
			default: System.out.println("unknown command: " + line);
			}
		}
		// Once the file ends, the activity is torn down in lifecycle order.
		controller.pause().stop().destroy();
	}

	private static float num(String s) {
		return Float.parseFloat(s);
	}

	/** Starts NDKActivity and creates the GL surface, as the GL thread would. */
	public void start() throws Exception {
		// the host tells the media's length, so MediaPlayer.create can prepare the music
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup drives the activity through creation until it is resumed and visible.
		controller = Robolectric.buildActivity(NDKActivity.class).setup();
		activity = controller.get();
		NDKGLSurfaceView view = findView();
		// The renderer is private to the view, so it is read by reflection, and its surface
		// callbacks are then called directly on this thread.
		Field field = NDKGLSurfaceView.class.getDeclaredField("renderer");
		field.setAccessible(true);
		renderer = (NDKRenderer) field.get(view);
		renderer.onSurfaceCreated(GL, null);
		// 480 by 800 matches the configured screen qualifiers.
		renderer.onSurfaceChanged(GL, 480, 800);
		idle();
	}

	private NDKGLSurfaceView findView() {
		android.view.ViewGroup content = activity.findViewById(android.R.id.content);
		// The surface view is taken to be the first child of the content view.
		return (NDKGLSurfaceView) content.getChildAt(0);
	}

	/** A new activity on the same saved file. */
	public void restart() throws Exception {
		// The files directory outlives the activity within a test, so the next start reads what
		// this one saved.
		controller.pause().stop().destroy();
		start();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			// The looper is drained after each frame, so runnables and messages posted by that
			// frame run before the next one.
			renderer.onDrawFrame(GL);
			idle();
		}
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no meta state; the event is recycled once
		// the view has handled it.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		findView().onTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		// Down and up are each followed by one frame, so the game sees them in separate updates.
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		// Ten moves step linearly to the end point: going from x 0 to 100 they land at 10, 20 and
		// so on up to 100. With down and up included, a drag takes 12 frames.
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/** Back: key down, a frame, key up, a frame. */
	public void backKey() {
		// The back key goes through the activity's key handlers, not the view.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(1);
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** The dialog on screen, or null. */
	public AlertDialog dialog() {
		// Pending posts run first, so a dialog shown by a posted task is found; a dialog that has
		// already been dismissed reads as none.
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public void dialog(boolean yes) {
		AlertDialog dialog = dialog();
		if (dialog == null) {
			System.out.println("no dialog");
			return;
		}
		// On a dialog without a negative button, the positive button is clicked even for no.
		int which = yes || dialog.getButton(DialogInterface.BUTTON_NEGATIVE) == null
				? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
		dialog.getButton(which).performClick();
		// Draining after the click runs whatever the button's listener posted.
		idle();
	}

	/** The enabled layers of the running scene, Singleton's counters and the dialog on screen. */
	public String state() {
		StringBuilder s = new StringBuilder("layers:");
		// Only enabled layers are listed, in the scene's order, after "layers:" and separated by
		// single spaces.
		for (GELayer layer : GEDirector.getInstance().getRunningScene().getLayers()) {
			if (layer.isEnable()) {
				s.append(' ').append(layer.getClass().getSimpleName());
			}
		}
		s.append("\nscore=").append(Singleton.score).append(" best=").append(Singleton.bestScore)
				.append(" gold=").append(Singleton.gold).append(" lives=").append(Singleton.planeCount)
				.append(" bombs=").append(Singleton.bomCount).append(" superFire=").append(Singleton.bulletSupperCount)
				.append(" tries=").append(Singleton.tryPlayCount).append(" bought=").append(Singleton.isBuy)
				.append(" mileage=").append(Singleton.mileage).append(" doubleScore=").append(Singleton.isDoubleScore)
				.append(" shield=").append(Singleton.isHaveShield).append(" plane=").append(Singleton.getHeroType())
				.append(" planeB=").append(Singleton.isHavePlaneB).append(" planeC=").append(Singleton.isHavePlaneC);
		// The hero position is appended only while the hero sprite is enabled.
		if (Singleton.getInstance().getHero().isEnable()) {
			s.append(" hero=").append(Singleton.getInstance().getHero().getPosition().getX()).append(',')
					.append(Singleton.getInstance().getHero().getPosition().getY());
		}
		// Robolectric removes the intent it returns, so only one state call reports a started
		// activity.
		android.content.Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null) {
			s.append("\nstarted: ").append(started.getAction()).append(' ').append(started.getData());
		}
		// The dialog line comes last, title then message, which the tests match with endsWith.
		AlertDialog dialog = dialog();
		if (dialog != null) {
			ShadowAlertDialog shadow = shadowOf(dialog);
			s.append("\ndialog: ").append(shadow.getTitle()).append(" / ").append(shadow.getMessage());
		}
		return s.toString();
	}
}
