/*
 * Loads a tile map scene from a binary stream, keeps a camera over it and draws it, with scene
 * sprites and per-tile sprite lists alongside. importBin must run first: it fills the tile sizes,
 * layers, physics grid, per-tile sprite vectors and sprites, and sizes the camera to the map.
 * alwaysUpdate steps the camera and, when a Carmack buffer is set, moves that buffer to the
 * camera's integer position. draw uses the same position to offset map layers and sprites. Touch
 * drags pan the camera.
 */
package com.elneria.gameengine.gm.scene;

import com.elneria.gameengine.GESprite;
import com.elneria.gameengine.GEZOrderSpritesLayer;
import com.elneria.gameengine.camera.GECamera;
import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.UPFile;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.UPImage;
import com.elneria.unityplatform.UPImageManager;
import com.elneria.unityplatform.touch.UPTouchEvent;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Vector;

public class GMScene extends GEZOrderSpritesLayer {
	private static final int DEFAULT_SPRITES_CAPACITY = 5;

	/**
	 * Tile size in pixels, read as shorts from the bin file; used as divisors, so a zero value
	 * makes the later divisions throw.
	 */
	protected int tileWidth;
	protected int tileHeight;
	protected int rowCount;
	protected int colCount;
	/**
	 * Tiles in one horizontal strip of the tile image, e.g. a 256-pixel-wide image with 16-pixel
	 * tiles gives 16.
	 */
	protected int tileCountPerRow;
	/**
	 * Tiles needed to cover the screen, rounded up in importBin.
	 */
	protected int showEnableRowCount;
	protected int showEnableColCount;

	protected UPImage backgroundImage;
	protected UPImage tileImage;
	protected GMLayer[] layers;
	/**
	 * One value per map cell, rowCount by colCount, read as shorts and widened to int; shared by
	 * all layers.
	 */
	protected int[][] physicses;
	/**
	 * A sprite list per map cell, filled only through registerSprite and emptied through
	 * unRegisterSprite.
	 */
	protected Vector<GESprite>[][] tileSprites;
	protected GECamera camera;
	/**
	 * When non-null it replaces per-layer map drawing in draw; nothing in this class assigns it.
	 */
	protected GMCarmackBuffer carmackBuffer;

	private boolean isDragEable = false;
	/**
	 * -1 in both coordinates marks that no drag point has been recorded since the last touchDown.
	 */
	private float lastTouchPointX = -1;
	private float lastTouchPointY = -1;

	public GMScene() {
		super();
		camera = new GECamera();
	}

	@Override
	public void alwaysUpdate() {
		camera.update();
		if (carmackBuffer != null) {
			// The buffer gets the same truncated camera position that draw uses, so the map it
			// holds lines up with the sprites.
			int cx = (int) camera.getX();
			int cy = (int) camera.getY();
			carmackBuffer.moveTo(cx, cy);
		}
	}

	/**------------------------
	 * 描述：绘制场景地图及层次布局
	 * <br>先按摄像机偏移绘制非顶层的地图层（或Carmack缓冲），再绘制drawEx与精灵，最后绘制顶层地图层。
	 * @参数 UPGraphics p_Graphics
	 * @return void
	 *------------------------*/
	@Override
	public void draw(UPGraphics p_Graphics) {
		int cx = (int) (camera.getX());
		int cy = (int) (camera.getY());

		p_Graphics.push();
		// Non-top map layers are drawn in world coordinates, shifted by the camera.
		p_Graphics.translate2D(-cx, -cy);
		if (carmackBuffer == null)
			for (int i = 0; i < layers.length; i++) {
				if (!layers[i].isTop()){
					layers[i].draw(p_Graphics);
				}
			}
		p_Graphics.pop();
		if (carmackBuffer != null) {
			// Drawn after pop at 0,0 in screen space, since the buffer already follows the camera
			// through alwaysUpdate.
			carmackBuffer.darwMap(p_Graphics, 0, 0);
		}
		// Runs between the map and the sprites, outside any camera offset.
		drawEx(p_Graphics);
		p_Graphics.push();
		p_Graphics.translate2D(-cx, -cy);
		// Sprites and then top layers share the camera offset, so top layers cover the sprites.
		super.draw(p_Graphics);
		if (carmackBuffer == null)
			for (int i = 0; i < layers.length; i++)
				if (layers[i].isTop())
					layers[i].draw(p_Graphics);
		p_Graphics.pop();
	}
	
