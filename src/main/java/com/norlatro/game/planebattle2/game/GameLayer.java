/*
 * Runs one round of the shooter. It owns pooled bullets, enemies, coins, missile alerts and
 * effects, plus single laser, prop, mileage-tip and big-enemy sprites. Each unpaused update
 * advances the sprites, moves the hero from touch input, then runs the spawn, prop and mileage
 * timers and the LevelData difficulty curve. Pools are Vectors used as FIFO queues: free* disables
 * a sprite and appends it, and get* removes the head without enabling it, so sprites are added to
 * the layer once and afterwards only toggled. Touches go to the on-screen menu first, then to the
 * bomb and super-shot buttons, and otherwise to the TouchController.
 */
package com.norlatro.game.planebattle2.game;

import com.norlatro.game.planebattle2.Singleton;
import com.norlatro.game.planebattle2.game.sprite.BestScoreSprite;
import com.norlatro.game.planebattle2.game.sprite.Bullet;
import com.norlatro.game.planebattle2.game.sprite.Effect;
import com.norlatro.game.planebattle2.game.sprite.Enemy;
import com.norlatro.game.planebattle2.game.sprite.GoldCoin;
import com.norlatro.game.planebattle2.game.sprite.Hero;
import com.norlatro.game.planebattle2.game.sprite.Laser;
import com.norlatro.game.planebattle2.game.sprite.MileageTip;
import com.norlatro.game.planebattle2.game.sprite.MissileAlert;
import com.norlatro.game.planebattle2.game.sprite.Prop;
import com.norlatro.game.planebattle2.res.AnimationConfig;
import com.norlatro.game.planebattle2.res.Constants;
import com.norlatro.game.planebattle2.res.Res;
import com.norlatro.tools.CJC_AbsoluteRandom;
import com.elneria.gameengine.GEDirector;
import com.elneria.gameengine.GELayer;
import com.elneria.gameengine.GESprite;
import com.elneria.tool.java.math.CJC_Geometry2D;
import com.elneria.tool.java.math.shape.UPPoint;
import com.elneria.tool.java.math.shape.UPRect;
import com.elneria.ui.menu.UIMenu;
import com.elneria.ui.menu.UIMenuItem;
import com.elneria.ui.menu.UIMenuListener;
import com.elneria.ui.menu.UISpriteMenuItem;
import com.elneria.unityplatform.UPDevice;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.key.UPKey;
import com.elneria.unityplatform.key.UPKeyManager;
import com.elneria.unityplatform.ndk.planebattle2mod.NDKActivity;
import com.elneria.unityplatform.ndk.planebattle2mod.R;
import com.elneria.unityplatform.sound.UPSoundManager;
import com.elneria.unityplatform.touch.UPTouchEvent;

import java.util.List;
import java.util.Vector;

public class GameLayer extends GELayer implements UIMenuListener
{
    /**
     * Free lists, one per pooled sprite type. A sprite in one of them is disabled and waiting for
     * reuse; the constructor fills them and the free* methods refill them.
     */
    protected Vector<Effect> freeEffects = new Vector<Effect>();
    protected Vector<Bullet> freeButtles = new Vector<Bullet>();
    protected Vector<Enemy> freeEnemys = new Vector<Enemy>();
    protected Vector<GoldCoin> freeGoldCoins = new Vector<GoldCoin>();
    protected Vector<MissileAlert> freeMissileAlerts = new Vector<MissileAlert>();

    /**
     * Static, so every GameLayer shares them. Each draw is compared with the matching fast
     * probability from LevelData to decide whether a spawned enemy gets a random speed instead of
     * its base speed.
     */
    protected static CJC_AbsoluteRandom enemy0fastProbabilityRomdom = CJC_AbsoluteRandom.create(100);
    protected static CJC_AbsoluteRandom enemy1fastProbabilityRomdom = CJC_AbsoluteRandom.create(100);
    protected static CJC_AbsoluteRandom enemy2fastProbabilityRomdom = CJC_AbsoluteRandom.create(100);

