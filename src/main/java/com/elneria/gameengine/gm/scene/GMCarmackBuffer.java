/*
 * Keeps a wrap-around off-screen image, one tile larger than the screen rounded up to whole tiles,
 * that holds the visible part of a layered tile map. setBuffer must run before any scrolling or
 * drawing: it stores the tile atlas and layers, computes the scroll limits and paints the first
 * buffer contents. scroll and moveTo clamp the map offset, then call updateBuffer. updateBuffer
 * moves the carx/cary tile origin one tile at a time and repaints only the column or row that
 * enters, at its wrapped buffer position. darwMap copies the buffer to the screen in up to four
 * pieces so the wrap seam does not show.
 */
package com.elneria.gameengine.gm.scene;

import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.UPImage;

/**
 * Carmack地图缓存:
 * 使用一张比屏幕大一个贴片尺寸的循环缓存图片绘制卷动地图,
 * 卷动时只向缓存中补画新进入的一行或一列贴片
 */

public class GMCarmackBuffer 
{
	
	/**
	 * 缓存图片:比屏幕大一个贴片尺寸的地图图片
	 */
	private UPImage   			bufferImage	    = null;

	/**
	 * 缓存图片的Graphics对象，用来向bufferImage上画
	 */
	private UPGraphics 			bufferGraphics		= null;
	
	/**
	 * 缓存尺寸:bufferSize = tileSize
	 */
	private final int    	bufferSize;

	/**
	 * 缓存宽度:bufferWidth = bufferSize + tileSize*N
	 */
	private final int    	bufferWidth;
	
	/**
	 * 缓存高度:bufferHeight = bufferSize + tileSize*N
	 */
	private final int    	bufferHeight; 
	
	/**
	 * 缓存中水平瓷砖数量
	 */
	private final int		bufferTileWidthNum;	
	
	/**
	 * 缓存中垂直瓷砖数量
	 */
	private final int		bufferTileHeightNum;
	
	/**
	 * 屏幕宽度
	 */
	private final int    	screenWidth;
	
	/**
	 * 屏幕高度
	 */
	private final int    	screenHeight;
	
	/**
	 * 地图贴片
	 */
	private UPImage			mapImage			= null;
	
	/**
	 * 贴片图集中一行含有的图片数量
	 */
	private int				imageTileWidthNum	= 0;
	
	/**
	 * 贴片的宽度与高度(一样)
	 */
	private int				tileSize	  		= 0;
	
	/**
	 * x方向地图有多少个瓷砖
	 */
	private int				bufWNum	      		= 0;
	
	/**
	 * y方向地图有多少个瓷砖
	 */
	private int				bufHNum        		= 0;

	
	/**
	 * 当前移动到地图的Buffer中的位置
	 */
	private int				carx         		= 0;
	
	/**
	 * 当前移动到地图的Buffer中的位置
	 */
	private int				cary         		= 0;
	
	/**
	 * 整体地图的xOffset
	 */
	private int				mapOffx        		= 0;
	
	/**
	 * 整体地图的yOffset
	 */
	private int				mapOffy        		= 0;
	
	/**
	 * 移动到地图最右边的位置
	 */
	private int				moveMaxXDistance  	= 0;
	
	/**
	 * 移动到地图最底部的位置
	 */
	private int 			moveMaxYDistance  	= 0; 
	
	/**
	 * 所有图层
	 */
	private GMLayer[]		layers				= null;
	
