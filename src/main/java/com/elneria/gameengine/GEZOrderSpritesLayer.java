/*
 * Draws the layer's sprites in an order kept by insertion: lower Z first, and with Y ordering on,
 * lower Y first within the same Z. update advances each enabled, updating sprite and fills the
 * render list once, with visible sprites only. draw paints the list, and when the layer is
 * updating, clears it so the next update rebuilds it. setUpdate(false) builds the list once
 * through renderListReady and keeps it across draws. sprites, removeList and isUpdate come from
 * GELayer.
 */
package com.elneria.gameengine;

import com.elneria.unityplatform.UPGraphics;

import java.util.Vector;

/**
 * 此层按Z轴确定图片之间的绘制顺序。
 */
public class GEZOrderSpritesLayer extends GELayer {
	//精灵列表
	protected Vector<GESprite> renderList;
	//是否Y轴排序
	protected boolean isOrderByY;
	//绘制列表是否就绪
	protected boolean isRenderListReady;

	public GEZOrderSpritesLayer() {
		super();
		//不是Y轴排序
		isOrderByY = false;
		//创建一个精灵列表
		renderList = new Vector<GESprite>();
		//渲染列表未完成状态
		isRenderListReady = false;
	}

	//添加精灵至绘制列表
	//Z轴越小越优先
	//Z轴相同时，Y轴优先
	public void addToRenderList(GESprite sprite) {
		//如果不包含此精灵时往渲染列表添加
		if (!renderList.contains(sprite)) {
			// Linear scan for the first element the new sprite should precede. Without Y ordering,
			// `<=` puts a new sprite before equal-Z sprites. Example: Z list [1,2,2] plus a Z-2
			// sprite inserts at index 1.
			for (int idx = 0; idx < renderList.size(); idx++) {
				GESprite subSprite = renderList.elementAt(idx);
				boolean isInsert = false;
				//在Y轴模式下的比较
				//当精灵Z轴小时插入
				//精灵Z轴同列，子精灵.Y轴大于精灵Y轴时插入。
				if (isOrderByY) {
					// With equal Z and equal Y the sprite goes after existing ones.
					isInsert = (sprite.getZ() < subSprite.getZ()) || ((subSprite.getZ() == sprite.getZ()) && (subSprite.getY() > sprite.getY()));
				} else {
					isInsert = sprite.getZ() <= subSprite.getZ();
				}
				if (isInsert) {
					renderList.insertElementAt(sprite, idx);
					return;
				}
			}
			//没有找到插入位置时将此精灵添加至列表尾部
			renderList.addElement(sprite);
		}
	}

	//按渲染列表顺序绘制精灵
	@Override
	public void draw(UPGraphics g) {
		for (int idx = 0; idx < renderList.size(); idx++) {
			GESprite sprite = renderList.elementAt(idx);
			if (sprite.isEnable() && sprite.isVisable()) {
				g.push();
				g.translate2D(sprite.getX(), sprite.getY());
				sprite.draw(g);
				g.pop();
			}
		}
		// While updating, the list is cleared after each draw so the next update rebuilds it;
		// while frozen, it is kept.
		if (isUpdate) {
			renderList.clear();
			isRenderListReady = false;
		}
	}

	//渲染列表准备
	//当渲染列表未准备好时，将所有启用且更新的精灵添加
	public void renderListReady() {
		if (!isRenderListReady) {
			// Unlike update, this adds sprites without checking visibility; draw still skips
			// hidden ones.
			for (int idx = 0; idx < sprites.size(); idx++) {
				GESprite subSprite = sprites.get(idx);
				if (subSprite.isEnable() && subSprite.isUpdate()) {
					addToRenderList(subSprite);
				}
			}
			isRenderListReady = true;
		}
	}

	public void setOrderByY(boolean isOrderByY) {
		this.isOrderByY = isOrderByY;
	}

	@Override
	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;

		if (!this.isUpdate) {
			// Freezing builds the list once so draw keeps painting it.
			renderListReady();
		}
	}

	@Override
	public void update() {
		for (int idx = 0; idx < sprites.size(); idx++) {
			GESprite subSprite = sprites.get(idx);
			if (subSprite.isEnable() && subSprite.isUpdate()) {
				subSprite.update();
				// 可见才添加
				if (!isRenderListReady && subSprite.isVisable()) {
					addToRenderList(subSprite);
				}
			}
		}
		// Set even when nothing was added, so no rebuild happens until draw clears the list.
		isRenderListReady = true;
		// Removal happens after the loop so indices stay valid during iteration.
		sprites.removeAll(removeList);
		removeList.clear();
	}
}
