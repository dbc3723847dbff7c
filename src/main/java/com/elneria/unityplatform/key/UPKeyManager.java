/*
 * Turns key events into per-frame key state held in static fields. keyPressed and keyReleased
 * gather events into the RT masks. Each update() call, once per frame, moves those into the
 * pressed and released masks that the query methods read, then clears the RT masks, so a press is
 * seen for exactly one frame. update() also keeps the previous-press record and the idle-frame
 * count that the double-press and combination checks use.
 */
package com.elneria.unityplatform.key;

public class UPKeyManager {
	/** 本次按下的按键 */
	private static int m_keyPressed;
	/** 本次释放的按键 */
	private static int m_keyReleased;
	/** 当前按键 */
	private static int m_keyCurrent;
	/** 保持的按键 */
	private static int m_keyHold;
	/** 保持帧数 */
	private static int m_keyHoldFrame;

	/** 上一次按下的按键 */
	private static int m_keyPrev;
	/** 距上一次按下的帧数 */
	private static int m_keyPrevFrame;

	/**
	 * The key that pressed in run thread
	 * 
	 * */
	private static int m_keyPressedRT;

	private static int m_keyPressedInStore;

	/**
	 * The key that will be released in run thread
	 * 
	 * */
	private static int m_keyReleasedRT;
	
	private static final int KEY_DOUBLE_PRESSED_FRAME = 6;
	
	public static void ClearKeyPressedInStore(){
		m_keyPressedInStore = 0;
	}
	public static boolean IsKeyPressedInStore(int key){
		return (m_keyPressedInStore & key) != 0;
	}
	/**
	 * Replaces the stored mask rather than ORing into it, and keeps it across frames with no press
	 * until it is cleared.
	 */
	public static void StoreAnyKeyPressed(){
		if(m_keyPressed != 0){
			m_keyPressedInStore = m_keyPressed;
		}
	}
	 
	static public class CombinationKey{
		int[] KEY_TEAM;
		int index;
		
		public CombinationKey(int[] k){
			KEY_TEAM = k;
			index = 0;
		}
	}
	static int[] KEY_jumpLeft = { UPKey.DK_PAD_LEFT, UPKey.DK_PAD_UP };
	static int[] KEY_jumpRight = { UPKey.DK_PAD_RIGHT, UPKey.DK_PAD_UP };
	
	
	static CombinationKey[] ck = null;
	
	public static void load_CombinationKey_STATE_GAME(){
		ck = new CombinationKey[2];
		ck[0] = new CombinationKey(KEY_jumpLeft);
		ck[1] = new CombinationKey(KEY_jumpRight);
	}
	
	private static int m_KeyCombination = 0;
	private static int m_time_interval = 0;
	
	
	/**
	 * Advances through the sequence one key per press frame, using one static counter shared by
	 * every array passed in. A wrong press restarts at the first key without counting itself: for
	 * {LEFT, UP}, pressing LEFT and then LEFT again leaves the counter at 0. Completing the
	 * sequence also wipes all key state through clearKey.
	 */
	public static boolean CombinationKeyPressed(int[] KEY_TEAM){
		boolean ret = false;
		{
			if(UPKeyManager.isKeyPressed(KEY_TEAM[ m_KeyCombination ]))
			{
				m_KeyCombination++;
				if(m_KeyCombination == KEY_TEAM.length)
				{
					m_KeyCombination = 0;
					UPKeyManager.clearKey();
					ret = true;
				}
			}
			else if(UPKeyManager.IsAnyKeyPressed()){
				m_KeyCombination = 0;
			}
		}
		return ret;
	}
	
	public static boolean CombinationKeyPressed_multi(CombinationKey p){
		boolean ret = false;
		
		
		// m_time_interval counts consecutive idle frames, so the sequence is dropped once 6 frames
		// pass with no key down, but only if this is called on such a frame. Unlike
		// CombinationKeyPressed, it leaves key state intact.
		if(m_time_interval >= KEY_DOUBLE_PRESSED_FRAME )
		{
			p.index = 0;
			return false;
		}
		
		{
			if(UPKeyManager.isKeyPressed(p.KEY_TEAM[ p.index ]))
			{
				p.index++;
				if(p.index == p.KEY_TEAM.length)
				{
					p.index = 0;
					ret = true;
				}
			}
			else if(UPKeyManager.IsAnyKeyPressed()){
				p.index = 0;
			}
		}
		return ret;
	}
	
	
	
