/*
 * Loads a UI layout from a binary resource and keeps the resulting sprites by name. importBin
 * steps through the header in file order: optional background picture and sound names, sizes,
 * per-animation grids and one trailing grid. It then hands the stream to importSprites, which
 * builds each sprite. For every entry, importSprites positions a new GESprite, starts its named
 * action and passes the task id and sprite to the createTaskID and createSprites hooks.
 * loadResOver runs once the sprite section ends, whether it finished or failed.
 */
package com.elneria.ui;

import com.elneria.gameengine.GELayer;
import com.elneria.gameengine.GESprite;
import com.elneria.unityplatform.UPFile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class UILayer extends GELayer{

	private Hashtable<String,GESprite> uiSprites = new Hashtable<String,GESprite>();
	
	protected void createSprites(String taskName,GESprite sp){
		
	}
	
	protected void createTaskID(int taskID){
		
	}
	
	@Override
	public void free(){
		// After free the map is null, so this layer must not load or look up sprites again.
		uiSprites.clear();
		uiSprites = null;
		super.free();
	}
	
	
	/**
	 * Returns null when no sprite was stored under uiName.
	 */
	protected GESprite getSpriteByUI(String uiName){
		if(!uiSprites.containsKey(uiName)){
			return null;
		}else{
			return uiSprites.get(uiName);
		}
	}
	
	public void importBin(String fileName){
		// The resource path is made absolute by prefixing a slash to fileName.
		InputStream inputStream = UPFile.getInputStream("/" + fileName);
		DataInputStream dataInputStream = new DataInputStream(inputStream);
		try { 

			// Every field must be read in exactly the file's order; skipping or reordering one
			// read shifts all later reads.
			boolean isHadBackPic = dataInputStream.readBoolean();
			if(isHadBackPic){
				String backPicName = dataInputStream.readUTF();
			}
			
			boolean isHadBackSound = dataInputStream.readBoolean();
			if(isHadBackSound){
				String backSoundName = dataInputStream.readUTF();
			}
			
			short width,height;
			width = dataInputStream.readShort();
			height = dataInputStream.readShort();
			
			short frameWidth,frameHeigth;
			frameWidth = dataInputStream.readShort();
			frameHeigth = dataInputStream.readShort();
			int animationCount = dataInputStream.readInt();
			// Each animation record is a float, a float, a boolean, then a frameHeigth by
			// frameWidth grid of short pairs, row by row; a 3-wide, 2-high grid reads 12 shorts
			// per record.
			for(int animationId = 0; animationId < animationCount; animationId++){
				float phase = dataInputStream.readFloat();
				float x = dataInputStream.readFloat();
				boolean focus = dataInputStream.readBoolean();
				for(int heiId = 0; heiId < frameHeigth; heiId++){
					for(int widId = 0; widId < frameWidth; widId++){
						short moduleId = dataInputStream.readShort();
						short frameId = dataInputStream.readShort();
					}
				}
			}
			
			// one more short per cell follows the animation data
			for(int widId = 0; widId < frameWidth; widId++){
				// This loop runs width outer and height inner; only the total, frameWidth times
				// frameHeigth shorts, affects the stream position.
				for(int heiId = 0; heiId < frameHeigth; heiId++){
					dataInputStream.readShort();
				}
			}
			
			importSprites(dataInputStream);
		} catch (Exception e) {
			// A failure before importSprites skips it entirely, so loadResOver is not called in
			// that case.
			e.printStackTrace();
		} finally {
			
			// Closing the DataInputStream also closes the wrapped stream, so the second close acts
			// on an already closed stream.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (dataInputStream != null) {
					dataInputStream.close();
				}
			} catch(IOException e){
				e.printStackTrace();
			}
			
			
		}

	}
	
	protected void importSprites(DataInputStream input){
		try {
			// Each entry holds UI name, class name, task name, x, y, animation asset, action name,
			// origin animation id and task id, in that order.
			short uiCount = input.readShort();
			for(int i = 0; i < uiCount; i++){
				String uiName = input.readUTF();
				String className = input.readUTF();
				String taskName = input.readUTF();
				int x = input.readInt();
				int y = input.readInt();
				GESprite sp = new GESprite();
				sp.setPosition(x, y);
				sp.initAnimation(input.readUTF());
				String actionName = input.readUTF();
				int originAnimationId = input.readInt();
				int taskId = input.readInt();
				// The action is looked up by name in the sprite's just-loaded animation.
				int actionId = sp.getActionId(actionName);
				sp.playAnimation(actionId,-1);
				createTaskID(taskId);
				createSprites(taskName,sp);
				// A repeated uiName replaces the earlier sprite in the map.
				uiSprites.put(uiName, sp);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// This runs after the last entry or after the first read failure, so subclasses see
			// partial loads too.
			loadResOver();
		}
	}
	
	public void loadResOver(){
		
	}
	
}