	/**
	 * tileSize must be positive, or the size loops never end. Example: screen 240x320, tile 16
	 * gives buffer 256x336, which is 16x21 tiles. A 250-wide screen rounds up to 256, so the
	 * buffer is 272 wide (17 tiles).
	 */
	public GMCarmackBuffer(int screenWidth,int screenHeight,int tileSize)
	{
		// 赋值屏幕宽度与高度
		this.screenWidth  = screenWidth;
		this.screenHeight = screenHeight;
		
		// 设置贴片的尺寸
		this.tileSize = tileSize;
		
		// 缓存的尺寸(tileSize)
		bufferSize = tileSize;
		
		// 最左角的x坐标为0
		int tempSize = 0;
		
		// 设置缓存宽度:这里完成了bufferWidth = bufferSize + tileSize*N,
		// 取不小于屏幕宽度的最小贴片整数倍
		while(tempSize < this.screenWidth)
		{
			tempSize += tileSize;
		}
		// The extra tile beyond the rounded-up screen width makes room for a view that is partly
		// scrolled, which spans one more tile column than the screen holds.
		bufferWidth = bufferSize + tempSize;
		
		// 设置缓存高度 : 这里完成了bufferHeight = bufferSize + tileSize*N
		tempSize = 0;
		while(tempSize < this.screenHeight)
		{
			tempSize += tileSize;
		}
		bufferHeight = bufferSize + tempSize;
		
		// 设置缓缓中可以放置数量贴片数量
		bufferTileWidthNum	= bufferWidth/tileSize;
		bufferTileHeightNum	= bufferHeight/tileSize;
		
		// 生成缓存图片与缓存图片Graphics对象
		bufferImage = UPImage.createImage(bufferWidth, bufferHeight);
		bufferGraphics = bufferImage.getGraphics();
		
		// 赋值Graphics对象Clip
		bufferGraphics.setClip(0, 0, bufferWidth, bufferHeight);
	}
	
	/**
	 * 初始化地图Buffer
	 */
	private void initBuffer()
	{
		// 遍历地图层
		for( int _layerIdx=0; _layerIdx<layers.length; ++_layerIdx )
		{
			// 遍历可以向地图Buffer中放置的贴片数
			for( int _yIdx=0; _yIdx<bufferTileHeightNum; ++_yIdx )
			{
				for( int _xIdx=0; _xIdx<bufferTileWidthNum; ++_xIdx )
				{
					// A negative result means an empty tile (-1) or a row or column outside the
					// map. Such slots are not painted.
					int _mapX = getMapX(_layerIdx, _yIdx, _xIdx);
					if(_mapX < 0)
					{
						continue;
					}

					int _mapY = getMapY(_layerIdx, _yIdx, _xIdx);
					if(_mapY < 0)
					{
						continue;
					}

					int _img = getTransfer(_layerIdx, _yIdx, _xIdx);
					if(_img < 0)
					{
						continue;
					}
					
					// 计算当前绘制的贴片在缓存中的X坐标与Y坐标
					int _bufferTileX = _xIdx*tileSize;
					int _bufferTileY = _yIdx*tileSize;

					// 将当前贴片绘制到缓存中
					bufferGraphics.drawRegion(mapImage, _mapX, _mapY, tileSize, tileSize, _img,
																_bufferTileX, _bufferTileY, 20);
				}
			}
		}
	}
	
	
	/**
	 * 将缓存中的地图分四块绘制到屏幕
	 * @param _graphics
	 * @param screenX
	 * @param screenY
	 */
	public void darwMap( UPGraphics _graphics, int screenX, int screenY)
	{
		// 计算实际绘制的屏幕坐标
		int _bufferWidthOffX = mapOffx%bufferWidth;
		// mapOffx modulo bufferWidth is where the screen's left edge falls in the wrapped buffer.
		// Example with bufferWidth 256 and a 240 screen: mapOffx 300 gives 44. The first piece is
		// then buffer columns 44 to 256 (212 wide), and the right piece fills the remaining 28
		// screen columns starting from buffer x 0.
		int _bufferHeightOffY = mapOffy%bufferHeight;
		
		// 缓存图片的宽度与高度
		final int _bufferImgWidth = bufferWidth;
		final int _bufferImgHeight = bufferHeight;

		// 绘制缓存中心的第一出现部分
		int _imgWidth = _bufferImgWidth - _bufferWidthOffX;
		int _imgHeight = _bufferImgHeight - _bufferHeightOffY;
		drawRegion(_graphics,bufferImage,
					_bufferWidthOffX,_bufferHeightOffY,
					_imgWidth,_imgHeight,
					0,screenX,screenY,20);

		// 绘制右侧紧接的部分
		drawRegion(_graphics,bufferImage,
					0,_bufferHeightOffY,
					screenWidth - _imgWidth,_imgHeight,0,
					screenX + _imgWidth,screenY,20);

		// 绘制下方紧接的部分
		drawRegion(_graphics,bufferImage,
					_bufferWidthOffX,0,
					_imgWidth,screenHeight - _imgHeight,
					0,screenX,screenY + _imgHeight,20);

		// 绘制剩余部分
		drawRegion(_graphics,bufferImage,
					0,0,screenWidth - _imgWidth,screenHeight - _imgHeight,
					0,screenX + _imgWidth,screenY + _imgHeight,20);
	}
	
