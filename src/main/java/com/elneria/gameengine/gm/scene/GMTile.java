/*
 * A tile index paired with a transfer value, each held in an int field with a plain getter and
 * setter.
 */
package com.elneria.gameengine.gm.scene;

public class GMTile {
	protected int tile; // tile index
	protected int transfer;
	
	public int getTile() {
		return tile;
	}
	
	public int getTransfer() {
		return transfer;
	}
	
	public void setTile(int p_Tile) {
		tile = p_Tile;
	}
	
	public void setTransfer(int p_Tansfer) {
		transfer = p_Tansfer;
	}
}
