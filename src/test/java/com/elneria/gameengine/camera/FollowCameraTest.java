/*
 * Places a sprite at (300, 300), makes a follow camera on it, locks the horizontal axis to 0..100,
 * runs one update and expects both camera coordinates to be 20.
 */
package com.elneria.gameengine.camera;

import static org.junit.Assert.assertEquals;

import com.elneria.gameengine.GESprite;

import org.junit.Test;

public class FollowCameraTest {
	@Test
	public void lockingOneAxisLeavesTheOtherFollowing() {
		GESprite hero = new GESprite();
		hero.setPosition(300, 300);
		GEFollowCamera camera = GEFollowCamera.create(hero, 1000, 1000, 0, 0);
		camera.lockHorizontal(0, 100);
		camera.update();
		assertEquals(20, camera.getX(), 0);
		assertEquals(20, camera.getY(), 0);
	}
}