	private void drawRegion(UPGraphics _graphics,UPImage _image,
			int _x, int _y,
			int _width, int _height,
			int _transform,
			int _dstX, int _dstY,
			int _anchor)
	{
		// Pieces with no positive size are skipped; this happens when the wrap seam lies past the
		// screen edge. Example: offset 10 in a 256-wide buffer gives a 246-wide first piece,
		// clamped here to the 240 screen width, and a right piece of width 240-246, which is not
		// drawn.
		if(_width > 0 && _height > 0)
		{
			// 绘制尺寸不超过屏幕尺寸
			_width = _width > screenWidth ? screenWidth : _width;
			_height = _height > screenHeight ? screenHeight : _height;
			
			_graphics.drawRegion(_image, _x, _y, _width, _height, _transform, _dstX, _dstY, _anchor);
		}
	}
	
	/**
	 * 得到便于绘制的图片部分
	 */
	public UPImage getImage() 
	{
		return bufferImage;
	}
	
	/**
	 * 得到绘制图片的Graphics对象
	 */
	public UPGraphics getGraphics()
	{
		return bufferGraphics;
	}
	
	/**
	 * 移动到指定的地图偏移
	 * @param _toOffX
	 * @param _toOffY
	 */
	public void moveTo( int _toOffX, int _toOffY )
	{
		// Turns the absolute offset into a delta, so clamping and the buffer update both go
		// through scroll.
		scroll(_toOffX - mapOffx,_toOffY - mapOffy);
	}
	
	/**
	 * 放置Buffer中的数据
	 * 	 @param newOffX		新的偏移 
	 * 	 @param newOffY		新的偏移 
	 */
	public void updateBuffer(int newOffX, int newOffY)
	{	
		// 向右滚动地图，每次补画一列，直到缓存覆盖新的偏移
		while( newOffX > carx + bufferSize )
		{
			// 得到当前缓存最右边在地图中的索引
			int _bufferLastIdxX = getIndexBuffLastX();
			
			// 判断索引是否大于地图的宽度
			if( _bufferLastIdxX < bufWNum )
			{
				// 地图移动
				copyBufferX( _bufferLastIdxX, getIndexCarY(), getTileHeight(),getBufferCarX(),getBufferCarY());
				// The new column is painted before carx advances. getIndexBuffLastX gives the map
				// column just past the buffer's right edge, and getBufferCarX gives the slot of
				// the current leftmost column, which is leaving. Example: tile 16, bufferWidth
				// 256, carx 0: map column 16 is painted into buffer x 0, then carx becomes 16.
				carx += tileSize;	
			}
			else
			{
				// When the next column lies outside the map (index at least bufWNum), carx stops
				// at the map's right end, even if newOffX is larger.
				break;
			}
		}

		// 向左卷动地图
		while( newOffX < carx )
		{
			// Going left, carx moves first, so the column that becomes leftmost is painted into
			// its own wrapped slot over the column that left on the right. scroll keeps offsets at
			// 0 or more, and carx moves in whole tiles from 0, so this loop never takes carx below
			// 0.
			carx -= tileSize;
			copyBufferX(	getIndexCarX(), getIndexCarY(), getTileHeight(),getBufferCarX(),getBufferCarY());
		}

		// 上卷地图
		while( newOffY > cary + bufferSize )
		{
			// 得到当前地图位置在地图中的索引
			int _bufferLastIdxY = getIndexBuffLastY();
			
			// 判断索引是否大于地图的高度
			if( _bufferLastIdxY < bufHNum )
			{
				// 地图移动
				copyBufferY(getIndexCarX(), _bufferLastIdxY, getTileWidth(),getBufferCarX(),getBufferCarY());
				// Same as the horizontal case: map row getIndexBuffLastY is painted into the
				// wrapped slot of the row leaving at the top, then cary advances by one tile.
				cary += tileSize;
				
			}
			else
			{
				break;
			}
		}

		// 下卷地图
		while( newOffY < cary )
		{
			// Going up, cary moves first, so the row that becomes topmost is painted into its own
			// wrapped slot.
			cary -= tileSize;
			copyBufferY(getIndexCarX(), getIndexCarY(), getTileWidth(),getBufferCarX(),getBufferCarY());
		}
	}
	
