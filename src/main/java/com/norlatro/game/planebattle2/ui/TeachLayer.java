package com.norlatro.game.planebattle2.ui;

import com.elneria.gameengine.GELayer;

/**
 * Teaching layer. The scene creates and adds it; it holds nothing of its own.
 */
public class TeachLayer extends GELayer {
}