    /**
     * Each range is built from the screen width minus a margin, and enemyBornUpdate adds 24, 32
     * and 64 to the draws. The missile-alert branch also uses enemy1BornX.
     */
    protected CJC_AbsoluteRandom enemy0BornX = CJC_AbsoluteRandom.create(UPDevice.getScreenWidth() - 48);
    protected CJC_AbsoluteRandom enemy1BornX = CJC_AbsoluteRandom.create(UPDevice.getScreenWidth() - 64);
    protected CJC_AbsoluteRandom enemy2BornX = CJC_AbsoluteRandom.create(UPDevice.getScreenWidth() - 128);
    /**
     * The missile-alert branch draws from enemy1BornProbability as well, so both branches share
     * one random source.
     */
    protected CJC_AbsoluteRandom enemy1BornProbability = CJC_AbsoluteRandom.create(100);
    protected CJC_AbsoluteRandom enemy2BornProbability = CJC_AbsoluteRandom.create(100);

    /**
     * Countdowns measured in update calls. enemyBornDelay paces every spawn; the *FirstBornDelay
     * fields hold back the big enemy, missiles, the laser and props at the start of a round;
     * propBornDelay spaces props. newGame sets their starting values.
     */
    protected int enemyBornDelay;
    protected int enemy2FirstBornDelay;
    protected int enemyMissileFirstBornDelay;
    protected int enemyLaserFirstBornDelay;
    protected int propBornDelay;
    protected int propFirstBornDelay;

    protected TouchController touchControl = new TouchController();

    protected Hero hero;
    protected Laser laser;
    protected MileageTip mileageTip;
    /**
     * The only sprite spawned as TYPE_ENEMY2. It is never put in freeEnemys, so at most one is
     * active, and enemyDie just disables it.
     */
    protected Enemy enemy2;

    protected Prop prop;

    protected GESprite bomIconSprite;
    protected GESprite bulletSupperIconSprite;
    protected UISpriteMenuItem pauseItem;
    protected UIMenu menu;

    protected BestScoreSprite bestScoreSprite;
    protected UISpriteMenuItem lifeItem;

    /**
     * Advanced by 100 per update, and every multiple of 1000 adds one to Singleton.mileage.
     * newGame does not reset it, but it always holds a multiple of 100, so the step still lands
     * every tenth update.
     */
    private long mileage_m = 0;

    protected LevelData levelData = new LevelData();

