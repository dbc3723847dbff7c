/*
 * Plays game audio in two modes chosen by type. Short sounds are preloaded into one shared
 * SoundPool and played by their pool id. Long sounds are streamed through one shared MediaPlayer.
 * All instances share the pool, the resource-to-pool-id map, the player, the last stream id and
 * the volume step, so the latest play by any instance decides what pause and stop act on.
 * Construction needs NDKActivity.getInstance() to be set already.
 */
package com.elneria.unityplatform.ndk;

import android.R;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.elneria.unityplatform.UPDebugTools;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;
import com.elneria.unityplatform.sound.UPSound;

import java.util.HashMap;

public class NDKSound extends UPSound {
	/**
	 * Up to this many pool streams can sound at once.
	 */
	private static final int MAX_PLAY_SOUND_NUM = 10;
	private static SoundPool soundPool = null;
	/**
	 * Maps a resource id to its pool sample id; the constructor fills it and release empties it.
	 */
	private static HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();
	private static AudioManager audioManager = null;
	private static MediaPlayer music;
	private static int maxVol = 0; 
	private static int currentVol = 0;
	private int resId = 0;
	/**
	 * Id of the last short stream started by any instance; 0 means none yet or a failed play, and
	 * pause and stop then do nothing.
	 */
	private static int streamID = 0;
	
	static{
		soundPool = new SoundPool(MAX_PLAY_SOUND_NUM, AudioManager.STREAM_MUSIC, 100);
	}

	public NDKSound(int resId,int type) {
		this.type = type;
		this.resId = resId;
		if (type == SOUND_TYPE_SHORT) {
			// Short sounds are loaded here, before any play; a second instance with the same resId
			// replaces the earlier map entry.
			soundPoolMap.put(resId, soundPool.load(NDKActivity.getInstance(), resId, 1));
		} 
		// The audio manager and the volume range are read only once, by the first instance built.
		if (audioManager==null) {
			audioManager = (AudioManager) NDKActivity.getInstance().getSystemService(Context.AUDIO_SERVICE);  
			maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  
			currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);	
		}
	}
	
	private int getSoundResId(String name){
		int id;
		try {
			// Looks the name up by reflection among the platform raw resources; any failure
			// returns -1.
			id = R.raw.class.getField(name).getInt(new R.raw());
			UPDebugTools.logVerbose("sound name:"+name+" id="+id);
		} catch (Exception e) {
			e.printStackTrace();
			UPDebugTools.logError("get sound id error! name:"+name);
			id = -1;
		}
		return id;
	}
	
	public static void setVolumeDown(){
		// Example: with currentVol 0 it becomes -1, is reset to 0, and the system volume is left
		// unchanged.
		currentVol--;
		if (currentVol<0) {//最小音量
			currentVol = 0;
		}else{
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI); 
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVol, 0);
		}
	}
	
	public static void setVolumeUp(){
		currentVol++;
		if (currentVol>maxVol) {//最大音量
			currentVol = maxVol;
		}else {
			// Steps the system music volume up with its volume UI, then pins it to the tracked
			// step.
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI); 
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVol, 0);
		}
	}
	
	@Override
	public int getType() {
		return type;
	}

	@Override
	public void pause() {
		if (type == SOUND_TYPE_LONG) {
			if (music != null && music.isPlaying()) {
				music.pause();
			}
		} else if (type == SOUND_TYPE_SHORT && streamID != 0) {
			soundPool.pause(streamID);
		}
	}

	@Override
	public void play() {
		if (type == SOUND_TYPE_LONG) {
			if (music != null) {
				// The shared player is released first, so starting any long sound ends whichever
				// long sound was playing.
				music.release();
				music = null;
			}
			music = MediaPlayer.create(NDKActivity.getInstance(), resId);
			// loop -1 loops forever; otherwise the completion listener counts loop down, so loop 2
			// plays twice: 2 to 1 restarts, 1 to 0 stops.
			if(loop == -1)
				music.setLooping(true);
			music.start();  
			music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					loop--;
					if(loop == 0)
						music.stop();
					else
						music.start();
				}
			});
		} else if (type == SOUND_TYPE_SHORT && isPlayEnable()) {
			Integer id = soundPoolMap.get(this.resId);
			if (id!=null) {
				// The pool counts extra repeats, so loop 3 passes 2 and plays three times in all.
				streamID = soundPool.play(id, currentVol, currentVol, 1, loop-1, 1.0f);
				if (streamID==0) {
					UPDebugTools.logWarn("play soundId===" + id + "failed!!");
				}
			}
		}
	}

	@Override
	public void release() {
		if (type == SOUND_TYPE_LONG) {
			if (music != null) {
				music.release();
				music = null;  
			}
		} else if (type == SOUND_TYPE_SHORT) {
			Integer id = soundPoolMap.get(this.resId);
			if (id != null) {
				soundPool.unload(id);
			}
			// The mapping is removed even when nothing was loaded, so a later play of this
			// instance finds no id and stays silent.
			soundPoolMap.remove(this.resId);
		}
	}

	@Override
	public void setLoop(int loop) {
		this.loop = loop;
	}

	@Override
	public void stop() {
		if (type == SOUND_TYPE_LONG) {
			if (music != null && music.isPlaying()) {
				music.stop();
			}
		} else if (type == SOUND_TYPE_SHORT && streamID != 0) {
			soundPool.stop(streamID);
		}
	}
}
