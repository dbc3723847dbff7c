package com.norlatro.tools;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 可本地存储的数据对象
 * 
 */
public interface CJC_FileIO
{
	/** 读取 */
	public abstract void readRms(DataInputStream input);

	/** 储存 */
	public abstract void saveRms(DataOutputStream output);
}
