/*
 * Runs the playing scene. It builds each level's parallax scenery, player, level object and
 * scoreboard into a fresh object container, then drives a state machine whose value lives in
 * m_level.m_state. p_OnUpdate2 and p_OnRender both branch on that value: 0 is the ready screen
 * with play and exit sprites, 3 runs and draws the game, 2 fades to black and then counts coins
 * and awards stars on the level-complete screen, and 1 and 4 show a single text line until a press
 * returns to the menu. p_OnEnter must run before any update or render, because it loads the images
 * and builds the text screen, and its call to p_InitNextLevel creates m_level and the player.
 * Coins carry from level to level on the player of the reused level, and m_lastCoins is used to
 * split off the share earned in the level just finished.
 */
package com.peltalia.world.game;

import com.android.MemoryManager;
import com.thisisgameszone.zakpirate.R;

/**
 * Implements the update, render, back-button and suspend callbacks. Shared static fields set the
 * level range and pack, and instance fields hold images that are loaded once and kept across
 * levels.
 */
class c_SceneGame extends c_Scene implements c_Updateable,c_Renderable,c_BackButtonHandler,c_Suspendable{
    /**
     * Range of level numbers to play. m_currentLevel starts one below m_startLevel, and passing
     * m_endLevel ends the run in state 4.
     */
    static int m_startLevel;
    static int m_endLevel;
    /**
     * Checked at the top of every update. When true, the scene manager goes to "menu". p_OnEnter
     * clears it.
     */
    boolean m_leave=false;
    public final c_SceneGame m_SceneGame_new(){
        super.m_Scene_new();
        return this;
    }
    public final boolean p_OnBack(){
        new c_BackRequester().m_BackRequester_new(this);
        return true;
    }
    /**
     * Screen used by states 0, 1 and 4. m_textComponent is also added to the level-complete
     * container, so both screens share one text object and its y.
     */
    c_GameObjectContainer m_textScreen=null;
    c_TextComponent m_textComponent=null;
    /**
     * The moon is a fixed image at (840, 26). It is used only by world 2.
     */
    public final void p_InitMoon(){
        c_FixedImage t_s=new c_FixedImage().m_FixedImage_new();
        t_s.m_x=840.0f;
        t_s.m_y=26.0f;
        t_s.m_img=m_moon;
        m_gameobjects.p_Add3(t_s);
    }
    /**
     * The first cloud strip is always added. Strips 2 to 4 each depend on their own config flag.
     * Speeds drop from 1 to 0.5, 1/3 and 0.25 as the y offset grows from 0 to 80, 220 and 300, so
     * lower strips drift more slowly. Images come from the folder gfx/world<n>.
     */
    public final void p_InitClouds(int t_world){
        c_ScrollImage t_back=new c_ScrollImage().m_ScrollImage_new();
        t_back.m_scrollSpeed=1.0f;
        t_back.m_y=0.0f;
        t_back.m_img=bb_graphics.g_LoadImage("gfx/world"+String.valueOf(t_world)+"/cloud1.png",1,c_Image.m_DefaultFlags);
        m_gameobjects.p_Add3(t_back);
        if(c_Config.m_Get().p_GetValueAsInt("parallaxLayers","cloudLayer1")==1){
            t_back=new c_ScrollImage().m_ScrollImage_new();
            t_back.m_scrollSpeed=0.5f;
            t_back.m_y=80.0f;
            t_back.m_img=bb_graphics.g_LoadImage("gfx/world"+String.valueOf(t_world)+"/cloud2.png",1,c_Image.m_DefaultFlags);
            m_gameobjects.p_Add3(t_back);
        }
        if(c_Config.m_Get().p_GetValueAsInt("parallaxLayers","cloudLayer2")==1){
            t_back=new c_ScrollImage().m_ScrollImage_new();
            t_back.m_scrollSpeed=0.33333334f;
            t_back.m_y=220.0f;
            t_back.m_img=bb_graphics.g_LoadImage("gfx/world"+String.valueOf(t_world)+"/cloud3.png",1,c_Image.m_DefaultFlags);
            m_gameobjects.p_Add3(t_back);
        }
        if(c_Config.m_Get().p_GetValueAsInt("parallaxLayers","cloudLayer3")==1){
            t_back=new c_ScrollImage().m_ScrollImage_new();
            t_back.m_scrollSpeed=0.25f;
            t_back.m_y=300.0f;
            t_back.m_img=bb_graphics.g_LoadImage("gfx/world"+String.valueOf(t_world)+"/cloud4.png",1,c_Image.m_DefaultFlags);
            m_gameobjects.p_Add3(t_back);
        }
    }
    c_Image m_sun=null;
    c_Image m_land0=null;
    c_Image m_land1=null;
    c_Image m_land2=null;
    c_Image m_bg0=null;
    c_Image m_bg1=null;
    c_Image m_bg2=null;
    c_Image m_moon=null;
    /**
     * World 2 hills placed from the bottom of the virtual screen. For example, with a height of
     * 768 the y values are 330, 420 and 527. Scroll speed is 0 because p_UpdateGame sets their
     * offsetX from the level position instead. A slot whose flag is off is left as it was.
     */
    public final void p_InitBackgroundLand2(){
        float t_scrH=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight;
        if(c_Config.m_Get().p_GetValueAsInt("parallaxLayers","backgroundLayer1")==1){
            this.m_land[0]=new c_ScrollImage().m_ScrollImage_new();
            m_land[0].m_img=m_bg0;
            m_land[0].m_y=t_scrH-438.0f;
            m_land[0].m_scrollSpeed=0.0f;
            m_gameobjects.p_Add3(m_land[0]);
        }
        if(c_Config.m_Get().p_GetValueAsInt("parallaxLayers","backgroundLayer2")==1){
            this.m_land[1]=new c_ScrollImage().m_ScrollImage_new();
            m_land[1].m_img=m_bg1;
            m_land[1].m_y=t_scrH-348.0f;
            m_land[1].m_scrollSpeed=0.0f;
            m_gameobjects.p_Add3(m_land[1]);
        }
        if(c_Config.m_Get().p_GetValueAsInt("parallaxLayers","backgroundLayer3")==1){
            this.m_land[2]=new c_ScrollImage().m_ScrollImage_new();
            m_land[2].m_img=m_bg2;
            m_land[2].m_y=t_scrH-241.0f;
            m_land[2].m_scrollSpeed=0.0f;
            m_gameobjects.p_Add3(m_land[2]);
        }
    }
    /**
     * Reuses the player already stored on m_level, so coins and state carry over between levels.
     * Only the first call builds a player with the sprite-sheet frame size and count from config.
     * In both cases the player is added to the current container, which p_InitNextLevel has just
     * made empty.
     */
    public final c_Player p_InitPlayer(){
        c_Player t_player;
        if(this.m_level.m_player!=null){
            t_player=this.m_level.m_player;
        }else{
            t_player=new c_Player().m_Player_new();
            t_player.m_level=this.m_level;
            t_player.m_img=bb_graphics.g_LoadImage2("gfx/avatar.png",c_Config.m_Get().p_GetValueAsInt("playerSprite","frameWidth"),c_Config.m_Get().p_GetValueAsInt("playerSprite","frameHeight"),c_Config.m_Get().p_GetValueAsInt("playerSprite","frameCount"),c_Image.m_DefaultFlags);
        }
        m_gameobjects.p_Add3(t_player);
        return t_player;
    }
    /**
     * Discards the previous grass image before loading this world's image, so repeated levels
     * don't pile up images. The grass sits flush with the bottom of the virtual screen until
     * p_UpdateGame moves it.
     */
    public final void p_InitForegroundGrass(int t_world){
        if(c_Config.m_Get().p_GetValueAsInt("parallaxLayers","foregroundGrass")==1){
            if(m_foregroundGrass!=null){
                if(m_foregroundGrass.m_img!=null){
                    m_foregroundGrass.m_img.p_Discard();
                }
            }
            m_foregroundGrass=new c_ScrollImage().m_ScrollImage_new();
            m_foregroundGrass.m_img=bb_graphics.g_LoadImage("gfx/world"+String.valueOf(t_world)+"/grass.png",1,c_Image.m_DefaultFlags);
            m_foregroundGrass.m_y=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight-m_foregroundGrass.m_img.p_Height();
            m_foregroundGrass.m_scrollSpeed=0.0f;
            m_gameobjects.p_Add3(m_foregroundGrass);
        }
    }
    /**
     * World 2 setup. The order sets the draw order: moon, clouds, hills, player, level, grass.
     * m_savedData must come from m_level.p_Init, because p_InitNextLevel and p_StartGame read it.
     */
    public final void p_InitWorld2(){
        m_background=m_world2bg;
        p_InitMoon();
        p_InitClouds(2);
        p_InitBackgroundLand2();
        this.m_level.m_player=p_InitPlayer();
        m_gameobjects.p_Add3(this.m_level);
        m_savedData=this.m_level.p_Init();
        p_InitForegroundGrass(2);
    }
    /**
     * Created once per scene entry and reused by every p_InitNextLevel. p_OnLeave clears it, so
     * the next entry starts again from m_startLevel.
     */
    c_Level m_level=null;
    boolean m_paused=false;
    /**
     * Builds the level from level1.json only when none exists. It sets m_currentLevel one below
     * the start, so the increment in p_InitNextLevel lands on m_startLevel.
     */
    public final void p_InitLevel(){
        if(this.m_level==null){
            this.m_level=new c_Level().m_Level_new("map/level"+String.valueOf(1)+".json");
            this.m_level.m_currentLevel=m_startLevel-1;
        }
        m_paused=false;
    }
    c_Image m_world1bg=null;
    c_Image m_world2bg=null;
    /**
     * Holds the player's coin total at the end of the previous level. During the level-complete
     * screen it holds the coins earned in the level just finished (see p_InitLevelComplete).
     */
    int m_lastCoins=0;
    public final void p_InitSun(){
        c_FixedImage t_s=new c_FixedImage().m_FixedImage_new();
        t_s.m_x=0.0f;
        t_s.m_y=0.0f;
        t_s.m_img=this.m_sun;
        m_gameobjects.p_Add3(t_s);
    }
    /**
     * World 1 counterpart of p_InitBackgroundLand2, with offsets 468, 278 and 185 above the screen
     * bottom and the three land images loaded in p_OnEnter.
     */
    public final void p_InitBackgroundLand1(){
        if(c_Config.m_Get().p_GetValueAsInt("parallaxLayers","backgroundLayer1")==1){
            this.m_land[0]=new c_ScrollImage().m_ScrollImage_new();
            m_land[0].m_img=this.m_land0;
            m_land[0].m_y=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight-468.0f;
            m_land[0].m_scrollSpeed=0.0f;
            m_gameobjects.p_Add3(m_land[0]);
        }
        if(c_Config.m_Get().p_GetValueAsInt("parallaxLayers","backgroundLayer2")==1){
            this.m_land[1]=new c_ScrollImage().m_ScrollImage_new();
            m_land[1].m_img=this.m_land1;
            m_land[1].m_y=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight-278.0f;
            m_land[1].m_scrollSpeed=0.0f;
            m_gameobjects.p_Add3(m_land[1]);
        }
        if(c_Config.m_Get().p_GetValueAsInt("parallaxLayers","backgroundLayer3")==1){
            this.m_land[2]=new c_ScrollImage().m_ScrollImage_new();
            m_land[2].m_img=this.m_land2;
            m_land[2].m_y=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight-185.0f;
            m_land[2].m_scrollSpeed=0.0f;
            m_gameobjects.p_Add3(m_land[2]);
        }
    }
    /**
     * World 1 setup, same order as p_InitWorld2 but with the sun and the world 1 images.
     */
    public final void p_InitWorld1(){
        m_background=m_world1bg;
        p_InitSun();
        p_InitClouds(1);
        p_InitBackgroundLand1();
        this.m_level.m_player=p_InitPlayer();
        m_gameobjects.p_Add3(this.m_level);
        m_savedData=this.m_level.p_Init();
        p_InitForegroundGrass(1);
    }
    /**
     * Replaced with a new container for every level, so the previous level's scenery is dropped.
     */
    c_GameObjectContainer m_gameobjects=null;
    c_Image m_background=null;
    /**
     * Parallax hill layers, read by p_UpdateGame. Slots stay null when their config flag is off,
     * and p_UpdateGame checks each one for null.
     */
    c_ScrollImage[] m_land=new c_ScrollImage[]{
        null,
        null,
        null
    };
    /**
     * Grid returned by m_level.p_Init and indexed [x][y] like the layer's m_data. Its tile values
     * give the point total and the cells p_StartGame restores.
     */
    int[][] m_savedData=new int[][]{
    
    };
    c_ScrollImage m_foregroundGrass=null;
    c_Score m_score=null;
    /**
     * Sum of point tiles in this level, used as the 100% mark by p_GetPercent.
     */
    int m_maxPoints=0;
    /**
     * Alpha of the black overlay drawn in state 2, from 0 (clear) to 1 (black). It moves by 0.05
     * per update.
     */
    float m_fader=0.0f;
    /**
     * The score object and its images and font are built once per scene entry. Each level then
     * points it at the player and adds it to the new container, above all other objects.
     */
    public final void p_InitScoreboard(c_Player t_player){
        if(m_score==null){
            m_score=new c_Score().m_Score_new();
            m_score.m_bg=bb_graphics.g_LoadImage("gfx/score/bg.png",1,c_Image.m_DefaultFlags);
            m_score.m_heart=bb_graphics.g_LoadImage("gfx/score/heart.png",1,c_Image.m_DefaultFlags);
            m_score.m_coin=bb_graphics.g_LoadImage("gfx/score/coin.png",1,c_Image.m_DefaultFlags);
            m_score.m_fnt=new c_BitmapFont().m_BitmapFont_new("fonts/backwater48.txt",false);
        }
        m_score.m_player=t_player;
        m_gameobjects.p_Add3(m_score);
    }
    /**
     * Rebuilds everything for the next level between c_SceneMenu.m_EnlargeScreen and
     * m_RestoreScreen. It ends in state 0, or in state 4 when no level remains.
     */
    public final void p_InitNextLevel(){
        c_SceneMenu.m_EnlargeScreen();
        if(this.m_gameobjects!=null){
            this.m_gameobjects=null;
        }
        this.m_gameobjects=new c_GameObjectContainer().m_GameObjectContainer_new();
        p_InitLevel();
        // m_currentLevel starts at m_startLevel-1, so the first call lands on m_startLevel. Even
        // levels use world 2, odd levels world 1; none is built when the map lacks the layer.
        this.m_level.m_currentLevel=this.m_level.m_currentLevel+1;
        if(this.m_level.m_map==null || this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel))!=null)
        if(this.m_level.m_currentLevel%2==0){
            p_InitWorld2();
        }else{
            p_InitWorld1();
        }
        p_InitScoreboard(this.m_level.m_player);
        // A missing layer or a level number above m_endLevel ends the run in state 4. Example:
        // with m_endLevel 10, the step from 10 to 11 gives state 4. Otherwise it shows the ready
        // screen, and a fullscreen ad when c_SceneMenu.m_ShowAds allows.
        if(this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel))==null || this.m_level.m_currentLevel>m_endLevel){
            this.m_level.m_state=4;
            c_SSoundManager.m_PlayJingle("gameover");
        }else{
            this.m_level.m_state=0;
            c_SSoundManager.m_PlayJingle("getready");
            if(c_SceneMenu.m_ShowAds()){
                c_Ads.m_adManager.p_ShowFullscreen();
            }
        }
        c_MapLayer t_layer=this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel));
        if(t_layer!=null){
            // tile 194 marks the player's start position
            int[] t_start=t_layer.p_GetNextTileXY(194,0,0);
            // An x of -1 means the layer has no start tile, and the player keeps its previous
            // restart point. Otherwise the tile is replaced with -1 so later searches don't find
            // it again.
            if(t_start[0]>-1){
                this.m_level.m_player.m_restart.m_x=(float)(t_start[0]);
                this.m_level.m_player.m_restart.m_y=(float)(t_start[1]);
                t_layer.p_ReplaceTile(194,-1);
            }
        }
        // Must come after the restart point is set, so the player is placed at this level's start.
        this.m_level.m_player.p_Restart();
        // Recounted for every level from the saved grid. For example, 20 cells of 16 and 5 of 6
        // give 20 + 15 = 35.
        m_maxPoints=0;
        int t_x=0;
        while(t_x<=bb_std_lang.length(m_savedData)-1){
            int t_y=0;
            while(t_y<=bb_std_lang.length(m_savedData[t_x])-1){
                // tile 16 is worth one point, tile 6 three
                if(m_savedData[t_x][t_y]==16){
                    m_maxPoints=m_maxPoints+1;
                }
                if(m_savedData[t_x][t_y]==6){
                    m_maxPoints=m_maxPoints+3;
                }
                t_y=t_y+1;
            }
            t_x=t_x+1;
        }
        // The new level starts with no black overlay.
        m_fader=0.0f;
        c_SceneMenu.m_RestoreScreen();
    }
    /**
     * Loads the enemy sprite sheets into static fields only when they are still null, so they
     * survive scene changes. If any load fails, it stops with an error.
     */
    public final void p_OnEnter(){
        m_leave=false;
        c_SSoundManager.m_Load();
        if(c_Slug.m_img==null){
            c_Slug.m_img=bb_graphics.g_LoadImage2("gfx/enemies/slug.png",c_Config.m_Get().p_GetValueAsInt("slug","frameWidth"),c_Config.m_Get().p_GetValueAsInt("slug","frameHeight"),c_Config.m_Get().p_GetValueAsInt("slug","frameCount"),c_Image.m_DefaultFlags);
        }
        if(c_Ball.m_img==null){
            c_Ball.m_img=bb_graphics.g_LoadImage2("gfx/enemies/ball.png",c_Config.m_Get().p_GetValueAsInt("ball","frameWidth"),c_Config.m_Get().p_GetValueAsInt("ball","frameHeight"),c_Config.m_Get().p_GetValueAsInt("ball","frameCount"),c_Image.m_DefaultFlags);
        }
        if(c_Bat.m_img==null){
            c_Bat.m_img=bb_graphics.g_LoadImage2("gfx/enemies/bat.png",c_Config.m_Get().p_GetValueAsInt("bat","frameWidth"),c_Config.m_Get().p_GetValueAsInt("bat","frameHeight"),c_Config.m_Get().p_GetValueAsInt("bat","frameCount"),c_Image.m_DefaultFlags);
        }
        if(c_Bullet.m_img==null){
            c_Bullet.m_img=bb_graphics.g_LoadImage2("gfx/enemies/bullet.png",c_Config.m_Get().p_GetValueAsInt("bullet","frameWidth"),c_Config.m_Get().p_GetValueAsInt("bullet","frameHeight"),c_Config.m_Get().p_GetValueAsInt("bullet","frameCount"),c_Image.m_DefaultFlags);
        }
        if(c_Turtle.m_timg==null){
            c_Turtle.m_timg=bb_graphics.g_LoadImage2("gfx/enemies/turtle.png",c_Config.m_Get().p_GetValueAsInt("turtle","frameWidth"),c_Config.m_Get().p_GetValueAsInt("turtle","frameHeight"),c_Config.m_Get().p_GetValueAsInt("turtle","frameCount"),c_Image.m_DefaultFlags);
        }
        if(c_Slug.m_img==null){
            bb_std_lang.error("Cannot Load Slug-Image");
        }
        if(c_Ball.m_img==null){
            bb_std_lang.error("Cannot Ball Slug-Image");
        }
        if(c_Bat.m_img==null){
            bb_std_lang.error("Cannot Bat Slug-Image");
        }
        if(c_Bullet.m_img==null){
            bb_std_lang.error("Cannot Bullet Slug-Image");
        }
        if(c_Turtle.m_timg==null){
            bb_std_lang.error("Cannot Turtle Slug-Image");
        }
        // Scenery for both worlds is loaded once per scene object and is not cleared by p_OnLeave.
        // Each null check is followed by an error naming the file.
        if(m_sun==null){
            m_sun=bb_graphics.g_LoadImage("gfx/world1/sun.png",1,c_Image.m_DefaultFlags);
        }
        if(m_land0==null){
            m_land0=bb_graphics.g_LoadImage("gfx/world1/land3.png",1,c_Image.m_DefaultFlags);
        }
        if(m_land1==null){
            m_land1=bb_graphics.g_LoadImage("gfx/world1/land2.png",1,c_Image.m_DefaultFlags);
        }
        if(m_land2==null){
            m_land2=bb_graphics.g_LoadImage("gfx/world1/land1.png",1,c_Image.m_DefaultFlags);
        }
        if(m_bg0==null){
            m_bg0=bb_graphics.g_LoadImage("gfx/world2/bg1.png",1,c_Image.m_DefaultFlags);
        }
        if(m_bg1==null){
            m_bg1=bb_graphics.g_LoadImage("gfx/world2/bg2.png",1,c_Image.m_DefaultFlags);
        }
        if(m_bg2==null){
            m_bg2=bb_graphics.g_LoadImage("gfx/world2/bg3.png",1,c_Image.m_DefaultFlags);
        }
        if(m_moon==null){
            m_moon=bb_graphics.g_LoadImage("gfx/world2/moon.png",1,c_Image.m_DefaultFlags);
        }
        if(m_world1bg==null){
            m_world1bg=bb_graphics.g_LoadImage("gfx/world1/bg.jpg",1,c_Image.m_DefaultFlags);
        }
        if(m_world2bg==null){
            m_world2bg=bb_graphics.g_LoadImage("gfx/world2/bg.jpg",1,c_Image.m_DefaultFlags);
        }
        if(m_sun==null){
            bb_std_lang.error("gfx/world1/sun.png");
        }
        if(m_land0==null){
            bb_std_lang.error("gfx/world1/land3.png");
        }
        if(m_land1==null){
            bb_std_lang.error("gfx/world1/land2.png");
        }
        if(m_land2==null){
            bb_std_lang.error("gfx/world1/land1.png");
        }
        if(m_bg0==null){
            bb_std_lang.error("gfx/world2/bg1.png");
        }
        if(m_bg1==null){
            bb_std_lang.error("gfx/world2/bg2.png");
        }
        if(m_bg2==null){
            bb_std_lang.error("gfx/world2/bg3.png");
        }
        if(m_moon==null){
            bb_std_lang.error("gfx/world2/moon.png");
        }
        if(m_world1bg==null){
            bb_std_lang.error("gfx/world1/bg.jpg");
        }
        if(m_world2bg==null){
            bb_std_lang.error("gfx/world2/bg.jpg");
        }
        // A new run counts coins from zero.
        m_lastCoins=0;
        m_textScreen=new c_GameObjectContainer().m_GameObjectContainer_new();
        m_textComponent=new c_TextComponent().m_TextComponent_new();
        // Centered horizontally, at y 165.
        m_textComponent.m_x=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth/2.0f;
        m_textComponent.m_y=165.0f;
        m_textComponent.m_font=new c_BitmapFont().m_BitmapFont_new("fonts/backwater48.txt",false);
        m_font=m_textComponent.m_font;
        m_textScreen.p_Add3(m_textComponent);
        // Creates m_level and its player, which the next lines use. State 0 is then set, and the
        // player gets its controls image.
        p_InitNextLevel();
        this.m_level.m_state=0;
        this.m_level.m_player.m_controls=bb_graphics.g_LoadImage("gfx/controls.png",1,1);
        // Play and exit sprites on the ready screen, at y 300 and 450 and centered. p_OnRender
        // draws their labels 30 px right of and 15 px above each sprite.
        m_readyPlay=new c_Sprite2().m_Sprite_new2("gfx/"+"border.png",1);
        m_readyPlay.m_x=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth/2.0f;
        m_readyPlay.m_y=300.0f;
        m_readyPlay.m_hitboxFactor=2.0f;
        m_readyExit=new c_Sprite2().m_Sprite_new2("gfx/"+"border.png",1);
        m_readyExit.m_x=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth/2.0f;
        m_readyExit.m_y=450.0f;
    }
    /**
     * Drops the per-run objects so the next p_OnEnter rebuilds them. Because m_level becomes null,
     * p_InitLevel starts a fresh level. Images held in fields such as m_sun and m_lvlCplButton are
     * kept.
     */
    public final void p_OnLeave(){
        m_textScreen=null;
        m_textComponent=null;
        this.m_gameobjects=null;
        m_lvlComplete=null;
        m_coinText=null;
        m_foregroundGrass=null;
        m_land[0]=null;
        m_land[1]=null;
        m_land[2]=null;
        this.m_level=null;
        m_score=null;
        m_readyBg=null;
    }
    /**
     * Updates every object, then moves the parallax layers from the level's scroll position, held
     * in m_level.m_x and m_level.m_y.
     */
    public final void p_UpdateGame(){
        m_gameobjects.p_UpdateAll();
        if(this.m_foregroundGrass!=null){
            // Map height in pixels beyond one screen. Example: a 1536 px map on a 768 px virtual
            // screen gives 768.
            int t_mapHeight=(int)((float)(this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel)).m_parentMap.p_GetHeightInPixel())-c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight);
            // Keeps the grass pinned to the map bottom as the view scrolls. With the numbers above
            // and a 100 px image, the y is 768 + 768 − 100 − m_level.m_y, which is 1436 at the top
            // of the map.
            this.m_foregroundGrass.m_y=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight+(float)(t_mapHeight)-this.m_foregroundGrass.m_img.p_Height()-this.m_level.m_y;
            // At m_level.m_y = 0 this gives (768 − 0) × 0.8 = 614.4, so the grass drifts
            // vertically at 0.8 of the map's scroll.
            this.m_foregroundGrass.m_offsetY=((float)(t_mapHeight)-this.m_level.m_y)*0.8f;
            // Twice the level speed, so the grass moves faster than the play field. At m_level.m_x
            // = 800 the offset is −1600.
            this.m_foregroundGrass.m_offsetX=-this.m_level.m_x*2.0f;
        }
        if(m_land[0]!=null){
            // Hill layers move at 1/8, 1/4 and 1/2 of the level speed. At m_level.m_x = 800 the
            // offsets are −100, −200 and −400.
            m_land[0].m_offsetX=-this.m_level.m_x/8.0f;
        }
        if(m_land[1]!=null){
            m_land[1].m_offsetX=-this.m_level.m_x/4.0f;
        }
        if(m_land[2]!=null){
            m_land[2].m_offsetX=-this.m_level.m_x/2.0f;
        }
    }
    c_Sprite2 m_readyPlay=null;
    c_Sprite2 m_readyExit=null;
    c_Image m_readyBg=null;
    /**
     * Leaves the ready screen and begins play (state 3).
     */
    public final void p_StartGame(){
        c_MapLayer t_layer=this.m_level.m_map.p_GetLayer(String.valueOf(this.m_level.m_currentLevel));
        int[][] t_data=t_layer.m_data;
        int t_x=0;
        // Copies cells equal to 18 or 25 from the saved grid into the layer's data. The layer must
        // be at least as large as the grid, because the loop bounds come from m_savedData. This
        // runs before p_InitOrRestoreMapObjects, which then sees the restored cells.
        while(t_x<=bb_std_lang.length(m_savedData)-1){
            int t_y=0;
            while(t_y<=bb_std_lang.length(m_savedData[t_x])-1){
                if(m_savedData[t_x][t_y]==18){
                    t_data[t_x][t_y]=18;
                }
                if(m_savedData[t_x][t_y]==25){
                    t_data[t_x][t_y]=25;
                }
                t_y=t_y+1;
            }
            t_x=t_x+1;
        }
        this.m_level.p_InitOrRestoreMapObjects();
        this.m_level.m_state=3;
        // The screen is enlarged only while playing. The ready, level-complete and end states call
        // m_RestoreScreen.
        c_SceneMenu.m_EnlargeScreen();
    }
    /**
     * Set outside this class. It names the pack in the level caption and picks the leaderboard.
     */
    static int m_levelPack;
    /**
     * Shows the level's position within the pack. Example: pack 2, m_startLevel 5, m_currentLevel
     * 7 gives "2 - 3".
     */
    public final String p_GetLevelString(){
        return String.valueOf(m_levelPack)+" - "+String.valueOf(this.m_level.m_currentLevel-m_startLevel+1);
    }
    c_BitmapFont m_font=null;
    /**
     * Packs 1 to 3 each map to their own leaderboard id, and any other value falls through to the
     * final return.
     */
    public final String p_CurrentBoard(){
        if(m_levelPack==1){
            return "com.intermediaware.sophiasworld.leaderboard1";
        }
        if(m_levelPack==2){
            return "com.intermediaware.sophiasworld.leaderboard2";
        }
        if(m_levelPack==3){
            return "com.intermediaware.sophiasworld.leaderboard3";
        }
        return "";
    }
    /**
     * Builds the level-complete screen in draw order: background, plate with the shared title
     * text, coin icon and counter, mirrored controls image, blinking prompt, and three buttons. It
     * then sets up the coin countdown. Always returns 0.
     */
    public final int p_InitLevelComplete(){
        c_SceneMenu.m_RestoreScreen();
        float t_scrW=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth;
        float t_scrH=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight;
        m_lvlComplete=new c_GameObjectContainer().m_GameObjectContainer_new();
        c_FixedImage t_bg=new c_FixedImage().m_FixedImage_new();
        t_bg.m_img=bb_graphics.g_LoadImage("gfx/levelcomplete1024.jpg",1,c_Image.m_DefaultFlags);
        m_lvlComplete.p_Add3(t_bg);
        c_FixedImage t_plate=new c_FixedImage().m_FixedImage_new();
        t_plate.m_img=bb_graphics.g_LoadImage("gfx/"+"border.png",1,1);
        t_plate.m_x=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth/2.0f;
        t_plate.m_y=180.0f;
        // Moves the shared title to 15 px above the plate, at y 165.
        m_textComponent.m_y=t_plate.m_y-15.0f;
        m_lvlComplete.p_Add3(t_plate);
        m_lvlComplete.p_Add3(m_textComponent);
        c_FixedImage t_coin=new c_FixedImage().m_FixedImage_new();
        t_coin.m_img=bb_graphics.g_LoadImage("gfx/"+"lvlcomplete_coin.png",1,c_Image.m_DefaultFlags);
        t_coin.m_x=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth/2.0f-100.0f;
        t_coin.m_y=445.0f;
        m_lvlComplete.p_Add3(t_coin);
        m_coinText=new c_TextComponent().m_TextComponent_new();
        m_coinText.m_x=t_coin.m_x+60.0f;
        m_coinText.m_y=t_coin.m_y+10.0f;
        m_coinText.m_font=m_textComponent.m_font;
        m_coinText.m_center=false;
        m_lvlComplete.p_Add3(m_coinText);
        if(m_lvlCplButton==null){
            m_lvlCplButton=bb_graphics.g_LoadImage("gfx/"+"lvlcomplete_button.png",1,c_Image.m_DefaultFlags);
        }
        if(m_lvlCplStar==null){
            // Star sheet of two 63×61 frames. p_OnRender uses frame 0 for an unearned star and
            // frame 1 for an earned one.
            m_lvlCplStar=bb_graphics.g_LoadImage2("gfx/star.png",63,61,2,1);
        }
        if(m_lvlCplStar==null){
            bb_std_lang.error("gfx/star.png not loaded");
        }
        if(m_lvlCplButton==null){
            bb_std_lang.error("gfx/lvlcomplete_button.png not loaded");
        }
        c_FixedImage t_controls=new c_FixedImage().m_FixedImage_new();
        t_controls.m_img=bb_graphics.g_LoadImage("gfx/controls.png",1,c_Image.m_DefaultFlags);
        if(t_controls.m_img==null){
            bb_std_lang.error("gfx/controls.png not loaded");
        }
        t_controls.m_x=t_scrW-40.0f;
        t_controls.m_y=t_scrH-160.0f;
        // An x scale of −1 draws the controls image mirrored.
        t_controls.m_scaleX=-1.0f;
        m_lvlComplete.p_Add3(t_controls);
        c_TextComponent t_ok=new c_TextComponent().m_TextComponent_new();
        t_ok.m_x=620.0f;
        t_ok.m_y=655.0f;
        t_ok.m_center=false;
        t_ok.m_font=m_coinText.m_font;
        t_ok.m_txt="Touch!";
        t_ok.m_blink=true;
        m_lvlComplete.p_Add3(t_ok);
        c_FixedImage t_replay=new c_FixedImage().m_FixedImage_new();
        // Buttons at screen center −150, 0 and +150. The stars in p_OnRender use the same spacing,
        // shifted 55 px right.
        t_replay.m_img=m_lvlCplButton;
        t_replay.m_x=t_scrW/2.0f-150.0f;
        t_replay.m_y=282.0f;
        m_lvlComplete.p_Add3(t_replay);
        c_FixedImage t_home=new c_FixedImage().m_FixedImage_new();
        t_home.m_img=m_lvlCplButton;
        t_home.m_x=t_scrW/2.0f;
        t_home.m_y=282.0f;
        m_lvlComplete.p_Add3(t_home);
        c_FixedImage t_next=new c_FixedImage().m_FixedImage_new();
        t_next.m_img=m_lvlCplButton;
        t_next.m_x=t_scrW/2.0f+150.0f;
        t_next.m_y=282.0f;
        m_lvlComplete.p_Add3(t_next);
        this.m_level.m_state=2;
        // Coins earned in this level. m_lastCoins then takes that value, and m_coins becomes the
        // countdown. Example: a running total of 150 with m_lastCoins 120 gives 30 for both.
        m_coins=this.m_level.m_player.m_coins-m_lastCoins;
        m_lastCoins=m_coins;
        m_reached=0;
        // Reports the player's running coin total, not the amount for this level.
        int t_score=this.m_level.m_player.m_coins;
        c_SophiasWorldGameCenter.m_GetInstance().p_ReportScore(p_CurrentBoard(),t_score);
        return 0;
    }
    c_GameObjectContainer m_lvlComplete=null;
    c_TextComponent m_coinText=null;
    c_Image m_lvlCplButton=null;
    c_Image m_lvlCplStar=null;
    int m_coins=0;
    int m_reached=0;
    /**
     * Pads to three digits and adds "x ". Examples: 7 becomes "x 007" and 42 becomes "x 042".
     * Negative counts leave the text as it was, so after the countdown it stays at "x 000".
     */
    public final void p_UpdateCoinTxt(){
        if(m_coins>=0){
            m_coinText.m_txt=String.valueOf(m_coins);
            if(m_coins<10){
                m_coinText.m_txt="0"+m_coinText.m_txt;
            }
            if(m_coins<100){
                m_coinText.m_txt="0"+m_coinText.m_txt;
            }
            m_coinText.m_txt="x "+m_coinText.m_txt;
        }
    }
    /**
     * Share of this level's points counted so far, truncated to an int.
     */
    public final int p_GetPercent(){
        int t_uncounted=bb_math.g_Max(0,m_coins);
        int t_total=m_maxPoints;
        // Coins already counted are m_lastCoins minus the ones still to count. Example: total 50,
        // m_lastCoins 40, m_coins 10 gives 30 counted and 20 missed, so 60.0 − rounding to 59 or
        // 60 is avoided as 100 − 40 = 60. When the countdown ends, the result is 40 of 50, or 80.
        int t_missed=t_total-(m_lastCoins-t_uncounted);
        float t_percent=(float)(t_missed)/(float)(t_total)*100.0f;
        return (int)(100.0f-t_percent);
    }
    boolean m_fadeOut=false;
    /**
     * Counts countdown steps, so the coin sound plays on every second step.
     */
    int m_subtractCoins=0;
    /**
     * Runs once per update on the level-complete screen. It waits until the fade-in has cleared
     * (m_fader reaches 0), then lowers m_coins by one each call.
     */
    public final void p_UpdateLevelComplete(){
        float t_scrW=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth;
        p_UpdateCoinTxt();
        if(m_fader>0.0f){
            return;
        }
        m_coins=m_coins-1;
        // While coins remain, music is stopped and sound 5 plays on every other step. m_coins
        // keeps falling below 0, and at −100, which is 100 steps after reaching 0, the
        // level-complete jingle plays once.
        if(m_coins>0){
            bb_audio.g_StopMusic();
            m_subtractCoins+=1;
            if(m_subtractCoins%2==0){
                c_SSoundManager.m_Play(5);
            }
        }else if(m_coins==-100){
            bb_std_lang.print("Play Jingle");
            c_SSoundManager.m_PlayJingle("levelcomplete");
        }
        int t_score=p_GetPercent();
        // m_reached makes the stars appear in order and at most one per call. A star is awarded
        // above 30%, above 60%, and only at exactly 100%. Each star is a tween that grows to 3×
        // and fades out over 30, plus sound 11.
        if(t_score>30 && m_reached==0){
            bb_std_lang.print("30%");
            m_reached=1;
            c_ImageTweenComponent t_tw=new c_ImageTweenComponent().m_ImageTweenComponent_new();
            t_tw.m_img=m_lvlCplStar;
            t_tw.m_x=t_scrW/2.0f+55.0f-150.0f;
            t_tw.m_y=336.0f;
            t_tw.m_time=30.0f;
            t_tw.m_scaleDest=3.0f;
            t_tw.m_alphaDest=0.0f;
            m_lvlComplete.p_Add3(t_tw);
            c_SSoundManager.m_Play(11);
        }else if(t_score>60 && m_reached==1){
            bb_std_lang.print("60%");
            m_reached=2;
            c_ImageTweenComponent t_tw=new c_ImageTweenComponent().m_ImageTweenComponent_new();
            t_tw.m_img=m_lvlCplStar;
            t_tw.m_x=t_scrW/2.0f+55.0f;
            t_tw.m_y=336.0f;
            t_tw.m_time=30.0f;
            t_tw.m_scaleDest=3.0f;
            t_tw.m_alphaDest=0.0f;
            m_lvlComplete.p_Add3(t_tw);
            c_SSoundManager.m_Play(11);
        }else if(t_score==100 && m_reached==2){
            bb_std_lang.print("100%");
            m_reached=3;
            c_ImageTweenComponent t_tw=new c_ImageTweenComponent().m_ImageTweenComponent_new();
            t_tw.m_img=m_lvlCplStar;
            t_tw.m_x=t_scrW/2.0f+55.0f+150.0f;
            t_tw.m_y=336.0f;
            t_tw.m_time=30.0f;
            t_tw.m_scaleDest=3.0f;
            t_tw.m_alphaDest=0.0f;
            m_lvlComplete.p_Add3(t_tw);
            c_SSoundManager.m_Play(11);
        }
    }
    /**
     * True on a touch of finger 0 or a hit on key code 88 or 79.
     */
    public final boolean p_ButtonPressed(){
        return bb_input.g_TouchHit(0)!=0 || bb_input.g_KeyHit(88)!=0 || bb_input.g_KeyHit(79)!=0;
    }
    public final int p_FreeLevelComplete(){
        // Sets the base back to the player's running total, so the next level's count covers only
        // new coins.
        m_lastCoins=this.m_level.m_player.m_coins;
        m_lvlComplete=null;
        return 0;
    }
    /**
     * Each update is chosen by m_level.m_state. Key code 78 jumps straight to state 2 from any
     * state.
     */
    public final void p_OnUpdate2(float t_elapsed){
        if(m_leave){
            p_GetSceneManager().p_Goto("menu");
        }
        if(bb_input.g_KeyHit(78)!=0){
            this.m_level.m_state=2;
        }
        // Key code 80 toggles pause during play. While paused, nothing updates, and p_RenderGame
        // shows the pause text.
        if(this.m_level.m_state==3){
            if(bb_input.g_KeyHit(80)!=0){
                m_paused=!m_paused;
                bb_std_lang.print("PAUSE");
            }
            if(!m_paused){
                p_UpdateGame();
            }
        }else if(this.m_level.m_state==0){
            // Ready screen. The background image is loaded lazily on first use.
            c_SceneMenu.m_RestoreScreen();
            if(m_readyBg==null){
                m_readyBg=bb_graphics.g_LoadImage("gfx/ready.jpg",1,c_Image.m_DefaultFlags);
                if(m_readyBg==null){
                    bb_std_lang.error("Could not load ready.jpg");
                }
            }
            // Touching play or key code 79 starts the level. Music track (m_currentLevel + 1) % 2
            // + 1 is 1 for odd levels and 2 for even ones, which matches the world chosen in
            // p_InitNextLevel.
            if(m_readyPlay.p_TouchHit2() || bb_input.g_KeyHit(79)!=0){
                bb_std_lang.mainActivity=false;
                p_StartGame();
                c_SSoundManager.m_Play(2);
                c_SSoundManager.m_PlayMusic2((this.m_level.m_currentLevel+1)%2+1);
            }
            // Touching exit or key code 65 returns to the menu through c_Application.
            if(m_readyExit.p_TouchHit2() || bb_input.g_KeyHit(65)!=0){
                MemoryManager.manageMemory(true);
                bb_std_lang.mainActivity=false;
                c_Application.m_GetInstance().p_SetNextScene("menu");
                c_SSoundManager.m_Play(2);
            }
            m_textComponent.m_txt=BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.next_level)+" "+p_GetLevelString();
            m_textScreen.p_UpdateAll();
        }else if(this.m_level.m_state==2){
            if(m_lvlComplete==null){
                m_fader+=0.05f;
                if(m_fader>1.0f){
                    m_fader=1.0f;
                    bb_std_lang.print("Init Level Complete");
                    p_InitLevelComplete();
                    m_fadeOut=false;
                }else{
                    return;
                }
            }
            // Fade-in of the level-complete screen. The countdown in p_UpdateLevelComplete waits
            // until it reaches 0.
            if(!m_fadeOut){
                m_fader-=0.05f;
                if(m_fader<0.0f){
                    m_fader=0.0f;
                }
            }
            p_UpdateLevelComplete();
            m_textComponent.m_txt=BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.level)+" "+p_GetLevelString()+" "+BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.completed);
            m_lvlComplete.p_UpdateAll();
            // A press starts the fade-out. The check below runs before the increment, so
            // p_InitNextLevel is called on the update after the fader reaches 1.
            if(p_ButtonPressed()){
                m_fadeOut=true;
                c_SSoundManager.m_Play(2);
            }
            if(m_fadeOut && m_fader>=1.0f){
                p_FreeLevelComplete();
                p_InitNextLevel();
            }
            if(m_fadeOut){
                m_fader+=0.05f;
            }
        }else if(this.m_level.m_state==4){
            // State 4: the world-complete text. A press goes to the menu and opens the pack's
            // leaderboard.
            c_SceneMenu.m_RestoreScreen();
            if(p_ButtonPressed()){
                c_Application.m_GetInstance().p_SetNextScene("menu");
                c_SSoundManager.m_Play(2);
                c_SophiasWorldGameCenter.m_GetInstance().p_ShowLeaderboard(p_CurrentBoard());
            }
            m_textComponent.m_txt=BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.world_completed);
            m_textScreen.p_UpdateAll();
        }else if(this.m_level.m_state==1){
            c_SceneMenu.m_RestoreScreen();
            if(p_ButtonPressed()){
                c_Application.m_GetInstance().p_SetNextScene("menu");
                c_SSoundManager.m_Play(2);
                c_SophiasWorldGameCenter.m_GetInstance().p_ShowLeaderboard(p_CurrentBoard());
            }
            m_textComponent.m_txt=BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.game_over);
            m_textScreen.p_UpdateAll();
        }
    }
    /**
     * The background is scaled from 1024×768 to the virtual size. Example: 1920×1080 gives scales
     * of 1.875 and 1.40625. The scale is popped before the objects are drawn, so they use the
     * normal transform.
     */
    public final void p_RenderGame(){
        bb_graphics.g_PushMatrix();
        bb_graphics.g_Scale(c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth/1024.0f,c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight/768.0f);
        bb_graphics.g_DrawImage(m_background,0.0f,0.0f,0);
        bb_graphics.g_PopMatrix();
        m_gameobjects.p_RenderAll();
        // The player's controls are drawn after all objects, so they stay on top.
        this.m_level.m_player.p_DrawControls();
        if(m_paused){
            m_font.p_DrawText(BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.pause_game),960.0f,540.0f,2);
        }
    }
    /**
     * Draws by the same state values as p_OnUpdate2, clearing to black first in every handled
     * state.
     */
    public final void p_OnRender(){
        if(this.m_level.m_state==3){
            bb_graphics.g_Cls(0.0f,0.0f,0.0f);
            p_RenderGame();
        }else if(this.m_level.m_state==0){
            // Ready screen: background, level caption, both sprites, then their labels.
            bb_graphics.g_Cls(0.0f,0.0f,0.0f);
            if(m_readyBg!=null){
                bb_graphics.g_DrawImage(m_readyBg,0.0f,0.0f,0);
            }
            m_textScreen.p_RenderAll();
            m_readyPlay.p_Render();
            m_readyExit.p_Render();
            m_font.p_DrawText(BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.play_button),m_readyPlay.m_x+30.0f,m_readyPlay.m_y-15.0f,2);
            m_font.p_DrawText(BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.exit_button),m_readyExit.m_x+30.0f,m_readyExit.m_y-15.0f,2);
        }else if(this.m_level.m_state==2){
            bb_graphics.g_Cls(0.0f,0.0f,0.0f);
            if(m_lvlComplete==null){
                p_RenderGame();
            }
            if(m_lvlComplete!=null){
                bb_std_lang.print("LevelCompleteRender");
                m_lvlComplete.p_RenderAll();
                int t_score=p_GetPercent();
                float t_scrW=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth;
                float t_posX=t_scrW/2.0f+55.0f;
                // Stars are at center + 55 − 150, + 55 and + 55 + 150. Each shows frame 1 once its
                // threshold is passed.
                bb_graphics.g_DrawImage(m_lvlCplStar,t_posX-150.0f,336.0f,t_score>30 ? 1 : 0);
                bb_graphics.g_DrawImage(m_lvlCplStar,t_posX,336.0f,t_score>60 ? 1 : 0);
                bb_graphics.g_DrawImage(m_lvlCplStar,t_posX+150.0f,336.0f,t_score==100 ? 1 : 0);
                // The result line appears only after the countdown ends. At 100% or more it shows
                // the all-coins text. Otherwise it shows m_maxPoints minus m_lastCoins: with 50
                // and 40, "10" plus the missed-coins text.
                if(m_coins<=0){
                    bb_std_lang.print("Coins <= 0");
                    bb_graphics.g_PushMatrix();
                    bb_graphics.g_Translate(c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth/2.0f+20.0f,550.0f);
                    bb_graphics.g_Scale(0.6f,0.6f);
                    if(t_score>=100){
                        m_coinText.m_font.p_DrawText(BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.result_coins_ok),0.0f,0.0f,2);
                    }else{
                        int t_coinsNotCollected=m_maxPoints-m_lastCoins;
                        m_coinText.m_font.p_DrawText(String.valueOf(t_coinsNotCollected)+" "+BBAndroidGame.AndroidGame().GetActivity().getResources().getString(R.string.result_coins_missed),0.0f,0.0f,2);
                    }
                    bb_graphics.g_PopMatrix();
                }
            }
            // Black overlay at alpha m_fader over the whole virtual screen. Color and alpha are
            // reset afterwards so later drawing is not tinted.
            bb_graphics.g_SetAlpha(m_fader);
            bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
            bb_graphics.g_DrawRect(0.0f,0.0f,c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth,c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight);
            bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
            bb_graphics.g_SetAlpha(1.0f);
        }else if(this.m_level.m_state==1 || this.m_level.m_state==4){
            // States 1 and 4 draw only the text screen.
            bb_graphics.g_Cls(0.0f,0.0f,0.0f);
            m_textScreen.p_RenderAll();
        }
    }
    public final void p_OnSuspend(){
        bb_std_lang.print("Suspend");
        c_SSoundManager.m_StopMusic();
    }
    public final void p_OnResume(){
        bb_std_lang.print("Resume");
        // Restarts the world music with the same parity formula used when play starts.
        c_SSoundManager.m_PlayMusic2((this.m_level.m_currentLevel+1)%2+1);
    }
}