    public GameLayer()
    {
        Singleton.getInstance().setLevelData(levelData);

        hero = new Hero(Res.planeBattle2Animation, Res.blastAnimation, 0x0c000005, AnimationConfig.ACTION_ID_EFFECT_BLAST_BIG);
        Singleton.getInstance().setHero(hero);

        laser = new Laser();
        laser.unable();
        addSprite(laser);

        mileageTip = new MileageTip();
        mileageTip.unable();
        addSprite(mileageTip);

        enemy2 = new Enemy(Res.planeBattle2Animation, Res.blastAnimation);
        enemy2.unable();
        addSprite(enemy2);

        // Pool sizes are fixed here: 32 bullets, 32 enemies, 64 coins, 8 missile alerts and 8
        // effects. When a pool is empty its get method returns null and the caller skips that
        // spawn.
        for (int i = 0; i < 32; i++)
        {
            Bullet bullet = new Bullet();
            addSprite(bullet);
            freeButtle(bullet);
        }

        for (int i = 0; i < 32; i++)
        {
            Enemy enemy = new Enemy(Res.planeBattle2Animation, Res.blastAnimation);
            addSprite(enemy);
            freeEnemy(enemy);
        }

        for (int i = 0; i < 64; i++)
        {
            GoldCoin goldCoin = new GoldCoin();
            addSprite(goldCoin);
            freeGoldCoin(goldCoin);
        }

        for (int i = 0; i < 8; i++)
        {
            MissileAlert missileAlert = new MissileAlert();
            addSprite(missileAlert);
            freeMissileAlert(missileAlert);
        }

        for (int i = 0; i < 8; i++)
        {
            Effect fx_00 = new Effect();
            addSprite(fx_00);
            freeEffect(fx_00);
        }

        prop = new Prop();
        prop.unable();
        addSprite(prop);

        initMenu();

        bomIconSprite = new GESprite();
        bomIconSprite.setAnimation(Res.planeBattle2Animation);
        bomIconSprite.playAnimation(AnimationConfig.ACTION_ID_PLANEBATTLE2_BATTLE_BOM_BUTTON, -1);
        bomIconSprite.setPosition(40, UPDevice.getScreenHeight() - 48);
        addSprite(bomIconSprite);

        bulletSupperIconSprite = new GESprite();
        bulletSupperIconSprite.setAnimation(Res.planeBattle2Animation);
        bulletSupperIconSprite.playAnimation(AnimationConfig.ACTION_ID_PLANEBATTLE2_BATTLE_SUPPER_BUTTON, -1);
        bulletSupperIconSprite.setPosition(40, UPDevice.getScreenHeight() - 128);
        addSprite(bulletSupperIconSprite);

        bestScoreSprite = new BestScoreSprite();
        addSprite(bestScoreSprite);

        Singleton.getInstance().setTouchControl(touchControl);
        touchControl.init();

        addSprite(hero);

        // Runs last because it uses hero, enemy2, prop, laser, bestScoreSprite and touchControl
        // built above. It also calls Singleton's game-over layer, which must already be registered
        // before this constructor runs.
        newGame();
    }

