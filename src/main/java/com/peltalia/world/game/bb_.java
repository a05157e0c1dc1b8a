/*
 * Sets the program up in two static steps, and each returns 0. bbInit writes starting values into
 * shared static fields of many classes: it clears singletons and devices to null and creates fresh
 * shared objects. bbMain configures the application object, gives its scene manager a solid fader,
 * registers the menu and game scenes and initialises the game center singleton.
 */
package com.peltalia.world.game;

class bb_ {
    /**
     * p_Init resets the virtual size and keepDisplayRatio set before it, and creates the
     * m_sceneManager dereferenced after it. Always returns 0.
     */
    public static int bbMain(){
        c_Application t_application=c_Application.m_GetInstance();
        // The virtual size is fixed at 1024 by 768, with keepDisplayRatio turned off.
        t_application.p_SetVirtualSize(1024,768);
        t_application.m_keepDisplayRatio=false;
        t_application.p_Init();
        // The fader is written straight into the m_sceneManager field, while the scenes below are
        // added through p_GetSceneManager.
        t_application.m_sceneManager.m_fader=new c_SolidFader().m_SolidFader_new();
        // Scenes are registered under the string keys "menu" and "game", so those are the names
        // that later lookups must use.
        t_application.p_GetSceneManager().p_Add("menu",new c_SceneMenu().m_SceneMenu_new());
        t_application.p_GetSceneManager().p_Add("game",new c_SceneGame().m_SceneGame_new());
        // The game center singleton is initialised only after both scenes are registered.
        c_SophiasWorldGameCenter.m_GetInstance().p_Init();
        return 0;
    }
    public static int bbInit(){
        c_Application.m_application=null;
        bb_app.g__app=null;
        bb_app.g__delegate=null;
        bb_app.g__game=BBGame.Game();
        c_BaseApplication.m_instance=null;
        // Touch tracking is given a fixed count of 10 indexes.
        c_MouseController.m_touchIndexes=10;
        c_SophiasWorldGameCenter.m_instance=null;
        bb_graphics.g_device=null;
        bb_graphics.g_context=new c_GraphicsContext().m_GraphicsContext_new();
        c_Image.m_DefaultFlags=0;
        bb_audio.g_device=null;
        bb_input.g_device=null;
        // A cached device size of 0 by 0 means the first g_ValidateDeviceWindow call sees a change
        // for any real size. For example, 800 by 600 gets stored and can trigger p_OnResize.
        bb_app.g__devWidth=0;
        bb_app.g__devHeight=0;
        // The display modes start as an empty array rather than null, until g_EnumDisplayModes
        // replaces them.
        bb_app.g__displayModes=new c_DisplayMode[0];
        bb_app.g__desktopMode=null;
        bb_graphics.g_renderDevice=null;
        bb_app.g__updateRate=0;
        c_Profiler.m_instance=null;
        bb_asyncevent.g__current=null;
        // The source stack has to exist before the first g_UpdateAsyncEvents call, which reads its
        // length straight away.
        bb_asyncevent.g__sources=new c_Stack2().m_Stack_new();
        c_Stack2.m_NIL=null;
        c_SoundManager.m_globalChannel=0;
        c_BaseApplication.m_soundManager=null;
        // The random seed starts at the constant 1234 and is not taken from the clock.
        bb_random.g_Seed=1234;
        c_ImwAdProvider.m_eventManager=null;
        c_ImwAdProvider.m_virtualDisplay=null;
        c_AdManager.m_instance=null;
        c_Ads.m_adManager=null;
        c_SceneMenu.m_ADBASED=true;
        c_SSoundManager.m_loaded=false;
        // The sound effect table has 20 slots, all null until sounds are loaded into them.
        c_SSoundManager.m_sfx=new c_Sound[20];
        c_SSoundManager.m_playMusic=1;
        c_SceneMenu.m_paymentService=null;
        c_PaymentService.m_instance=null;
        c_Player.m_iap_unlimitedlives=null;
        // Start level, end level and level pack all begin at 1.
        c_SceneGame.m_startLevel=1;
        c_SceneGame.m_endLevel=1;
        c_SceneGame.m_levelPack=1;
        c_Slug.m_img=null;
        c_Config.m_ini=null;
        c_Ball.m_img=null;
        c_Bat.m_img=null;
        c_Bullet.m_img=null;
        c_Turtle.m_timg=null;
        // These are player tuning constants: animation speeds, the jump frame, the move speed of 8
        // and the vertical speed cap of 32.
        c_Player.m_WALK_ANIMSPEED=0.25f;
        c_Player.m_JUMP_ANIMSPEED=0.15f;
        c_Player.m_JUMP_FRAME=9;
        c_Player.m_SPEED=8.0f;
        c_Player.m_maxVeloY=32.0f;
        // Shared JSON constant values are created once here, so code can reuse them instead of
        // building new ones.
        c_JsonString.m__null=new c_JsonString().m_JsonString_new("");
        c_JsonNumber.m__zero=new c_JsonNumber().m_JsonNumber_new("0");
        c_JsonBool.m__true=new c_JsonBool().m_JsonBool_new(true);
        c_JsonBool.m__false=new c_JsonBool().m_JsonBool_new(false);
        c_JsonNull.m__instance=new c_JsonNull().m_JsonNull_new();
        c_Tileset.m_directory="map/";
        // The bullet slot table holds 10 entries, all null at first.
        c_Bullet.m_bulletSlots=new c_Bullet[10];
        c_Stack5.m_NIL=null;
        c_Stack6.m_NIL=null;
        c_ParentalGate.m_instance=null;
        return 0;
    }
}
