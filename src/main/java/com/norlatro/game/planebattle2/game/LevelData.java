/*
 * Holds the difficulty settings that GameLayer reads when spawning. init sets the starting values
 * and the start time for each round. update, called once per unpaused GameLayer update, raises the
 * level when the whole seconds since init exceed the Data.NEXT_LEVEL_SECOND entry for the current
 * level. Each levelUp moves every capped setting one step toward its limit, and at most one level
 * is gained per update call.
 */
package com.norlatro.game.planebattle2.game;

import com.norlatro.game.planebattle2.res.Data;

public class LevelData
{
    private int level = 0;
    private long beginTime;

    private int enemy0FastProbability;
    private int enemy1BornProbability;
    private int enemy1FastProbability;
    private int enemy2BornProbability;
    private int enemy2FastProbability;
    private int enemyMissileBornProbability;
    private int maxBornDelay;
    private int propBronDelay;

    public int getEnemy0FastProbability()
    {
        return enemy0FastProbability;
    }

    public int getEnemy1BornProbability()
    {
        return enemy1BornProbability;
    }

    public int getEnemy1FastProbability()
    {
        return enemy1FastProbability;
    }

    public int getEnemy2BornProbability()
    {
        return enemy2BornProbability;
    }

    public int getEnemy2FastProbability()
    {
        return enemy2FastProbability;
    }

    public int getEnemyMissileBornProbability()
    {
        return enemyMissileBornProbability;
    }

    public int getMaxBornDelay()
    {
        return maxBornDelay;
    }

    public int getPropBronDelay()
    {
        return propBronDelay;
    }

    public void init()
    {
        beginTime = System.currentTimeMillis();
        level = 0;

        // levelUp lowers maxBornDelay from 32 to 20 one step per level, so after 12 levels a spawn
        // comes every 20 updates. levelUp never changes propBronDelay.
        maxBornDelay = 32;
        enemy0FastProbability = 19;
        enemy1FastProbability = 15;
        enemy2FastProbability = 0;
        enemy1BornProbability = 2;
        enemy2BornProbability = 5;
        enemyMissileBornProbability = 1;
        propBronDelay = 900;
    }

    public void levelUp()
    {
        level++;

        if (maxBornDelay > 20)
        {
            maxBornDelay--;
        }

        if (enemy0FastProbability < 39)
        {
            enemy0FastProbability++;
        }

        if (enemy1FastProbability < 24)
        {
            enemy1FastProbability++;
        }

        if (enemy2FastProbability < 5)
        {
            enemy2FastProbability++;
        }

        if (enemy1BornProbability < 12)
        {
            enemy1BornProbability++;
        }

        if (enemy2BornProbability < 16)
        {
            enemy2BornProbability++;
        }

        if (enemyMissileBornProbability < 5)
        {
            enemyMissileBornProbability++;
        }
    }

    public void update()
    {
        // Times are measured from beginTime, not from the last level-up, so the table entries act
        // as cumulative thresholds. level stops rising at NEXT_LEVEL_SECOND.length - 2, which
        // keeps the index in range. Example: at level 0, levelUp runs once more than
        // NEXT_LEVEL_SECOND[0] whole seconds have passed.
        if ((System.currentTimeMillis() - beginTime) / 1000 > Data.NEXT_LEVEL_SECOND[level] && level < Data.NEXT_LEVEL_SECOND.length - 2)
        {
            levelUp();
        }
    }
}