    /**
     * Called once per unpaused update. The first-born countdowns tick down to 0 and stay there.
     * enemyBornDelay drops every call, and a spawn happens only once it is 0 or below; it is then
     * reset to maxBornDelay. With maxBornDelay 32 that gives one spawn every 32 updates, and
     * because newGame sets the delay to 0 the first spawn comes on the first update.
     */
    private void enemyBornUpdate()
    {
        if (enemy2FirstBornDelay > 0)
        {
            enemy2FirstBornDelay--;
        }

        if (enemyMissileFirstBornDelay > 0)
        {
            enemyMissileFirstBornDelay--;
        }

        if (enemyLaserFirstBornDelay > 0)
        {
            enemyLaserFirstBornDelay--;
        }

        enemyBornDelay--;
        if (enemyBornDelay > 0)
        {
            return;
        }

        // Only one branch below runs per spawn tick, in priority order: big enemy, type-1 enemy,
        // laser, missile alert, then type-0 enemy as the fallback. Java's && evaluates left to
        // right, so a branch draws its random number only when its earlier conditions hold, and a
        // failed branch falls through to the next one.
        enemyBornDelay = levelData.getMaxBornDelay();

        if (enemy2FirstBornDelay == 0 && !enemy2.isEnable() && enemy2BornProbability.getRandomData() < levelData.getEnemy2BornProbability())
        {
            int speed;
            if (enemy2fastProbabilityRomdom.getRandomData() < levelData.getEnemy2FastProbability())
            {
                // Fast path: a draw of 10 gives 10 % 4 + 3 = 5, against a base speed of 3.
                speed = CJC_AbsoluteRandom.getNextInt() % 4 + 3;
            } else
            {
                speed = 3;
            }

            // x is the enemy2BornX draw plus 64, so a draw of 0 places it at x 64.
            enemy2.born(Enemy.TYPE_ENEMY2, enemy2BornX.getRandomData() + 64, -12, 15, speed, AnimationConfig.ACTION_ID_PLANEBATTLE2_ENMEY2_FLY, AnimationConfig.ACTION_ID_EFFECT_BLAST_BIG, 300);

        } else if (getEnemy1Count() < 4 && enemy1BornProbability.getRandomData() < levelData.getEnemy1BornProbability())
        {
            // Reached when the big enemy was not spawned and fewer than four enemies with
            // getType() == 1 are active. If the pool is empty, this tick spawns nothing and does
            // not fall back to another branch.
            Enemy enemy = getFreeEnemy();
            if (enemy != null)
            {
                int speed;
                if (enemy1fastProbabilityRomdom.getRandomData() < levelData.getEnemy1FastProbability())
                {
                    // A draw of 23 gives 23 % 10 + 5 = 8, against a base speed of 5.
                    speed = CJC_AbsoluteRandom.getNextInt() % 10 + 5;
                } else
                {
                    speed = 5;
                }
                enemy.born(Enemy.TYPE_ENEMY1, enemy1BornX.getRandomData() + 32, -4, 6, speed, AnimationConfig.ACTION_ID_PLANEBATTLE2_ENEMY1_FLY, AnimationConfig.ACTION_ID_EFFECT_BLAST_BIG, 64);
            }

        } else if (enemyLaserFirstBornDelay == 0 && !laser.isEnable() && CJC_AbsoluteRandom.getNextInt() % 1000 < 20)
        {
            // Passes when getNextInt() % 1000 is below 20, the laser's first delay has expired and
            // no laser is active. The laser is placed at the hero's current y.
            laser.born((int) (hero.getY()));

        } else if (enemyMissileFirstBornDelay == 0 && enemy1BornProbability.getRandomData() < levelData.getEnemyMissileBornProbability())
        {
            // Taken from a pool of 8 and placed at the top edge (y 0) with x from enemy1BornX plus
            // 32. With no free alert, nothing spawns.
            MissileAlert missileAlert = getMissileAlert();
            if (missileAlert != null)
            {
                missileAlert.born(enemy1BornX.getRandomData() + 32, 0);
            }
        } else
        {
            Enemy enemy = getFreeEnemy();
            if (enemy != null)
            {
                int speed;
                // Default type-0 enemy: base speed 6, or getNextInt() % 9 + 6 on the fast path (a
                // draw of 20 gives 8). Its x is the enemy0BornX draw plus 24.
                if (enemy0fastProbabilityRomdom.getRandomData() < levelData.getEnemy0FastProbability())
                {
                    speed = CJC_AbsoluteRandom.getNextInt() % 9 + 6;

                } else
                {
                    speed = 6;
                }
                enemy.born(Enemy.TYPE_ENEMY0, enemy0BornX.getRandomData() + 24, -2, 1, speed, AnimationConfig.ACTION_ID_PLANEBATTLE2_ENEMY0_FLY, AnimationConfig.ACTION_ID_EFFECT_BLAST_BIG, 32);
            }
        }
    }

    private void initMenu()
    {
        menu = new UIMenu();
        menu.setListener(this);
        menu.enable();

        // The pause item sits at (42, 42) and the life item near the top-right.
        // selectMenuItemListener acts on pauseItem.
        pauseItem = UISpriteMenuItem.itemFromNormalAnimation("0", "PlaneBattle2", new UPRect(0, 0, 64, 64), AnimationConfig.ACTION_ID_PLANEBATTLE2_PAUSE_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_PAUSE_BUTTON, 42, 42);
        menu.addItemSprite(pauseItem);

        lifeItem = UISpriteMenuItem.itemFromNormalAnimation("3", "PlaneBattle2", new UPRect(0, 0, 54, 54), AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_LIFE_BUTTON, AnimationConfig.ACTION_ID_PLANEBATTLE2_SHOP_LIFE_BUTTON, UPDevice.getScreenWidth() - 55 - 65, 30);
        menu.addItemSprite(lifeItem);

        addSprite(menu);
    }

