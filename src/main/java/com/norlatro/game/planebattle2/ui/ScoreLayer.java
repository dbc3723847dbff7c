package com.norlatro.game.planebattle2.ui;

import com.elneria.gameengine.GELayer;
import com.elneria.unityplatform.UPGraphics;

/**
 * Draws only what GELayer.draw draws, adding nothing of its own.
 */
public class ScoreLayer extends GELayer {

	@Override
	public void draw(UPGraphics g) {
		super.draw(g);
	}

}