	/**------------------------
	 * 描述：在地图与精灵之间绘制额外内容（供子类覆盖）
	 * @参数 UPGraphics p_Graphics
	 * @return void
	 *------------------------*/
	public void drawEx(UPGraphics p_Graphics){
		
	}
	
	public UPImage getBackgroundImage() {
		return backgroundImage;
	}

	public GECamera getCamera() {
		return camera;
	}

	public int getColCount() {
		return colCount;
	}

	public GMLayer[] getLayers() {
		return layers;
	}

	public int[][] getPhysicses() {
		return physicses;
	}

	public int getRowCount() {
		return rowCount;
	}

	public int getTileHeight() {
		return tileHeight;
	}

	public Vector<GESprite>[][] getTileSprites() {
		return tileSprites;
	}

	public int getTileWidth() {
		return tileWidth;
	}

	/**------------------------
	 * 描述：导入配置二进制文件资源（其类型以及存储数据按照图形编辑器中导出的二进制格式进行解析）
	 * @参数 String path
	 * @return void
	 *------------------------*/
	public void importBin(String path) {
		// Import Bin File:
		final int screenWidth = UPDevice.getScreenWidth();
		final int screenHeight = UPDevice.getScreenHeight();
		UPImageManager imageManager = null;
		String bgiName, tiName;
		InputStream ins = UPFile.getInputStream(path);
		DataInputStream dis = new DataInputStream(ins);
		try {
			// Stream order: background flag and name, tile flag and name, tile width and height,
			// row and column counts, layer count as int, each layer, rows*cols physics shorts,
			// then sprites.
			boolean hasBgi = dis.readBoolean();
			if (hasBgi) {
				// Create background image from bin file:
				bgiName = dis.readUTF();
				imageManager = UPImageManager.getInstance();
				backgroundImage = imageManager.createImage("/" + bgiName);
			}
			boolean hasTiles = dis.readBoolean();
			if (hasTiles) {
				// Create tile image from bin file:
				tiName = dis.readUTF();
				imageManager = UPImageManager.getInstance();
				tileImage = imageManager.createImage("/" + tiName);
			}
			// tile:
			tileWidth = dis.readShort();
			tileHeight = dis.readShort();
			if (hasTiles) {
				// Tile大图只按横向的一排计算每行的Tile数量
				tileCountPerRow = tileImage.getWidth() / tileWidth;
			}
			rowCount = dis.readShort();
			colCount = dis.readShort();
			// 复位摄像机：
			int tmpCameraWidth = tileWidth * colCount - screenWidth;
			int tmpCameraHeight = tileHeight * rowCount - screenHeight;
			camera.init(tmpCameraWidth, tmpCameraHeight);

			int length = dis.readInt();
			layers = new GMLayer[length];
			for (int i = 0; i < layers.length; i++) {
				// Each GMLayer reads its own part of the stream, so layers must be built in order
				// before physics is read.
				layers[i] = new GMLayer(this, dis);
			}
			// Physicses:
			// Note: All of layer has the same physicses.
			physicses = (int[][]) Array.newInstance(int.class, new int[] {
					rowCount, colCount });
			for (int i = 0; i < physicses.length; i++) {
				for (int j = 0; j < physicses[i].length; j++) {
					short pt = dis.readShort();
					physicses[i][j] = pt;
				}
			}
			tileSprites = (Vector<GESprite>[][]) Array.newInstance(Vector.class,
					new int[] { rowCount, colCount });
			for (int i = 0; i < rowCount; i++) {
				for (int j = 0; j < colCount; j++) {
					tileSprites[i][j] = new Vector<GESprite>(
							DEFAULT_SPRITES_CAPACITY);
				}
			}
			// Sprites Import:
			importSprites(dis);

			// show columns/rows:
			// Show Enable Row/Colum Count:
			showEnableColCount = UPDevice.getScreenWidth() / tileWidth;
			// A partial tile at the screen edge needs one more column, e.g. a 500-pixel screen
			// with 16-pixel tiles gives 31 plus 1, 32.
			if ((UPDevice.getScreenWidth() % tileWidth) != 0) {
				showEnableColCount += 1;
			}
			showEnableRowCount = UPDevice.getScreenHeight() / tileHeight;
			if ((UPDevice.getScreenHeight() % tileHeight) != 0) {
				showEnableRowCount += 1;
			}
		} catch (Exception e) {
			// Any read or parse error is only printed; fields set before the failure keep their
			// new values and the rest keep their old ones.
			e.printStackTrace();
		} finally {
			// 释放资源
			try {
				if (ins != null)
					ins.close();
				if (dis != null)
					dis.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**------------------------
	 * 描述：从解析的只能类型是文件输入流中，导入（添加）Scene精灵资源
	 * @参数 DataInputStream dis
	 * @return void
	 *------------------------*/
	protected void importSprites(DataInputStream dis) {
		try {
			// A short count, then per sprite three names, x and y as shorts, and an animation
			// name.
			int length = dis.readShort();
			for (int i = 0; i < length; i++) {
				String spriteName = dis.readUTF();
				String groupName = dis.readUTF();
				String animationName = dis.readUTF();
				short x = dis.readShort();
				short y = dis.readShort();
				// spriteName、groupName、animationName均不使用，动画取自随后读取的字符串

				GESprite sprite = new GESprite();
				sprite.setPosition(x, y);
				// The animation is read here, after the position, to keep the stream order.
				sprite.initAnimation(dis.readUTF());
				// Added to this sprite layer, not to any tile list in tileSprites.
				addSprite(sprite);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isDragEable() {
		return isDragEable;
	}

	/**------------------------
	 * 描述：将精灵注册到指定的地图格子
	 * @参数 GESprite sprite
	 * @参数 int row
	 * @参数 int col
	 * @return void
	 *------------------------*/
	public void registerSprite(GESprite sprite, int row, int col) {
		// Vector.add allows the same sprite to be registered twice in one cell; row and col
		// outside the grid throw.
		tileSprites[row][col].add(sprite);
	}

	protected void resetGMScene() {
		final int screenWidth = UPDevice.getScreenWidth();
		final int screenHeight = UPDevice.getScreenHeight();
		// 复位摄像机：
		int tmpCameraWidth = tileWidth * colCount - screenWidth;
		int tmpCameraHeight = tileHeight * rowCount - screenHeight;
		camera.init(tmpCameraWidth, tmpCameraHeight);
	}

	@Override
	public boolean touchDown(UPTouchEvent e) {
		// Resets the sentinel so the first move of a new drag only records a point and does not
		// jump the camera.
		lastTouchPointX = lastTouchPointY = -1;
		return false;
	}

	@Override
	public boolean touchMove(UPTouchEvent e) {
		UPPoint curTouchPoint = e.getPointAt(0);
		if (lastTouchPointX == -1 && lastTouchPointY == -1) {
			lastTouchPointX = curTouchPoint.getX();
			lastTouchPointY = curTouchPoint.getY();
		} else {
			// Camera moves opposite to the finger, e.g. a last x of 100 and a current x of 90 give
			// dx 10.
			int dx = (int) (lastTouchPointX - curTouchPoint.getX());
			int dy = (int) (lastTouchPointY - curTouchPoint.getY());

			camera.move(dx, dy);

			lastTouchPointX = curTouchPoint.getX();
			lastTouchPointY = curTouchPoint.getY();
			// Set only once the camera has actually moved in this drag.
			isDragEable = true;
		}
		return false;
	}

	@Override
	public boolean touchUp(UPTouchEvent e) {
		isDragEable = false;
		return false;
	}

	public void unRegisterSprite(GESprite sprite, int row, int col) {
		// Vector.remove drops only the first matching entry.
		tileSprites[row][col].remove(sprite);
	}
}