	public static boolean IsAnyKeyPressed(){
		return m_keyPressed != 0;
	}
	
	public static void clearKey() {
		m_keyCurrent = 0;
		m_keyHold = 0;
		m_keyPressed = 0;
		m_keyReleased = 0;
		m_keyPressedRT = 0;
		m_keyReleasedRT = 0;
		m_keyPressedInStore = 0;

	}

	public static boolean isAnyKeyHold() {
		return (UPKeyManager.m_keyHold & (UPKey.DK_PAD_UP | UPKey.DK_PAD_DOWN
				| UPKey.DK_PAD_LEFT | UPKey.DK_PAD_RIGHT | UPKey.DK_NUM0
				| UPKey.DK_NUM1 | UPKey.DK_NUM2 | UPKey.DK_NUM3
				| UPKey.DK_NUM4 | UPKey.DK_NUM5 | UPKey.DK_NUM6 | UPKey.DK_NUM7
				| UPKey.DK_NUM8 | UPKey.DK_NUM9 | UPKey.DK_STAR | UPKey.DK_POUND
				| UPKey.DK_SOFT_LEFT)) != 0;
	}

	/**
	 * m_keyPrevFrame is n when the prior press came n frames earlier, so the same mask pressed
	 * again within 5 frames counts. Pressing UP alone after UP+LEFT does not match.
	 */
	public static boolean isKeyDoublePressed(int key) {
		return (UPKeyManager.m_keyPressed & key) != 0
				&& UPKeyManager.m_keyPressed == m_keyPrev
				&& m_keyPrevFrame < KEY_DOUBLE_PRESSED_FRAME; // 在限定帧数内再次按下相同按键
	}

	public static boolean isKeyHold(int key) {
		return (UPKeyManager.m_keyHold & key) != 0;
	}

	public static boolean isKeyPressed(int key) {
		return (UPKeyManager.m_keyPressed & key) != 0;
	}

	public static boolean isKeyReleased(int key) {
		return (UPKeyManager.m_keyReleased & key) != 0;
	}

	/**
	 * m_keyHold and m_keyCurrent gain the key at once, so isKeyHold sees a press before the next
	 * update while isKeyPressed does not.
	 */
	public static void keyPressed(int key) {
		UPKeyManager.m_keyPressedRT |= key;
		UPKeyManager.m_keyHold |= UPKeyManager.m_keyPressedRT;
		UPKeyManager.m_keyCurrent |= UPKeyManager.m_keyPressedRT;
	}

	public static void keyReleased(int key) {
		UPKeyManager.m_keyReleasedRT |= key;
		UPKeyManager.m_keyCurrent &= ~UPKeyManager.m_keyReleasedRT;
	}

	
	public static void update(){
		if(UPKeyManager.m_keyPressed != 0){
			UPKeyManager.m_keyPrev = UPKeyManager.m_keyPressed;
	    	UPKeyManager.m_keyPrevFrame = 0;
		}
    	UPKeyManager.m_keyPrevFrame++;
    	// keyPressed adds keys to both masks alike, so they differ only after a release. The count
    	// then restarts at 0, and otherwise it grows each frame a key is held.
    	if(UPKeyManager.m_keyHold != UPKeyManager.m_keyCurrent){
    		UPKeyManager.m_keyHoldFrame = -1;
    	}
    	if(UPKeyManager.m_keyHold != 0){
    		UPKeyManager.m_keyHoldFrame++;
    	}    	
    	
    	UPKeyManager.m_keyHold = UPKeyManager.m_keyCurrent;
    	UPKeyManager.m_keyPressed = UPKeyManager.m_keyPressedRT;
    	UPKeyManager.m_keyReleased = UPKeyManager.m_keyReleasedRT;
    	UPKeyManager.m_keyPressedRT = 0;
    	UPKeyManager.m_keyReleasedRT = 0;
    	
		if( UPKeyManager.m_keyPressed == 0 && UPKeyManager.m_keyHold == 0 ){
			m_time_interval ++;
		}
		else
			m_time_interval = 0;

	}
}
