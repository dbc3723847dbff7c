/*
 * Subclasses turn a model id into a new position sprite.
 */
package com.elneria.gameengine.gm.frameanimation.position;

public abstract class GMFrameAnimationPositionSpriteFactory
{
	public abstract GMFrameAnimationPositionSprite createSprite(int modelId);
}
