/*
 * A tile map layer read from a binary stream using its scene's dimensions. It draws the visible
 * tiles from the scene's tile atlas, then its sprites, with separate horizontal and vertical
 * scroll speeds. The stream must be positioned at this layer's record: two floats, a boolean, then
 * a short tile index and a short transform for each row and column.
 */
package com.elneria.gameengine.gm.scene;

import com.elneria.gameengine.GELayer;
import com.elneria.gameengine.GESprite;
import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.UPGraphics;

import java.io.DataInputStream;

public class GMLayer extends GELayer
{	
	protected GMTile[][] 					tiles						= null;
	
	private int 							tileWidth					= -1;
	private int 							tileHeight					= -1;
	private int 							tileCountPerRow				= -1;
	private float 							horizontalScrollSpeed		= 1f;
	private float							verticalScrollSpeed			= 1f;
	private boolean 						isTop						= false;
	
	private GMScene 						scene;
	
	/**
	 * Tile size and atlas row count are copied before importBin runs. importBin also reads the
	 * scene's row and column counts, so the scene must already hold them.
	 */
	public GMLayer(GMScene _scene, DataInputStream _dis)
	{
		scene = _scene;
		tileCountPerRow = scene.tileCountPerRow;
		tileWidth = scene.tileWidth;
		tileHeight = scene.tileHeight;

		importBin(_dis);
	}
	
	private void drawLayerSprites(UPGraphics _graphics, float _cameraX, float _cameraY)
	{
		// 获取屏幕宽度
		int _screenWidth = UPDevice.getScreenWidth();
		int _screenHeight = UPDevice.getScreenHeight();
		
		for(int _index = 0; _index < sprites.size(); _index++)
		{
			GESprite _sprite = sprites.get(_index);
			UPRect _visableRect = _sprite.getActor().getMaxVisableRect(_sprite.getCurrentActionIdx());
			// A sprite is drawn only if its largest visible rectangle, moved to the sprite's
			// position, overlaps the screen-sized view at (cameraX, cameraY). Each draw is wrapped
			// in a translate to the sprite's position, so the sprite draws in its own coordinates.
			if(CJC_Geometry2D.IsRectIntersectsRect(_sprite.getX() + _visableRect.x(), 
					_sprite.getY() + _visableRect.y(), _visableRect.width(), _visableRect.height(),
					_cameraX, _cameraY, _screenWidth, _screenHeight))
			{
				_graphics.push();
				_graphics.translate2D(_sprite.getX(), _sprite.getY());
				_sprite.draw(_graphics);
				_graphics.pop();
			}
		}
	}
	
	private void importBin(DataInputStream _dis)
	{
		try 
		{
			horizontalScrollSpeed = _dis.readFloat();
			verticalScrollSpeed = _dis.readFloat();
			isTop = _dis.readBoolean();
			
			tiles = new GMTile[scene.rowCount][scene.colCount];
			for ( int i = 0; i < tiles.length; i++ )
			{
				for ( int j = 0; j < tiles[i].length; j++ )
				{
					tiles[i][j] = new GMTile();
					tiles[i][j].setTile(_dis.readShort());
					tiles[i][j].setTransfer(_dis.readShort());
				}
			}
			
		}
		catch ( Exception _exception ) 
		{
			// On a read failure the exception is printed, and any tiles not yet read stay null.
			_exception.printStackTrace();
		}
	}
	
	@Override
	public void draw( UPGraphics _graphics )
	{
		// The camera position scaled by the scroll speed decides which tiles are visible. With a
		// speed below 1 the layer moves more slowly than the camera.
		float _drawPosX = scene.getCamera().getX() * horizontalScrollSpeed;
		float _drawPosY = scene.getCamera().getY() * verticalScrollSpeed;
		
		int _drawColStartIndex = (int)(_drawPosX/scene.tileWidth);
		if(_drawColStartIndex < 0)
		{
			_drawColStartIndex = 0;
		}
		
		int _drawRowStartIndex = (int)(_drawPosY/scene.tileHeight);
		if(_drawRowStartIndex < 0)
		{
			_drawRowStartIndex = 0;
		}
		
		int _drawColEndIndex = _drawColStartIndex + scene.showEnableColCount;
		// One more column is added when the scaled position is not aligned to a tile, because a
		// partly scrolled view spans an extra tile. Example: tileWidth 16, drawPosX 40, 15 visible
		// columns: start 2, end 2+15+1 = 18, capped at the layer width.
		_drawColEndIndex += (_drawPosX%scene.tileWidth==0?0:1);
		if(_drawColEndIndex > tiles[0].length)
		{
			_drawColEndIndex = tiles[0].length;
		}
		
		int _drawRowEndIndex = _drawRowStartIndex + scene.showEnableRowCount;
		_drawRowEndIndex += (_drawPosY%scene.tileHeight==0?0:1);
		if(_drawRowEndIndex > tiles.length)
		{
			_drawRowEndIndex = tiles.length;
		}
		
		_graphics.push();
		{
			// Tiles picked by drawPos are shifted like the sprites below; at speed 1 the shift is zero.
			_graphics.translate2D(scene.getCamera().getX() - _drawPosX, scene.getCamera().getY() - _drawPosY);
			for ( int i = _drawRowStartIndex; i < _drawRowEndIndex; i++ )
			{
				for ( int j = _drawColStartIndex; j < _drawColEndIndex; j++ )
				{
					int _tile = tiles[i][j].getTile();
					if ( _tile != -1 )
					{
						int _img = tiles[i][j].getTransfer();
						int _screenX = j*tileWidth;
						int _screenY = i*tileHeight;
						_graphics.drawRegion(scene.tileImage, _tile%tileCountPerRow*tileWidth, _tile/tileCountPerRow*tileHeight, 
								tileWidth, tileHeight, _img, _screenX, _screenY, 20);
					}
				}
			}
		}
		_graphics.pop();
		
		//绘制精灵
		_graphics.push();
		{
			_graphics.translate2D(scene.getCamera().getX(), scene.getCamera().getY());
			// The combined shift is camera minus drawPos, the same shift the tiles get, so sprites
			// stay lined up with their layer's tiles.
			_graphics.translate2D(-_drawPosX, -_drawPosY);
			drawLayerSprites(_graphics, _drawPosX, _drawPosY);
		}
		_graphics.pop();
	}
	
	public boolean isTop()
	{
		return isTop;
	}
}