    /**
     * Each call adds 100 to mileage_m. Singleton.mileage therefore rises by one every 10 updates,
     * and the mileage tip appears at each multiple of 200, i.e. every 2000 updates.
     */
    private void mileageBornUpdate()
    {
        mileage_m += 100;
        if (mileage_m % 1000 == 0)
        {
            Singleton.mileage++;
            if (Singleton.mileage % 200 == 0 && Singleton.mileage != 0)
            {
                mileageTip.born();
            }
        }
    }

    /**
     * While propFirstBornDelay is positive, this only counts down. After that, propBornDelay ticks
     * only while no prop is active. With newGame's values (100 and 900), the first prop appears
     * about 1000 updates into a round, and each later one 900 inactive updates after the previous
     * spawn.
     */
    private void propBornUpdate()
    {
        if (propFirstBornDelay > 0)
        {
            propFirstBornDelay--;
            return;
        }

        if (prop.isEnable())
        {
            return;
        }
        propBornDelay--;
        if (propBornDelay > 0)
        {
            return;
        }

        propBornDelay = levelData.getPropBronDelay();

        UPSoundManager.getInstance().play(R.raw.out_porp, 1);
        // For a non-negative draw the argument is 0 or 1.
        prop.born(CJC_AbsoluteRandom.getNextInt() % 2);
    }

    /**
     * Spends a bomb when hero.useBom() returns true and hurts every active enemy through killAll.
     * Otherwise it switches to the in-game menu and opens the pay dialog.
     */
    public void bom()
    {
        if (hero.useBom())
        {
            killAll();

            UPSoundManager.getInstance().play(R.raw.use_bomb, 1);
        } else
        {
            UPSoundManager.getInstance().play(R.raw.button, 1);
            Singleton.getInstance().getScene().gotoInGameMenu();

            NDKActivity.getInstance().payDialog(4);
        }
    }

    /**
     * Takes an effect from the pool of 8 and plays it at (x, y). When all 8 are in use, the
     * request is dropped with a console message.
     */
    public void bornEffect(float x, float y)
    {
        Effect effect = getFreeEffect();
        if (effect == null)
        {
            System.out.println("error bornEffect");
            return;
        }
        effect.playAnimation(AnimationConfig.ACTION_ID_EFFECT_0_ACTION0, 1, true);
        effect.setPosition(x, y);
        effect.enable();
    }

    /**
     * Spends one stored super shot from Singleton and gives the hero PROP_TYPE_SUPPER_SHOOT. With
     * none left, it switches to the in-game menu and opens the pay dialog, as bom does.
     */
    public void bulletSupper()
    {
        if (Singleton.bulletSupperCount > 0)
        {
            UPSoundManager.getInstance().play(R.raw.get_double_laser, 1);
            Singleton.bulletSupperCount--;
            hero.getProp(Constants.PROP_TYPE_SUPPER_SHOOT);
        } else
        {
            UPSoundManager.getInstance().play(R.raw.button, 1);
            Singleton.getInstance().getScene().gotoInGameMenu();

            NDKActivity.getInstance().payDialog(3);
        }
    }

    /**
     * Called when a bullet is finished with. Null is ignored; otherwise the bullet returns to the
     * pool.
     */
    public void buttleDie(Bullet buttle)
    {
        if (buttle != null)
        {
            freeButtle(buttle);
        }
    }

