/*
 * Gives byte-level file access. getInputStream opens bundled assets, and each instance owns at
 * most one read or one write stream pair at a time. openRead and openWrite use a gimport folder on
 * external storage when it is mounted, and otherwise the app's private storage. Each returns the
 * stream already open in its own mode, or null if the other mode is open. close() closes whichever
 * streams are open and resets the instance for reuse.
 */
package com.elneria.unityplatform.ndk;

import android.content.Context;
import android.os.Environment;

import com.elneria.unityplatform.UPFile;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NDKFile extends UPFile {
	private DataOutputStream dos;
	private FileOutputStream fos;

	private DataInputStream dis;
	private FileInputStream fis;
	
	public static InputStream getInputStream(String path) {
		InputStream is = null;
		try {
			// Asset paths are relative, so "/data/x.bin" becomes "data/x.bin".
			if (path.startsWith("/")) {
				path = path.substring(1);
			}
			is = NDKActivity.getInstance().getAssets().open(path);
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
		// Returns null when the asset cannot be opened.
		return is;
	}

	public void close() {
		try {
			if (dos != null) { dos.close(); }
			if (fos != null) { fos.close(); }
			if (dis != null) { dis.close(); }
			if (fis != null) { fis.close(); }
			dos = null;
			fos = null;
			dis = null;
			fis = null;
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
	}

	private static final String SD_PATH = "/gimport";
	/**
	 * An open read stream is returned as is, whatever the name. Returns null while writing, when
	 * external storage is mounted and <external storage>/gimport/<name> does not exist, or when
	 * opening fails.
	 */
	public DataInputStream openRead(String name) {
		if (dis != null) {
			return dis;
		} else if (dos != null) {
			return null;
		} else {
			try {			
				if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
					String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
					File SDFile = new File(rootPath + SD_PATH + "/" + name);
					if(!SDFile.exists()){
						return null;
					}
					fis = new FileInputStream(SDFile);
					dis = new DataInputStream(fis);
				}else{
					fis = NDKActivity.getInstance().openFileInput(name);
					dis = new DataInputStream(fis);
				}
			} catch (IOException ioException) {
				ioException.printStackTrace();
			}
			return dis;
		}
	}

	public DataOutputStream openWrite(String name) {
		if (dos != null) {
			return dos;
		} else if (dis != null) {
			return null;
		} else {
			try {
				if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
					String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
					File rootFile = new File(rootPath + SD_PATH);
					File SDFile = new File(rootFile + "/" + name);
					// Creates the gimport folder and the file on first write; FileOutputStream
					// then truncates any existing content.
					if(!rootFile.exists()){
						rootFile.mkdirs();
					}
					if(!SDFile.exists()){
						SDFile.createNewFile();
					}
					fos = new FileOutputStream(SDFile);
					dos = new DataOutputStream(fos);
				}else{
					// MODE_PRIVATE overwrites an existing file.
					fos = NDKActivity.getInstance().openFileOutput(name, Context.MODE_PRIVATE);
					dos = new DataOutputStream(fos);
				}
			} catch (IOException ioException) {
				ioException.printStackTrace();
			}
			// This is null if opening failed, since dos is set only after both streams are built.
			return dos;
		}
	}
}
