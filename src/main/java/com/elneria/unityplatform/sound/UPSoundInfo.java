/*
 * A plain holder that pairs a sound resource id with its type; the setters store any value without
 * checks.
 */
package com.elneria.unityplatform.sound;

/**
 * 声音信息：资源id与类型(0 短音效, 1 音乐)
 */
public class UPSoundInfo {
	private int resId;
	private int type;

	public void setResId(int resId) {
		this.resId = resId;
	}

	public int getResId() {
		return resId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
