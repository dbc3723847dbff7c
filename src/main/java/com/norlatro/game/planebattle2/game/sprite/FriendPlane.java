package com.norlatro.game.planebattle2.game.sprite;

import com.elneria.gameengine.GESprite;

/**
 * 友方飞机
 * */
public class FriendPlane extends GESprite 
{
}