    /**
     * super.draw runs first, so the bomb blast and the HUD (best score, score, gold, mileage, and
     * the bomb, super-shot and plane counts) are painted over the sprites.
     */
    public void draw(UPGraphics graphics)
    {
        super.draw(graphics);

        if (hero.allKillDelay > 0)
        {
            // The blast image slides with allKillDelay, which BackGroundLayer lowers by 8 per
            // background element drawn (16 a frame while it wraps); y is allKillDelay - 400.
            Res.blastAnimation.drawStatic(graphics, 0x0a000011, 16, hero.allKillDelay - 400, 0);
        }

        Res.planeBattle2Animation.drawStaticModule(graphics, 0x0a000019, 85, 8, 0);
        Res.planeBattle2Animation.drawStaticModule(graphics, 0x0a00001a, 175, 17, 0);
        Res.numberMidPainter.draw(graphics, "" + Singleton.bestScore, 185, 10);

        Res.numberBigPainter.draw(graphics, "" + Singleton.score, 185, 45);

        if (Singleton.isDoubleScore)
        {
            // The double-score marker blinks: it shows while tick % 16 is 9 to 15, which is 7 of
            // every 16 ticks.
            if (GEDirector.getInstance().getTick() % 16 > 8)
            {
                Res.planeBattle2Animation.drawStaticModule(graphics, 0x0a00006d, 195, 73, 0);
            }
        }

        Res.planeBattle2Animation.drawStatic(graphics, 0x0a000018, UPDevice.getScreenWidth() - 138, 60, 0);
        Res.numberMidPainter.draw(graphics, "" + Singleton.gold, UPDevice.getScreenWidth() - 100, 65);

        graphics.drawString(Singleton.mileage + "km", 0xffffff, 0, 175, 0);

        // The counts are drawn 6 pixels above each icon's y (height - 48 and height - 128) and to
        // the right of the icons at x 40.
        Res.numberMidPainter.draw(graphics, "" + "x" + Singleton.bomCount, 76, UPDevice.getScreenHeight() - 54);

        Res.numberMidPainter.draw(graphics, "" + "x" + Singleton.bulletSupperCount, 76, UPDevice.getScreenHeight() - 134);

        Res.numberMidPainter.draw(graphics, "" + "x" + Singleton.planeCount, UPDevice.getScreenWidth() - 80, 20);
    }

    /**
     * enemy2 is not pooled, so it is only disabled; any other enemy goes back to freeEnemys.
     * freeEnemy does not check for duplicates the way freeEffect does, so each enemy must reach
     * here only once per spawn.
     */
    public void enemyDie(Enemy enemy)
    {
        if (enemy != null)
        {
            if (enemy == enemy2)
            {
                enemy2.unable();
            } else
            {
                freeEnemy(enemy);
            }
        }
    }

    public void freeButtle(Bullet buttle)
    {
        buttle.unable();
        freeButtles.add(buttle);
    }

    /**
     * Only the effect pool rejects a sprite that is already queued; it prints a message instead of
     * adding the sprite twice.
     */
    public void freeEffect(Effect effect)
    {
        if (freeEffects.contains(effect))
        {
            System.out.println("error freeEffect");
            return;
        } else
        {
            effect.unable();
            freeEffects.add(effect);
        }
    }

    public void freeEnemy(Enemy enemy)
    {
        enemy.unable();
        freeEnemys.add(enemy);
    }

    public void freeGoldCoin(GoldCoin goldCoin)
    {
        goldCoin.unable();
        freeGoldCoins.add(goldCoin);
    }

    public void freeMissileAlert(MissileAlert missileAlert)
    {
        missileAlert.unable();
        freeMissileAlerts.add(missileAlert);
    }

    public BestScoreSprite getBestScoreSprite()
    {
        return bestScoreSprite;
    }

    /**
     * Scans every sprite in the layer on each call and counts enabled Enemy sprites whose
     * getType() is 1. enemyBornUpdate uses the count to cap that branch at four.
     */
    public int getEnemy1Count()
    {
        int count = 0;
        GESprite sprite;
        List<GESprite> sprites = getSprites();
        for (int i = 0; i < sprites.size(); i++)
        {
            sprite = sprites.get(i);
            if (!sprite.isEnable())
            {
                continue;
            }

            if (sprite instanceof Enemy)
            {
                Enemy enemy = (Enemy) sprite;
                if (enemy.getType() == 1)
                {
                    count++;
                }
            }
        }

        return count;
    }

    public Bullet getFreeButtle()
    {
        if (freeButtles.size() == 0)
        {
            return null;
        }
        // Taking the head of the list means the sprite freed longest ago is reused first.
        Bullet buttle = freeButtles.get(0);
        freeButtles.remove(buttle);
        return buttle;
    }

