/*
 * Keeps one lazily created cache of Font2 objects keyed by text and size, so a repeated request
 * reuses the same texture. freeAll hands every cached font to the shared deleteFont2s list, adding
 * each one only once by identity. It then empties the cache without freeing any textures itself.
 */
package com.elneria.unityplatform.ndk;

import com.elneria.unityplatform.UPDebugTools;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class Font2Manager {
	
	private static Font2Manager instance;

	/** 需要释放字体的列表 */
	public static List<Font2> deleteFont2s = new Vector<Font2>();
	
	private Hashtable<String,Font2> fonts;
	
	private Font2Manager() {
		fonts = new Hashtable<String,Font2>();
	}
	
	public static Font2Manager getInstance() {
		if(instance == null){
			instance = new Font2Manager();
		}
		return instance;
	}
	
	public static void release() {
		// Drops only the singleton; its cached fonts are not added to deleteFont2s.
		instance = null;
	}
	
	/** 创建字体并存储hashtable  */
	public Font2 createFont(String string, int textSize) {
		Font2 font;
		
		try {
			// Cache key is "##" + text + "#" + size, e.g. "##Score#16".
			String id = "##" + string + "#" + textSize;
			font = fonts.get(id);
			
			if (font == null) {
				font = new Font2(string, textSize);
				fonts.put(id, font);
			}
		} catch (Exception e) {
			UPDebugTools.println("createFont error:" + string);
			e.printStackTrace();
			// A failed build is returned as null and is not cached, so the next call tries again.
			font = null;
		}
		
		return font;
	}
	
	/** 释放所有字体 */
	public void freeAll() {
		for (Enumeration<String> enumeration = fonts.keys(); enumeration.hasMoreElements();) {
			String id = enumeration.nextElement();
			Font2 font2 = fonts.get(id);
			boolean flag = false;
			for (int j = 0; j < deleteFont2s.size(); j++) {
				Font2 font = deleteFont2s.get(j);
				if (font == font2) {
					flag = true;
					break;
				}
			}
			if (!flag) {
				deleteFont2s.add(font2);
			}
		}
		fonts.clear();
	}

}
