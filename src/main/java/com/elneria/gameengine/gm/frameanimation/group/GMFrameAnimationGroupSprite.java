/*
 * Sprite bound to one group position; the position hands it the default actor and draws through
 * it, and callers can reach the position back.
 */
package com.elneria.gameengine.gm.frameanimation.group;

import com.elneria.gameengine.GESprite;

public class GMFrameAnimationGroupSprite extends GESprite {
    protected GMFrameAnimationGroupPosition groupPosition;

    public GMFrameAnimationGroupSprite(GMFrameAnimationGroupPosition groupPosition) {
        this.groupPosition = groupPosition;
    }

    public GMFrameAnimationGroupPosition getGroupPosition() {
        return this.groupPosition;
    }
}
