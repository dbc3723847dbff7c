/*
 * Builds each group position's sprite from its non-null data string.
 */
package com.elneria.gameengine.gm.frameanimation.group;

public abstract class GMFrameAnimationGroupSpriteFactory {
    public abstract GMFrameAnimationGroupSprite create(GMFrameAnimationGroupPosition groupPosition, String data);
}
