/*
 * Hosts the GL surface and links it to native code. Construction first passes the APK path and the
 * real and logical screen sizes to native initApplication. It then sets up touch input and routes
 * the volume keys to the music stream. Touch events are reduced to the first pointer and forwarded
 * to UPTouchInputManager, and size changes go to the renderer set by setRender.
 */
package com.elneria.unityplatform.ndk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.elneria.gameengine.GEDirector;
import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.unityplatform.UPDebugTools;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;
import com.elneria.unityplatform.touch.UPTouchInputManager;

public class NDKGLSurfaceView extends GLSurfaceView {
	private NDKRenderer renderer;
	private GEDirector director;
	private UPTouchInputManager touchInputManager;
	
	private UPPoint[] currentPoints = new UPPoint[1];
	
    public NDKGLSurfaceView(Context context) {
        super(context);
        initAppInformation();
        init();
    }
    
    private void init() {
    	director = GEDirector.getInstance();
    	touchInputManager = UPTouchInputManager.getInstance();
    	for(int i=0;i<currentPoints.length;i++){
    		currentPoints[i] = new UPPoint();
    	}
    	// 音量键控制音乐流
    	NDKActivity.getInstance().setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
    
	private void initAppInformation() {
		PackageManager pm = NDKActivity.getInstance().getPackageManager();
		ApplicationInfo ai = null;
		try {
			ai = pm.getApplicationInfo(NDKActivity.PACKAGE_NAME, 0);
		} catch (PackageManager.NameNotFoundException nnfe) {
			nnfe.printStackTrace();
			// Without the application info the native side cannot find the APK, so construction
			// fails.
			throw new RuntimeException("Unable to locate assets, aborting...");
		}
		initApplication(ai.sourceDir, UPDevice.getRealScreenWidth(), UPDevice.getRealScreenHeight(),UPDevice.getScreenWidth(), UPDevice.getScreenHeight());
	}
    
	public native void initApplication(String apkSourcePath, float pScreenWidth, float pScreenHeight, float pLogicWidth, float pLogicHeight);

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// renderer is null until setRender is called, so it must be set before the view is laid
		// out.
		renderer.setScreenWidthAndHeight(w, h);
	}
	
	
	public boolean onTouchEvent(MotionEvent event) {
		int pointerCount = event.getPointerCount();
		// 只处理单点触摸
		if(pointerCount > 1){
			// currentPoints holds one point, so a larger count would index past it.
			pointerCount = 1;
		}
		for(int i=0;i<pointerCount;i++){
			// The same UPPoint objects are reused for every event, so receivers must copy any
			// values they keep.
			currentPoints[i].setX(event.getX(i));
			currentPoints[i].setY(event.getY(i));
		}
		
		// Secondary-pointer actions match no case and are consumed without being forwarded.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchInputManager.touchBegan(currentPoints, null, pointerCount);
			UPDebugTools.logVerbose("ACTION_DOWN");
			break;

		case MotionEvent.ACTION_MOVE:
			touchInputManager.touchMove(currentPoints, null, pointerCount);
			UPDebugTools.logVerbose("ACTION_MOVE");
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			touchInputManager.touchEnd(currentPoints, null, pointerCount);
			UPDebugTools.logVerbose("ACTION_UP");
			break;
		}

		return true;
	}

	public void setRender(NDKRenderer renderer) {
		this.renderer = renderer;
		// GLSurfaceView accepts setRenderer only once, so this may be called only once per view.
		setRenderer(renderer);
	}
}
