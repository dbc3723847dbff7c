/*
 * Loads a frame animation from a binary stream and draws its frames, modules and collision boxes.
 * CreateAnimation opens "/<name>.frameanimation" and calls load, which reads images, a module
 * table per image, frames each followed by raw box records, and actions. load then calls
 * findPositionIds and initBoxs to build lookup arrays and drops the raw box data. Action-based
 * calls turn (actionID, frameID) into a frame index by reading actionData[actionID][frameID << 1].
 * Static ids keep a tag in the top byte (10 for a module, 11 for a frame), the image index in bits
 * 16 to 23 for modules, and the index in the low 16 bits.
 */
package com.elneria.gameengine.gm.frameanimation;

import com.norlatro.tools.CJC_DebugTools;
import com.elneria.gameengine.gm.frameanimation.position.GMFrameAnimationPositionSprite;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.unityplatform.UPDebugTools;
import com.elneria.unityplatform.UPFile;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.UPImage;
import com.elneria.unityplatform.UPImageManager;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class GMAnimation {

	/**
	 * One image per name in the stream, in stream order; the first index of modules uses the same
	 * numbering.
	 */
	private UPImage image[];

	private GMFrame frames[];

	/**
	 * Indexed [imageIndex][clipIndex]; each module is loaded against the image with the same first
	 * index.
	 */
	private GMModule modules[][];

	/**
	 * Per action, two shorts per frame; the even slot holds the index into frames, and the odd
	 * slot is not read by the code here.
	 */
	private short actionData[][];

	/**
	 * Raw box records, five shorts each (x, y, w, h, type bits); the entry stays null for a frame
	 * with no boxes, and the whole array is set to null once load finishes.
	 */
	private short frameBoxData[][];

	/**
	 * Indexed [category][frame][box][x, y, w, h], where category 0, 1 and 2 hold records with type
	 * bit 0x01, 0x02 and 0x04; a frame with no boxes of a category has a null entry.
	 */
	private short boxs[][][][];
	
	/**
	 * Distinct position ids from all frames, in order of first appearance; stays null when no
	 * frame has any.
	 */
	private int positionIds[];
	private int actionCount;

	/**
	 * Buffer reused by every getBox call, so a caller must copy it before the next call if it
	 * keeps the values.
	 */
	private short box[] = new short[4];

	private String actionNames[];

	private String animationID;

	private GMAnimation(String animationID) {
		this.animationID = animationID;
	}

	/**
	 * Errors are printed, not thrown, so the instance is returned even when reading failed
	 * partway, with some arrays possibly still null.
	 */
	protected static GMAnimation CreateAnimation(String animation,
			boolean isIgnore) {
		InputStream inputs = null;
		DataInputStream input = null;
		GMAnimation instance = null;
		try {
			instance = new GMAnimation(animation);
			CJC_DebugTools.println("bin..name:::" + animation
					+ ".frameanimation");
			inputs = UPFile.getInputStream("/" + animation + ".frameanimation");
			input = new DataInputStream(inputs);
			instance.load(input, isIgnore);
		} catch (Exception error) {
			error.printStackTrace();
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (inputs != null) {
					inputs.close();
				}
			} catch (Exception error) {
				error.printStackTrace();
			}
		}
		return instance;
	}

	/**
	 * When a flip is set, the box is mirrored about the anchor: with x = 100, X = 10 and W = 20,
	 * it spans 110 to 130 unflipped and 70 to 90 flipped. A type other than 0, 1 or 2 keeps
	 * whatever color the graphics already has.
	 */
	private void drawBox(UPGraphics g, short[][] box, int x, int y, int type,
			boolean turnLeftRight, boolean turnTopBottom) {
		int _x, _y;
		if (box != null) {
			for (int j = 0; j < box.length; j++) {
				short values[] = box[j];
				short X = values[0];
				short Y = values[1];
				short W = values[2];
				short H = values[3];
				_x = turnLeftRight ? x - X - W : x + X;
				_y = turnTopBottom ? y - Y - H : y + Y;
				switch (type) {
				case 0:
					g.setColor(0x00ff00);// 绿色
					break;
				case 1:
					g.setColor(0xff0000);// 红色
					break;
				case 2:
					g.setColor(0xffff00);// 黄色
					break;
				}
				g.drawRect(_x, _y, W, H);
			}
		}
	}

	/**
	 * Vector.contains is a linear search, so the cost grows with the square of the number of
	 * distinct ids; it must run after every frame is loaded.
	 */
	private void findPositionIds() {
		Vector<Integer> v = new Vector<Integer>();
		for (int i = 0; i < frames.length; i++) {
			int positionids[] = frames[i].getPositionIds();
			if (positionids != null&&positionids.length>0) {
				for (int j = 0; j < positionids.length; j++) {
					int id=positionids[j];
					if (!v.contains(id)) {
						v.add(id);
					}
				}
			}
		}
		int positionCount = v.size();
		if (positionCount>0) {
			positionIds=new int[positionCount]; 
			for (int i = 0; i < positionCount; i++) {
				positionIds[i]=v.get(i);
			}
		}
	}

	/**
	 * Checks the type bits in the order 0x01, 0x02, 0x04, so a record with several bits is counted
	 * only under the first one it has, and a record with none of them is counted nowhere. initBoxs
	 * relies on the same order. Results go into the caller's array.
	 */
	private void getCurFrmBoxNum(int frameId, int boxNum[]) {
		int Atc = 0;
		int Hbox = 0;
		int Bdbox = 0;
		if (frameId <= -1) {
			boxNum[0] = Atc;
			boxNum[1] = Hbox;
			boxNum[2] = Bdbox;
			return;
		}
		short boxData[] = frameBoxData[frameId];
		if (boxData != null) {
			for (int i = 0; i < boxData.length; i += 5) {
				short type = boxData[i + 4];
				if ((type & 0x01) != 0) {
					Atc++;
				} else if ((type & 0x02) != 0) {
					Hbox++;
				} else if ((type & 0x04) != 0) {
					Bdbox++;
				}
			}
		}
		boxNum[0] = Atc;
		boxNum[1] = Hbox;
		boxNum[2] = Bdbox;
	}

	/**
	 * 判断帧
	 */
	private boolean isStaticFrameId(int frameId) {
		// The shift is arithmetic: 0x0B000005 >> 24 is 11, so it is a frame id with index 5.
		return (frameId >> 24) == 11;
	}

	/**
	 * 判断模块
	 */
	private boolean isStaticModuleId(int moduleId) {
		// For example, 0x0A020003 is tagged 10 and names module 3 of image 2.
		return (moduleId >> 24) == 10;
	}

	/**
	 * Reads len big-endian shorts into data starting at off.
	 */
	private static void readDataShort(DataInputStream input, short data[],
			int off, int len) throws Exception {
		for (int i = 0; i < len; i++) {
			data[i + off] = input.readShort();
		}
	}

	public void draw(UPGraphics g, int x, int y, boolean isMirrorX,
			boolean isMirrorY, GMFrameAnimationPositionSprite positoinSprite[],
			int actionID, int frameID, boolean x_flip, boolean y_flip,
			float angle) {
		// An actionID of -1 draws nothing; any other id outside the action range throws when the
		// array is indexed.
		if (actionID == -1) {
			return;
		}
		// frameID is the position within the action, so frameID 3 reads slot 6.
		short frameid = actionData[actionID][(frameID << 1)];
		GMFrame curframe = frames[frameid];
		curframe.draw(g, image, modules, positoinSprite, x, y, isMirrorX,
				isMirrorY, angle, x_flip, y_flip);
	}

	/**
	 * Uses the same frame lookup as the overload above, but calls the GMFrame.draw variant without
	 * the mirror flags.
	 */
	public void draw(UPGraphics g, int x, int y,
			GMFrameAnimationPositionSprite positoinSprite[], int actionID,
			int frameID, boolean xFlip, boolean yFlip, float angle) {
		if (actionID == -1) {
			return;
		}
		short frameidx = actionData[actionID][(frameID << 1)];
		GMFrame curframe = frames[frameidx];
		curframe.draw(g, image, modules, positoinSprite, x, y, angle, xFlip,
				yFlip);
	}

	
	
	
	/**
	 * Draws the three box categories in green, red and yellow; drawBox skips a category whose
	 * array is null.
	 */
	public void drawFrameBox(UPGraphics g, int x, int y, int actionID,
			int frameID, boolean x_flip, boolean y_flip) {
		if (actionID == -1) {
			return;
		}
		short frameid = actionData[actionID][(frameID << 1)];

		short Atc[][] = boxs[0][frameid];
		short Hbox[][] = boxs[1][frameid];
		short Bdbox[][] = boxs[2][frameid];
		drawBox(g, Atc, x, y, 0, x_flip, y_flip);
		drawBox(g, Hbox, x, y, 1, x_flip, y_flip);
		drawBox(g, Bdbox, x, y, 2, x_flip, y_flip);

	}

	/**
	 * 静态渲染
	 * 
	 * @param g
	 * @param moduleId
	 * @param x
	 * @param y
	 * @param cx
	 * @param cy
	 */
	public void drawRegionStaticModule(UPGraphics g, int moduleId, float x,
			float y, int cx, int cy) {
		// Ids whose top byte is not 10 are logged and ignored.
		if (!isStaticModuleId(moduleId)) {
			UPDebugTools.logError("Error : drawRegionStaticModule module id is wrong.");
			return;
		}

		// The shift binds tighter than the mask, so this reads bits 16 to 23.
		int imageId = moduleId >> 16 & 0xFF;
		modules[imageId][moduleId & 0xFFFF].drawRegion(g, image[imageId], x, y,
				cx, cy);
	}

	/**
	 * Ids with neither tag draw nothing and log nothing; anchor is only passed on for modules.
	 */
	public void drawStatic(UPGraphics g, int id, float x, float y, int anchor) {
		if (isStaticModuleId(id)) {
			drawStaticModule(g, id, x, y, anchor);
		} else if (isStaticFrameId(id)) {
			drawStaticFrame(g, id, x, y, false, false);
		}
	}

	/**
	 * 渲染静态帧
	 * 
	 * @param g
	 * @param frameId
	 * @param x
	 * @param y
	 * @param flipX
	 * @param flipY
	 */
	public void drawStaticFrame(UPGraphics g, int frameId, float x, float y,
			boolean flipX, boolean flipY) {
		if (!isStaticFrameId(frameId)) {
			UPDebugTools.logError("Error : drawStaticFrame frame id is wrong.");
			return;
		}

		// The low 16 bits index frames directly; no position sprites are passed, and the angle is
		// 0.
		frames[frameId & 0xFFFF].draw(g, image, modules, null, x, y, 0, flipX,
				flipY);
	}

	/**
	 * The int coordinates widen to float, and neither flip is applied.
	 */
	public void drawStaticFrame(UPGraphics g, int moduleId, int x, int y) {
		drawStaticFrame(g, moduleId, x, y, false, false);
	}

	/**
	 * 静态渲染
	 * 
	 * @param g
	 * @param moduleId
	 * @param x
	 * @param y
	 * @param anchor
	 */
	public void drawStaticModule(UPGraphics g, int moduleId, float x, float y,
			int anchor) {
		if (!isStaticModuleId(moduleId)) {
			UPDebugTools.logError("Error : drawStaticModule module id is wrong.");
			return;
		}

		int imageId = moduleId >> 16 & 0xFF;
		int modId = moduleId & 0xFFFF;

		modules[imageId][modId].draw(g, image[imageId], x, y, anchor);
	}

	/**
	 * Does nothing; GMAnimationManager calls it before dropping an animation from its caches.
	 */
	public void free() {
	}

	/**
	 * 得到动作的个数
	 */
	public int getActionCount() {
		return actionCount;
	}

	/**
	 * 获取动作数据
	 */
	public short[][] getActionData() {
		return this.actionData;
	}

	/**
	 * 获取动作ID
	 * 
	 * @param actionName
	 */
	public int getActionIdByName(String actionName) {
		// i always equals j, so the result tags the array index with 0x0C in the top byte; for
		// example, the third action gives 0x0C000002. A null actionName throws, and a name that is
		// not found gives -1.
		int i = 0;
		for (int j = 0; j < actionNames.length; j++) {
			if (actionName.equals(actionNames[j])) {
				// The mask binds tighter than the OR, so this is 0xC000000 | (i & 0xFFFF).
				return 0xC000000 | i & 0xFFFF;
			}
			i++;
		}
		return -1;
	}

	public String getAnimationID() {
		return animationID;
	}

	/**
	 * Returns null for a negative actionID or when the frame has no boxes of this category; boxIdx
	 * must be below getBoxCount for the same arguments.
	 */
	public short[] getBox(int boxType, int boxIdx, int actionID, int frameID,
			boolean x_flip, boolean y_flip) {
		if (actionID <= -1) {
			UPDebugTools.logVerbose("Error : getColBoxNum current action id is wrong.");
			return null;
		}
		short frameId = actionData[actionID][(frameID << 1)];
		if (boxs[boxType][frameId] == null) {
			return null;
		}
		short x = boxs[boxType][frameId][boxIdx][0];
		short y = boxs[boxType][frameId][boxIdx][1];
		short w = boxs[boxType][frameId][boxIdx][2];
		short h = boxs[boxType][frameId][boxIdx][3];
		// A flip mirrors about the origin: x = 5 and w = 10 become -15, so the box spans -15 to
		// -5.
		x = x_flip ? (short) (0 - x - w) : (short) (0 + x);
		y = y_flip ? (short) (0 - y - h) : (short) (0 + y);
		box[0] = x;
		box[1] = y;
		box[2] = w;
		box[3] = h;
		return box;
	}

	/**
	 * Returns 0 for a negative actionID or an empty category, which lets callers loop over getBox
	 * without a null check.
	 */
	public short getBoxCount(int boxType, int actionID, int frameID) {
		if (actionID <= -1) {
			UPDebugTools.logVerbose("Error : getColBoxNum current action id is wrong.");
			return 0;
		}
		short frameId = actionData[actionID][(frameID << 1)];
		if (boxs[boxType][frameId] == null) {
			return 0;
		}
		return (short) boxs[boxType][frameId].length;
	}

	/**
	 * Returns the internal array itself, with a null entry for each frame that has no boxes of
	 * this category.
	 */
	public short[][][] getBoxs(int boxType) {
		return this.boxs[boxType];
	}

	public GMFrame getFrame(int actionID, int frameID) {
		if (actionID == -1) {
			return null;
		}
		short frameIdx = actionData[actionID][(frameID << 1)];
		return frames[frameIdx];
	}

	/**
	 * 得到帧数
	 * 
	 * @param actionID
	 */
	public int getFrameCount(int actionID) {
		// Each frame takes two shorts, so an action of 8 shorts has 4 frames.
		if (actionID < 0 || actionID >= actionCount) {
			throw new IndexOutOfBoundsException();
		} 
		return actionData[actionID].length >> 1;
	}

	/**
	 * Treats each module element's y as its center, so y = 40 with height 30 gives a top of 25.
	 * The caller seeds minY; elements that are not modules are ignored.
	 */
	public int getFrameMinY(int idx, int minY) {
		GMFrameElement[] elemets = frames[idx].elements;
		for (int j = 0; j < elemets.length; j++) {
			GMFrameElement e = elemets[j];
			if (e.type == GMFrameElement.TYPE_FRAME_MODULE) {
				GMFrameModuleElemet me = (GMFrameModuleElemet) e;
				short imageid = me.imageIndex;
				short clipid = me.clipIndex;
				short H = modules[imageid][clipid].height;
				short Y = me.y;
				int y = Y - (H >> 1);
				if (y < minY) {
					minY = y;
				}
			}
		}
		return minY;

	}

	public GMFrame[] getFrames() {
		return frames;
	}

	public UPImage[] getImage() {
		return image;
	}

	/**
	 * Unions the bounds of the module elements across every frame of the action, with each element
	 * centered on its (x, y) and a flip negating the center. Because the extremes start at 0, the
	 * rectangle always contains the origin. For example, w = 20 and x = 30 cover 20 to 40, and
	 * flipped they cover -40 to -20; w >> 1 rounds odd widths down.
	 */
	public UPRect getMaxVisableRect(int actionID, boolean flipX, boolean flipY) {
		int frameCount = getFrameCount(actionID);
		int minX = 0;
		int minY = 0;
		int maxX = 0;
		int maxY = 0;
		for (int i = 0; i < frameCount; i++) {
			short frameIdx = actionData[actionID][(i << 1)];
			GMFrameElement[] elements = frames[frameIdx].elements;
			for (int j = 0; j < elements.length; j++) {
				GMFrameElement element = elements[j];
				if (element.type == GMFrameElement.TYPE_FRAME_MODULE) {
					GMFrameModuleElemet me = (GMFrameModuleElemet) element;
					short imageid = me.imageIndex;
					short clipid = me.clipIndex;
					short w = modules[imageid][clipid].width;
					short h = modules[imageid][clipid].height;
					short x = me.x;
					short y = me.y;
					int _x = flipX ? 0-x : 0+x;
					int _y = flipY ? 0-y : 0+y;
					int newMinX = _x - (w>>1);
					int newMaxX = newMinX + w;
					int newMinY = _y - (h>>1);
					int newMaxY = newMinY + h;
					 if (newMinX<minX){
						 minX = newMinX;
					 }
					 if (newMinY<minY){
						 minY=newMinY;
					 }
					 if (maxX<newMaxX){
						 maxX=newMaxX;
					 }
					 if (maxY<newMaxY){
						 maxY=newMaxY;
					 }
				}
			}
		}
		UPRect rect=new UPRect();
		rect.set(minX, minY, maxX - minX, maxY - minY);
		return rect;
	}
	/**
	 * 获取所有的点位ID
	 */
	public int[] getPositionIds() {
		return positionIds;
	}

	/**
	 * 获取静态帧第一个模块的宽度
	 * 
	 * @param frameIndex
	 */
	public int getStaticFrameFirstModuleWidth(int frameIndex) {
		// Logs a warning when the frame has no elements; when the first element is not a module,
		// it returns 0 without a warning.
		if (!isStaticFrameId(frameIndex)) {
			UPDebugTools.logError("Error : GetStaticFrameFirstModuleWidth frame id is wrong.");
			return 0;
		}
		GMFrame frame = frames[frameIndex & 0xFFFF];
		GMFrameElement module = frame.elements.length != 0 ? frame.elements[0] : null;
		if (module == null || module.type == GMFrameElement.TYPE_FRAME_MODULE) {
			if (frame.elements.length != 0) {
				GMFrameModuleElemet element = (GMFrameModuleElemet) module;

				return modules[element.imageIndex][element.clipIndex].width;
			}
			UPDebugTools.logWarn("warning :  This frame don't have any module");
		}
		return 0;
	}

	/**
	 * 获取静态帧的高度
	 * 
	 * @param frameIndex
	 */
	public int getStaticFrameHeight(int frameIndex) {
		// Only a frame made of exactly one module element yields a height; frames with several
		// elements return 0 without a warning.
		if (!isStaticFrameId(frameIndex)) {
			UPDebugTools.logError("Error : getStaticFrameHeight frame id is wrong.");
			return 0;
		}
		GMFrame frame = frames[frameIndex & 0xFFFF];
		if (frame.elements.length == 0) {
			UPDebugTools.logWarn("warning :  This frame don't have any module");
			return 0;
		}
		if (frame.elements.length == 1) {
			GMFrameElement module = frame.elements[0];
			if (module.type == GMFrameElement.TYPE_FRAME_MODULE) {
				GMFrameModuleElemet me = (GMFrameModuleElemet) module;
				return modules[me.imageIndex][me.clipIndex].height;
			}
		}
		return 0;
	}

	/**
	 * 获取静态帧的宽度
	 * 
	 * @param frameIndex
	 */
	public int getStaticFrameWidth(int frameIndex) {
		if (!isStaticFrameId(frameIndex)) {
			UPDebugTools.logError("Error : getStaticFrameWidth frame id is wrong.");
			return 0;
		}
		GMFrame frame = frames[frameIndex & 0xFFFF];
		if (frame.elements.length == 0) {
			UPDebugTools.logWarn("warning :  This frame don't have any module");
			return 0;
		}
		if (frame.elements.length == 1) {
			GMFrameElement module = frame.elements[0];
			if (module.type == GMFrameElement.TYPE_FRAME_MODULE) {
				GMFrameModuleElemet element = (GMFrameModuleElemet) module;

				return modules[element.imageIndex][element.clipIndex].width;
			}
		}
		return 0;
	}

	/**
	 * 得到设static元素的高度
	 * 
	 * @param staticID
	 */
	public int getStaticHeight(int staticID) {
		// Dispatches on the tag; only an untagged id reaches the error, because the tag has
		// already been checked, so the -1 path of getStaticModuleHeight is not hit from here.
		if (isStaticModuleId(staticID)) {
			return getStaticModuleHeight(staticID);
		} else if (isStaticFrameId(staticID)) {
			return getStaticFrameHeight(staticID);
		} else {
			UPDebugTools.logError("Error : GetStaticHeight id is wrong.");
		}
		return 0;
	}

	/**
	 * 得到module的高度
	 * 
	 * @param moduleIndex
	 */
	public int getStaticModuleHeight(int moduleIndex) {
		if (!isStaticModuleId(moduleIndex)) {
			UPDebugTools.logError("Error : GetStaticModuleHeight module id is wrong.");
			return -1;
		}
		return modules[moduleIndex >> 16 & 0xFF][moduleIndex & 0xFFFF].height;
	}

	/**
	 * 得到module的宽度
	 * 
	 * @param moduleIndex
	 */
	public int getStaticModuleWidth(int moduleIndex) {
		// Returns -1 instead of 0 for a wrong tag, unlike the frame variants.
		if (!isStaticModuleId(moduleIndex)) {
			UPDebugTools.logError("Error : GetStaticModuleWidth module id is wrong.");
			return -1;
		}
		return modules[moduleIndex >> 16 & 0xFF][moduleIndex & 0xFFFF].width;
	}

	/**
	 * 得到设static元素的宽度
	 * 
	 * @param staticID
	 */
	public int getStaticWidth(int staticID) {
		if (isStaticModuleId(staticID)) {
			return getStaticModuleWidth(staticID);
		} else if (isStaticFrameId(staticID)) {
			return getStaticFrameWidth(staticID);
		} else {
			UPDebugTools.logError("Error : getStaticWidth id is wrong.");
		}
		return 0;
	}

	/**
	 * Works in two passes per frame, counting and then filling, so each array is allocated at its
	 * exact size. It needs frameBoxData, which load clears right after calling this method.
	 */
	public void initBoxs() {
		int totalboxnum[] = new int[3];
		int alength = frameBoxData.length;
		boxs = new short[3][alength][][];
		for (int i = 0; i < alength; i++) {
			getCurFrmBoxNum(i, totalboxnum);
			int a = totalboxnum[0];
			int h = totalboxnum[1];
			int m = totalboxnum[2];
			boolean flagA, flagH, flagM;
			if (a != 0) {
				boxs[0][i] = new short[a][4];
				flagA = true;
			} else {
				boxs[0][i] = null;
				flagA = false;
			}
			if (h != 0) {
				boxs[1][i] = new short[h][4];
				flagH = true;
			} else {
				boxs[1][i] = null;
				flagH = false;
			}
			if (m != 0) {
				boxs[2][i] = new short[m][4];
				flagM = true;
			} else {
				boxs[2][i] = null;
				flagM = false;
			}
			// A frame without box data has a null boxData with all counts zero; skipping here
			// keeps boxData.length from being read on null.
			if (!flagA && !flagH && !flagM) {
				continue;
			}
			int idxA = 0, idxH = 0, idxM = 0;

			short boxData[] = frameBoxData[i];
			for (int j = 0; j < boxData.length; j += 5) {
				short type = boxData[j + 4];
				// This bit priority matches getCurFrmBoxNum, so idxA, idxH and idxM never exceed
				// the sizes allocated above.
				if (((type & 0x01) != 0) && flagA) {
					boxs[0][i][idxA][0] = boxData[j];
					boxs[0][i][idxA][1] = boxData[j + 1];
					boxs[0][i][idxA][2] = boxData[j + 2];
					boxs[0][i][idxA][3] = boxData[j + 3];
					idxA++;
				} else if (((type & 0x02) != 0) && flagH) {
					boxs[1][i][idxH][0] = boxData[j];
					boxs[1][i][idxH][1] = boxData[j + 1];
					boxs[1][i][idxH][2] = boxData[j + 2];
					boxs[1][i][idxH][3] = boxData[j + 3];
					idxH++;
				} else if (((type & 0x04) != 0) && flagM) {
					boxs[2][i][idxM][0] = boxData[j];
					boxs[2][i][idxM][1] = boxData[j + 1];
					boxs[2][i][idxM][2] = boxData[j + 2];
					boxs[2][i][idxM][3] = boxData[j + 3];
					idxM++;
				}
			}
		}
	}

	/**
	 * 加载数据
	 * 
	 * @param input
	 * @param isIgnore
	 */
	public void load(DataInputStream input, boolean isIgnore) {
		// Stream order: images, modules per image, frames with their boxes, actions.
		try {

			// Counts are read as signed shorts; image names are loaded relative to the root by
			// prefixing "/".
			int imageCount = input.readShort();
			String[] imageName = new String[imageCount];
			image = new UPImage[imageCount];
			for (int i = 0; i < imageCount; i++) {
				imageName[i] = input.readUTF();
				CJC_DebugTools.println("imageName[" + i + "]:" + imageName[i]);
				image[i] = UPImageManager.getInstance().createImage(
						"/" + imageName[i], isIgnore);
			}
			// load module
			short moduleCount;
			// All module tables follow all image names, one count and its modules per image, in
			// image order.
			modules = new GMModule[imageCount][];
			for (int i = 0; i < imageCount; i++) {
				moduleCount = input.readShort();
				CJC_DebugTools.println("module count===" + moduleCount);
				modules[i] = new GMModule[moduleCount];
				for (int j = 0; j < moduleCount; j++) {
					GMModule m = new GMModule();
					modules[i][j] = m;
					modules[i][j].loadData(input, image[i]);
				}
			}
			// load frame
			short frameCount = input.readShort();
			CJC_DebugTools.println("frame count:" + frameCount);
			frames = new GMFrame[frameCount];
			frameBoxData = new short[frameCount][];
			for (int i = 0; i < frameCount; i++) {
				frames[i] = new GMFrame();
				// GMFrame.loadData consumes the frame's own bytes; a signed byte count of box
				// records follows, each record five shorts.
				frames[i].loadData(input);

				// 读取每帧中的碰撞盒信息
				byte colBoxNum = input.readByte();
				if (colBoxNum != 0) {
					frameBoxData[i] = new short[colBoxNum * 5];
					readDataShort(input, frameBoxData[i], 0, colBoxNum * 5);
				}
			}
			// Must run after the frame loop, because it scans every frame's position ids.
			findPositionIds();
			// load action
			short actionWithFlipCount = input.readShort();
			CJC_DebugTools.println("action count===" + actionWithFlipCount);
			actionCount = actionWithFlipCount;
			actionData = new short[actionWithFlipCount][];
			actionNames = new String[actionWithFlipCount];
			// Each action is a UTF name, then a signed byte frame count, then two shorts per
			// frame.
			for (int i = 0; i < actionWithFlipCount; i++) {
				actionNames[i] = input.readUTF();
				byte allframes = input.readByte();
				actionData[i] = new short[allframes << 1];
				readDataShort(input, actionData[i], 0, allframes << 1);
			}

			// initBoxs needs frameBoxData, so it must run before the reference is dropped.
			initBoxs();
			frameBoxData = null;
		} catch (Exception error) {
			CJC_DebugTools.println("loadAnimation..error!!!");
			error.printStackTrace();

		}
	}
}