 	/**
 	 * 向Buffer中垂直的某一列放入地图
 	 * 	@param bufferWideIdx	地图中的列索引
 	 * 	@param copyStartIdY		地图中开始复制的行索引
 	 * 	@param copyCount		绘制到dstY以下的贴片数量
 	 * 	@param dstX				缓存中的X坐标
 	 * 	@param dstY				缓存中的Y坐标
 	 */
 	private void copyBufferX(int bufferWideIdx,int copyStartIdY,int copyCount, int dstX,int dstY)
	{
		// 图层循环
		for( int _layerIdx=0; _layerIdx<layers.length; ++_layerIdx )
		{
			// 遍历可以向地图Buffer中放置的贴片数
			for( int _yIdx=0; _yIdx < copyCount; ++_yIdx )
			{
				// The first copyCount rows are painted downward from dstY to the buffer's bottom,
				// and the rest wrap to buffer y 0, so one map column fills a whole buffer column
				// across the seam. Example: bufferHeight 336, tile 16, cary 32: dstY is 32 and
				// copyCount is (336-32)/16 = 19. Map rows 2 to 20 go to y 32 to 320, and rows 21
				// and 22 go to y 0 and 16.
				int _mapX = getMapX(_layerIdx, copyStartIdY+_yIdx, bufferWideIdx);
				if(_mapX < 0)
				{
					continue;
				}

				int _mapY = getMapY(_layerIdx, copyStartIdY+_yIdx, bufferWideIdx);
				if(_mapY < 0)
				{
					continue;
				}

				int _img = getTransfer(_layerIdx, copyStartIdY+_yIdx, bufferWideIdx);
				if(_img < 0)
				{
					continue;
				}
				
				// 计算当前绘制的贴片在缓存中的X坐标与Y坐标
				int _bufferTileX = dstX;
				int _bufferTileY = dstY+_yIdx*tileSize;

				// 将当前贴片绘制到缓存中
				bufferGraphics.drawRegion(mapImage, _mapX, _mapY, tileSize, tileSize, _img,
							_bufferTileX, _bufferTileY, 20);
			}
			
			// 剩余部分从缓存顶部开始绘制
			for( int _yIdx=copyCount;_yIdx < bufferTileHeightNum; ++_yIdx )
			{
				int _mapX = getMapX(_layerIdx, copyStartIdY+_yIdx, bufferWideIdx);
				if(_mapX < 0)
				{
					continue;
				}

				int _mapY = getMapY(_layerIdx, copyStartIdY+_yIdx, bufferWideIdx);
				if(_mapY < 0)
				{
					continue;
				}

				int _img = getTransfer(_layerIdx, copyStartIdY+_yIdx, bufferWideIdx);
				if(_img < 0)
				{
					continue;
				}
				
				// 计算当前绘制的贴片在缓存中的X坐标与Y坐标
				int _bufferTileX = dstX;
				int _bufferTileY = (_yIdx-copyCount)*tileSize;

				// 将当前贴片绘制到缓存中
				bufferGraphics.drawRegion(mapImage, _mapX, _mapY, tileSize, tileSize, _img,
							_bufferTileX, _bufferTileY, 20);
			}
		}
	}
 	