    public Effect getFreeEffect()
    {
        if (freeEffects.size() == 0)
        {
            System.out.println("erro getFreeEffect");
            return null;
        }
        Effect effect = freeEffects.get(0);
        freeEffects.remove(effect);
        return effect;
    }

    public Enemy getFreeEnemy()
    {
        if (freeEnemys.size() == 0)
        {
            return null;
        }
        Enemy enemy = freeEnemys.get(0);
        freeEnemys.remove(enemy);
        return enemy;
    }

    public GoldCoin getGoldCoin()
    {
        if (freeGoldCoins.size() == 0)
        {
            return null;
        }
        GoldCoin goldCoin = freeGoldCoins.get(0);
        freeGoldCoins.remove(goldCoin);
        return goldCoin;
    }

    public MissileAlert getMissileAlert()
    {
        if (freeMissileAlerts.size() == 0)
        {
            return null;
        }
        MissileAlert missileAlert = freeMissileAlerts.get(0);
        freeMissileAlerts.remove(missileAlert);
        return missileAlert;
    }

    /**
     * Deals 100999 damage to every enabled Enemy, including enemy2 when it is active. Disabled
     * enemies waiting in the pool are skipped.
     */
    public void killAll()
    {
        List<GESprite> sprites = getSprites();
        for (int i = 0; i < sprites.size(); i++)
        {
            GESprite sprite = sprites.get(i);
            if (!sprite.isEnable())
            {
                continue;
            }
            if (sprite instanceof Enemy)
            {
                Enemy enemy = (Enemy) sprite;
                enemy.hurt(100999);
            }
        }
    }

    /**
     * Missiles come from the same pool as ordinary enemies, so when the pool is empty the missile
     * is dropped.
     */
    public void missileBorn(int x)
    {
        Enemy enemy = getFreeEnemy();
        if (enemy == null)
        {
            return;
        }

        enemy.born(Enemy.TYPE_ENEMY1, x, -10, 99999, 14, AnimationConfig.ACTION_ID_PLANEBATTLE2_ENEMY_MISSILE_FLY, AnimationConfig.ACTION_ID_EFFECT_BLAST_BIG, 64);
    }

    /**
     * Resets the round without rebuilding any sprites: Singleton score and mileage, the hero, the
     * single sprites, every active pooled bullet, enemy and alert, and all timers. bestScore and
     * gold are left unchanged.
     */
    public void newGame()
    {
        Singleton.getInstance().getGameOverLayer().reset();

        // Changing the parity makes BackGroundLayer draw the other background for this round.
        BackGroundLayer.backGroundIndex++;

        Singleton.score = 0;
        Singleton.mileage = 0;

        if (Singleton.planeCount <= 0)
        {
            Singleton.planeCount = 0;
        }

        hero.updateType();
        hero.setHp(1);
        // A stored shield is used once: the flag is cleared and the hero receives the shield for
        // this round.
        if (Singleton.isHaveShield)
        {
            Singleton.isHaveShield = false;
            hero.getShield();
        }

        hero.showFly();
        hero.setPosition(240, 650);
        hero.enable();
        hero.reset();

        bestScoreSprite.enable();

        // These are disabled before the loop, so enemy2 (also an Enemy) is skipped there and never
        // pushed into freeEnemys.
        enemy2.unable();
        prop.unable();
        laser.unable();

        // Only enabled sprites are freed here. Disabled ones are already in their free lists, and
        // freeing them again would queue them twice.
        GESprite sprite;
        for (int i = 0; i < sprites.size(); i++)
        {
            sprite = sprites.get(i);
            if (!sprite.isEnable())
            {
                continue;
            }

            if (sprite instanceof Enemy)
            {
                freeEnemy((Enemy) sprite);
            } else if (sprite instanceof Bullet)
            {
                freeButtle((Bullet) sprite);
            } else if (sprite instanceof MissileAlert)
            {
                freeMissileAlert((MissileAlert) sprite);
            }
        }

        // With enemyBornDelay at 0, the first spawn happens on the first update. The other values
        // are update counts before the big enemy (400), missiles (1000) and the laser (1800) may
        // appear, and before the prop countdown (100) gives way to propBornDelay.
        enemyBornDelay = 0;
        propBornDelay = 900;
        enemy2FirstBornDelay = 400;
        enemyMissileFirstBornDelay = 1000;
        enemyLaserFirstBornDelay = 1800;
        propFirstBornDelay = 100;

        levelData.init();

        touchControl.init();
    }

