/*
 * Lazily created singleton that caches sounds by id and gates playback per sound type.
 * createSound(id) takes the type from pathCastId and fills the cache. play, pause and stop act
 * only on sounds whose type flag in isPlaying is on. update forwards one tick to each cached
 * sound, and the volume calls forward to UPSound statics.
 */
package com.elneria.unityplatform.sound;

import com.elneria.unityplatform.UPDebugTools;

import java.util.Enumeration;
import java.util.Hashtable;

public class UPSoundManager {
	
	/**
	 * Maps a sound id to its info; createSound(int) reads the type from here, and an id without an
	 * entry yields null.
	 */
	public Hashtable<Integer, UPSoundInfo> pathCastId = new Hashtable<Integer, UPSoundInfo>();
	private static UPSoundManager soundManager = null;
	
	/**
	 * 音效map表
	 */
	private Hashtable<Integer, UPSound> sounds = null;
	/**
	 * 音效是否在播放
	 */
	private boolean[] isPlaying = null;
	
	private UPSound find(int id) {
		UPSound sound = sounds.get(id);
		if (null == sound) {
			return null;
		}
		return sound;
	}
	
	private UPSoundManager()
	{
		sounds = new Hashtable<Integer, UPSound>();
		// One flag per type, indexed by SOUND_TYPE_SHORT and SOUND_TYPE_LONG; every type starts
		// enabled.
		isPlaying = new boolean[UPSound.SOUND_TYPE_COUNT];
		for(int i = 0;i < UPSound.SOUND_TYPE_COUNT;i++)
		{
			isPlaying[i] = true;
		}
	}
	
	public static UPSoundManager getInstance()
	{
		if(null == soundManager )
		{
			soundManager = new UPSoundManager();
		}

		return soundManager;
	}
	private boolean isTypeValid(int type)
	{
		if (type >= UPSound.SOUND_TYPE_COUNT || type < 0) 
		{
			UPDebugTools.logWarn("Don't have this type!!!");
			return false;
		}
		return true;
	}
	
	public UPSound createSound(int id,int type,boolean isTemp)
	{
		UPSound sound = null;
		if (type == UPSound.SOUND_TYPE_LONG  ||  type ==  UPSound.SOUND_TYPE_SHORT) 
		{
		} else 
		{
			UPDebugTools.logError("Don't have this sound type,Can't create sound!!!!!");
			return null;
		}
		
		// Non-temporary sounds are cached by id, so a repeat call returns the cached sound even if
		// a different type is passed. Temporary ones are built fresh and never cached, so free,
		// freeAll, stopAll and update do not reach them.
		if (!isTemp) 
		{
			sound = sounds.get(id);
			if (null == sound) 
			{		
				sound = UPSound.createSound(id, type);
				sounds.put(id, sound);	
			}
		} else 
		{
			sound = UPSound.createSound(id, type);
		}

		return sound;
	}
	
	public UPSound createSound(int id)
	{
		UPSoundInfo soundInfo = pathCastId.get(id);
		if (soundInfo != null)
		{
			return createSound(id, soundInfo.getType(), false);	
		}			
		return null;
	}
	
	public void free(int id) {
		UPSound sound = find(id);
		if (null == sound) {
			return;
		}
		sound.release();
		sounds.remove(id);
	}
	
	public void freeAll() {
		Enumeration<Integer> enu = sounds.keys();
		while(enu.hasMoreElements()) {
			int id = enu.nextElement();
			UPSound sound = sounds.get(id);
			sound.release();
		}
		sounds.clear();
	}
	
	public boolean isPlaying(int type) {
		if(!isTypeValid(type)) {
			return false;
		}
		
		return isPlaying[type];
	}
	
	public void setPlaying(int type, boolean enable) {
		if(!isTypeValid(type)) {
			return;
		}
		
		// Stop sounds of this type before clearing the flag, because stopAll(type) returns early
		// once the flag is false.
		if(!enable) {
			stopAll(type);
		}
		
		isPlaying[type] = enable;
	}
	public  void setVolumeUp() {
		UPSound.setVolumeUp();	
	}
	public  void setVolumeDown() {
		UPSound.setVolumeDown();
	}
	public boolean play(int id, int loopTime) {
		// A loop count of zero plays nothing and returns false.
		if(loopTime == 0) {
			return false;
		}
		
		UPSound sound = find(id);
		if (null == sound) {
			return false;
		}
		
		final int type = sound.getType();
		// The sound's type indexes isPlaying directly, so getType must return a value in the range
		// 0 to SOUND_TYPE_COUNT - 1.
		if(!isPlaying[type]) {
			return false;
		}
		
		sound.setLoop(loopTime);
		sound.play();
		return true;
	}
	
	/**
	 * Same checks as play(int, int), but taking the sound itself, so it also works for temporary
	 * sounds that are not in the cache.
	 */
	public boolean play(UPSound sound, int loopTime) {
		if(loopTime == 0) {
			return false;
		}
		
		if (null == sound) {
			return false;
		}
		
		final int type = sound.getType();
		if(!isPlaying[type]) {
			return false;
		}
		
		sound.setLoop(loopTime);
		sound.play();
		return true;
	}
	
	public boolean pause(int id) {
		UPSound sound = find(id);
		if (null == sound) {
			return false;
		}
		
		final int type = sound.getType();
		// Sounds of a disabled type are not touched here, because setPlaying already stopped them
		// when the type was switched off.
		if(!isPlaying[type]) {
			return false;
		}
		
		sound.pause();
		return true;
	}
	
	public boolean stop(int id) {		
		UPSound sound = find(id);
		if (null == sound) {
			return false;
		}
		
		final int type = sound.getType();
		if(!isPlaying[type]) {
			return false;
		}
		
		sound.stop();
		return true;
	}
	
	public void stopAll() {
		Enumeration<Integer> enu = sounds.keys();
		while(enu.hasMoreElements()) {
			int id = enu.nextElement();
			UPSound sound = sounds.get(id);
			
			final int type = sound.getType();
			// Disabled types are skipped because setPlaying stopped their sounds when it cleared
			// the flag.
			if(!isPlaying[type]) {
				continue;
			}
			
			sound.stop();
		}
	}

	public void stopAll(int type) {
		if(!isTypeValid(type)) {
			return;
		}
		
		if(!isPlaying[type]) {
			return;
		}
		
		Enumeration<Integer> enu = sounds.keys();
		while(enu.hasMoreElements()) {
			int id = enu.nextElement();
			UPSound sound = sounds.get(id);
			if(type == sound.getType()) {
				sound.stop();
			}
		}
	}
	
	public void update() {
		Enumeration<Integer> enu = sounds.keys();
		while(enu.hasMoreElements()) {
			int id = enu.nextElement();
			UPSound sound = sounds.get(id);
			sound.update();
		}
	}
}