 	/**
 	 * Row version of copyBufferX. It paints map row bufferBottomIdx starting at column
 	 * startCopyIdX: copyCount tiles rightward from dstX up to the buffer's right edge, then the
 	 * rest wrapped to buffer x 0. dstY is the wrapped slot of the row being replaced.
 	 */
 	private void copyBufferY(int startCopyIdX,int bufferBottomIdx,int copyCount,int dstX,int dstY)
	{
		// 图层循环
		for( int _layerIdx=0; _layerIdx<layers.length; ++_layerIdx )
		{
			// 遍历可以向地图Buffer中放置的贴片数
			for( int _xIdx=0; _xIdx < copyCount; ++_xIdx )
			{
				int _mapX = getMapX(_layerIdx, bufferBottomIdx, startCopyIdX+_xIdx);
				if(_mapX < 0)
				{
					continue;
				}

				int _mapY = getMapY(_layerIdx, bufferBottomIdx, startCopyIdX+_xIdx);
				if(_mapY < 0)
				{
					continue;
				}

				int _img = getTransfer(_layerIdx, bufferBottomIdx, startCopyIdX+_xIdx);
				if(_img < 0)
				{
					continue;
				}
				
				// 计算当前绘制的贴片在缓存中的X坐标与Y坐标
				int _bufferTileX = dstX+_xIdx*tileSize;
				int _bufferTileY = dstY;

				// 将当前贴片绘制到缓存中
				bufferGraphics.drawRegion(mapImage, _mapX, _mapY, tileSize, tileSize, _img,
							_bufferTileX, _bufferTileY, 20);
			}
			
			for( int _xIdx=copyCount;_xIdx < bufferTileWidthNum; ++_xIdx )
			{
				int _mapX = getMapX(_layerIdx, bufferBottomIdx, startCopyIdX+_xIdx);
				if(_mapX < 0)
				{
					continue;
				}

				int _mapY = getMapY(_layerIdx, bufferBottomIdx, startCopyIdX+_xIdx);
				if(_mapY < 0)
				{
					continue;
				}

				int _img = getTransfer(_layerIdx, bufferBottomIdx, startCopyIdX+_xIdx);
				if(_img < 0)
				{
					continue;
				}
				
				// 计算当前绘制的贴片在缓存中的X坐标与Y坐标
				int _bufferTileX = (_xIdx-copyCount)*tileSize;
				int _bufferTileY = dstY;

				// 将当前贴片绘制到缓存中
				bufferGraphics.drawRegion(mapImage, _mapX, _mapY, tileSize, tileSize, _img,
							_bufferTileX, _bufferTileY, 20);
			}
		}
	}
 	
	/**
	 * 向指定地方移动地图Buffer
	 * @param _offX
	 * @param _offY
	 */
	public void scroll(int _offX, int _offY)
	{
		// Offsets are clamped to the range 0 to moveMax before updateBuffer runs. While both
		// limits are 0, before setBuffer or for a map no larger than the screen, every scroll
		// leaves the offset at 0.
		mapOffx += _offX;
		mapOffy += _offY;

		// 限制在地图范围内
		if(mapOffx < 0)
		{
			mapOffx = 0;
		}
		else if(mapOffx > moveMaxXDistance)
		{
			mapOffx = moveMaxXDistance;
		}

		if(mapOffy < 0)
		{
			mapOffy = 0;
		}
		else if(mapOffy > moveMaxYDistance)
		{
			mapOffy = moveMaxYDistance;
		}

		// 放置缓存在地图中
		updateBuffer(mapOffx,mapOffy);
		
	}
	
	/**
	 * 设置Buffer中的数据
	 * @param _mapImage			地图图片
	 * @param _layers			所有地图层
	 * @param _hTileNum		地图高的瓷砖数量
	 * @param _wTileNum		地图宽的瓷砖数量
	 */
	public void setBuffer(UPImage _mapImage,GMLayer[] _layers,int _hTileNum, int _wTileNum)
	{
		// 设置地图图片
		this.mapImage = _mapImage;
		
		// 设置图层
		this.layers = _layers;
		
		// 高度缓冲中可放置
		bufHNum = _hTileNum;
		
		// 宽度放置
		bufWNum = _wTileNum;
				
		// 移动到地图最右边的位置
		moveMaxXDistance = Math.max(0, bufWNum  * tileSize - screenWidth);
		
		// 移动到地图最底部的位置
		moveMaxYDistance = Math.max(0, bufHNum  * tileSize - screenHeight);
		
		// 的列数为贴片X长除以贴片长度
		imageTileWidthNum = mapImage.getWidth()/tileSize;
		
		// getMapX and getMapY divide tile indices by imageTileWidthNum, so it must be set before
		// this paint, and the atlas must be at least one tile wide. The height count comes before
		// the width count. Example for the limits: 40 columns of 16-pixel tiles on a 240 screen
		// give moveMaxXDistance 640-240 = 400, and a map narrower than the screen gives 0.
		initBuffer();
	}
	
