/*
 * Draws the game background, which scrolls 4 pixels vertically on each unpaused update, and the
 * red screen flash that follows a bomb. While the hero's allKillDelay is positive, each
 * elementDraw call lowers it by 8 and tints the whole 480 by 800 area red on every sixth director
 * tick. The parity of backGroundIndex picks which of two background modules is drawn.
 */
package com.norlatro.game.planebattle2.game;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.game.sprite.Hero;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Res;
import com.elneria.gameengine.GEDirector;
import com.elneria.gameengine.GELoopLayer;
import com.elneria.unityplatform.UPGraphics;

public class BackGroundLayer extends GELoopLayer
{
    /**
     * Static and bumped once by GameLayer.newGame, so the first game takes it from 1 to 2 and
     * shows BG1, and the next game shows BG0.
     */
    public static int backGroundIndex = 1;

    private int verticalSpeed;

    public BackGroundLayer()
    {
        verticalSpeed = 4;

        init(0, 0, 480, 800, 480, 800, false, true);
    }

    public void elementDraw(UPGraphics graphics)
    {
        // alternate between two backgrounds on each new game
        if (backGroundIndex % 2 == 0)
        {
            Res.planeBattle2Animation.drawStaticModule(graphics, AnimationConfig.MODULE_ID_PLANEBATTLE2_GAME_BG1, 0, 0, 0);
        } else
        {
            Res.planeBattle2Animation.drawStaticModule(graphics, AnimationConfig.MODULE_ID_PLANEBATTLE2_GAME_BG0, 0, 0, 0);
        }

        Hero hero = Singleton.getInstance().getHero();
        if (hero.allKillDelay > 0)
        {
            hero.allKillDelay -= 8;
            if (GEDirector.getInstance().getTick() % 6 == 0)
            {
                graphics.fillAlphaRect(0xff0000, 200, 0, 0, 480, 800);
            }
        }
    }

    public void update()
    {
        if (Singleton.getInstance().getScene().isPause())
        {
            return;
        }

        // The pause check comes before super.update, so a paused game neither advances the layer
        // nor rolls it.
        super.update();
        roll(0, verticalSpeed);
    }
}
