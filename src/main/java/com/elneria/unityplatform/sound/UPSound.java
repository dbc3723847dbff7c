/*
 * Abstract sound handle whose factory builds NDKSound objects. Short sounds are throttled by a
 * delay counter: isPlayEnable arms it to DEFAULT_DELAY, and update counts it down by one per call.
 */
package com.elneria.unityplatform.sound;

import com.elneria.unityplatform.ndk.NDKSound;

public abstract class UPSound {
	/**
	 * Short sound effect
	 */
	public static final int SOUND_TYPE_SHORT = 0;
	/**
	 * Long sound effect
	 */
	public static final int SOUND_TYPE_LONG = 1;
	/**
	 * Number of sound types
	 */
	public static final int SOUND_TYPE_COUNT = 2;

	protected int type = SOUND_TYPE_SHORT;
	protected int loop = 0;

	public static final int DEFAULT_DELAY = 5;
	protected int delay = 0;
	
	public UPSound()
	{
		
	}
	protected static UPSound createSound(int id, int soundType)
	{
		return new NDKSound(id, soundType);
	}
	/**
	 * Short sounds may not replay until the delay counter has run down.
	 */    
    public boolean isPlayEnable()
    {
         // Long sounds pass regardless of delay. Each passing call re-arms the counter, so after
         // one allowed play a short sound needs five update calls before it may play again.
         if (SOUND_TYPE_SHORT == type && 0 < delay)
         {
                 return false;
         }

         delay = DEFAULT_DELAY;
         return true;
    } 
    
    
  
    
    public  static void setVolumeUp()
    {
    	NDKSound.setVolumeUp();
    }
    
    public  static void setVolumeDown()
    {
    	NDKSound.setVolumeDown();
    }
	public abstract int getType();

	public abstract void setLoop(int lp);
	public abstract void play();
	public abstract void pause();
	public abstract void stop();
	public abstract void release();
    
    public void update()
    {
         if (0 < delay)
         {
                 --delay;
         }
    }

	
}