	/**
	 * 设置卷动地图当前位置
	 * 	@param x			起始位置
	 * 	@param y
	 */
	public void setLocation( int x, int y )
	{
		// Moves by one-pixel scrolls, x steps right and then y steps down, counted from the
		// current offset. Each step is clamped and updates the buffer a little at a time. Zero or
		// negative counts do nothing.
		int count = x;
		for( int i=0; i<count; ++i )
		{
			scroll( 1, 0 );
		}
		
		count = y;
		for( int i=0; i<count; ++i )
		{
			scroll( 0, 1 );
		}
	}
	
	/**
	 * The atlas x is the tile index modulo the tiles per atlas row, times tileSize. Example: 8
	 * tiles per atlas row, tile size 16, tile 19 gives column 3 and x 48, while getMapY gives row
	 * 2 and y 32. Returns -1 for negative or out-of-map indices and for empty tiles.
	 */
	private int getMapX(int _layer,int _row,int _col)
	{
		int _mapX = -1;
		if(_layer < 0 || _row < 0 || _col < 0 )
		{
			return _mapX;
		}

		if(bufWNum <= _col || bufHNum <= _row)
		{
			return _mapX;
		}

		int _tile = layers[_layer].tiles[_row][_col].tile;
		if(_tile != -1)
		{
			_mapX = (_tile%imageTileWidthNum)*tileSize;
		}

		return _mapX;
	}

	private int getMapY(int _layer,int _row,int _col)
	{
		int _mapY = -1;
		if(_layer < 0 || _row < 0 || _col < 0 )
		{
			return _mapY;
		}

		if(bufWNum <= _col || bufHNum <= _row)
		{
			return _mapY;
		}

		int _tile = layers[_layer].tiles[_row][_col].tile;
		if(_tile != -1)
		{
			_mapY = (_tile/imageTileWidthNum)*tileSize;
		}

		return _mapY;
	}

	/**
	 * Returns the tile's transform, or -1 past the map's right or bottom edge. Every caller checks
	 * getMapX first, and that check also rejects negative indices.
	 */
	private int getTransfer(int _layer,int _row,int _col)
	{
		int _trans = -1;

		if(bufWNum <= _col || bufHNum <= _row)
		{
			return _trans;
		}

		return layers[_layer].tiles[_row][_col].transfer;
	}
	
	/**
	 * 得到carx在buffer中的位置
	 * 	@return
	 */
	private int getBufferCarX()
	{
		// The buffer slot that the map x coordinate carx wraps to.
		int _x = carx%bufferWidth;
		return _x;
	}
	
	/**
	 * 得到cary在buffer中的位置
	 * 	@return
	 */
	private int getBufferCarY()
	{
		int _y = cary%bufferHeight;
		return _y;
	}
	
	/**
	 * 得到地图当前carx所在的下标
	 * 	@return
	 */
	private int getIndexCarX()
	{
		int _idx = carx/tileSize;
		return _idx;	
	}
	
	/**
	 * 得到地图当前cary所在的下标
	 * 	@return
	 */
	private int getIndexCarY()
	{
		int _idy = cary/tileSize;
		return _idy;
	}
	
	/**
	 * 得到地图当前buffer最右边所在的下标
	 * 	@return
	 */
	private int getIndexBuffLastX()
	{
		// The map column just past the buffer's right edge. Example: carx 32, bufferWidth 256,
		// tile 16 gives (32+256)/16 = 18.
		int _idx = (carx + bufferWidth)/tileSize;
		return _idx;	
	}
	
	/**
	 * 得到地图当前buffer最底部所在的下标
	 * 	@return
	 */
	private int getIndexBuffLastY()
	{
		int _idy = (cary + bufferHeight)/tileSize;
		return _idy;
	}
	
	/**
	 * 得到Buffer中垂直往屏幕中放置贴片的数量
	 * 	@return
	 */
	private int getTileHeight()
	{
		// Counts the whole tile slots from cary's wrapped row to the buffer's bottom. copyBufferX
		// paints this many rows before it wraps to the top.
		int _distance = (bufferHeight - cary%bufferHeight);
		int _curTileNum = _distance/tileSize;
		return _curTileNum;
	}
	
	/**
	 * 得到Buffer中水平往屏幕中放置贴片的数量
	 * 	@return
	 */
	private int getTileWidth()
	{
		int _distance = (bufferWidth - carx%bufferWidth);
		int _curTileNum = _distance/tileSize;
		return _curTileNum;
	}
}