    public void selectMenuItemListener(UIMenuItem selectedItem)
    {
        if (selectedItem == pauseItem)
        {
            UPSoundManager.getInstance().play(R.raw.button, 1);
            Singleton.getInstance().getScene().gotoInGameMenu();
        }
    }

    public void selectUnableDisplayListener(UIMenuItem selectedItem)
    {

    }

    public void shoot(boolean isCrossShoot, int x, int y)
    {
        Bullet bullet = getFreeButtle();
        // the bullet pool may be exhausted
        if (bullet == null)
        {
            return;
        }
        bullet.setIsSupperShoot(isCrossShoot);
        bullet.setPosition(x, y);
        bullet.enable();
    }

    /**
     * Returns true only when the menu consumes the touch. Otherwise the touch also goes to the
     * touch controller and the method returns false.
     */
    public boolean touchDown(UPTouchEvent e)
    {
        if (menu.touchDown(e))
        {
            return true;
        } else
        {
            touchControl.touchDown(e);
            return false;
        }
    }

    public boolean touchMove(UPTouchEvent e)
    {
        if (menu.touchMove(e))
        {
            return true;
        } else
        {
            touchControl.touchMove(e);
            return false;
        }

    }

    public boolean touchUp(UPTouchEvent e)
    {
        if (menu.touchUp(e))
        {
            return true;
        }

        // While the in-game menu layer is showing, a release triggers neither the buttons nor hero
        // movement.
        if (Singleton.getInstance().getInGameMenuLayer().isEnable())
        {
            return false;
        }

        UPPoint touchPoint = e.getPointAt(0);
        // Each button's hit box is 90 by 50, starts at x 11 and begins 25 pixels above its icon's
        // y. For the bomb icon at height - 48, the box spans height - 73 to height - 23.
        if (CJC_Geometry2D.isPointInRect(touchPoint, 11, UPDevice.getScreenHeight() - 48 - 25, 90, 50))
        {
            bom();
        } else if (CJC_Geometry2D.isPointInRect(touchPoint, 11, UPDevice.getScreenHeight() - 128 - 25, 90, 50))
        {
            bulletSupper();
        } else
        {
            touchControl.touchUp(e);
            return false;
        }
        return true;
    }

    /**
     * The back key is handled even while paused. The pause check returns before super.update, so
     * sprites, spawns and the levelData.update call all stop, although LevelData measures
     * wall-clock time that keeps running.
     */
    public void update()
    {
        // releasing key 524288 opens the in-game menu
        if (UPKeyManager.isKeyReleased(UPKey.DK_BACK))
        {
            UPKeyManager.clearKey();
            UPSoundManager.getInstance().play(R.raw.button, 1);
            Singleton.getInstance().getScene().gotoInGameMenu();
            return;
        }

        if (Singleton.getInstance().getScene().isPause())
        {
            return;
        }

        super.update();

        touchControl.heroMoveUpdate();

        enemyBornUpdate();
        propBornUpdate();
        mileageBornUpdate();

        levelData.update();

        // bestScore follows score live during play, so the HUD shows the new best as soon as it is
        // passed.
        if (Singleton.score > Singleton.bestScore)
        {
            Singleton.bestScore = Singleton.score;
        }
    }
}
