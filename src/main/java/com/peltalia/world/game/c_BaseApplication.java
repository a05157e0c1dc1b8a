/*
 * Application base that wires up event handling: p_Init creates the touch, update, render, key and
 * suspend handlers, adds them to the event manager, and registers a 1024x768 virtual display and a
 * scene manager as components. Each constructor stores the new object in a static field so
 * m_GetInstance can reach it. p_OnCreate fits the display, creates the shared sound manager, seeds
 * the random generator from the clock and clears local notifications; p_OnResume clears
 * notifications and refits the display before deferring to the superclass.
 */
package com.peltalia.world.game;

class c_BaseApplication extends c_DefaultApplication {
    static c_BaseApplication m_instance;
    static c_SoundManager m_soundManager;
    c_VirtualDisplay m_virtualDisplay = null;
    boolean m_keepDisplayRatio = false;
    c_TouchEventHandler m_touchEventHandler = null;
    c_UpdateEventHandler m_updateEventHandler = null;
    c_RenderEventHandler m_renderEventHandler = null;
    c_KeyEventHandler m_keyEventHandler = null;
    c_SuspendEventHandler m_suspendEventHandler = null;
    c_SceneManager m_sceneManager = null;
    boolean m_overlap = false;

    public final c_BaseApplication m_BaseApplication_new(int t_fps) {
        super.m_DefaultApplication_new(t_fps);
        // A later construction overwrites the static field, so m_GetInstance returns the most
        // recently built application.
        c_BaseApplication.m_instance = this;
        return this;
    }

    public final c_BaseApplication m_BaseApplication_new2() {
        super.m_DefaultApplication_new2();
        c_BaseApplication.m_instance = this;
        return this;
    }

    public final void p_SetVirtualSize(int t_width, int t_height) {
        m_virtualDisplay.m_virtualWidth = t_width;
        m_virtualDisplay.m_virtualHeight = t_height;
    }

    public final void p_Init() {
        super.p_Init();
        m_touchEventHandler = new c_TouchEventHandler().m_TouchEventHandler_new();
        m_updateEventHandler = new c_UpdateEventHandler().m_UpdateEventHandler_new();
        m_renderEventHandler = new c_RenderEventHandler().m_RenderEventHandler_new();
        m_keyEventHandler = new c_KeyEventHandler().m_KeyEventHandler_new();
        m_suspendEventHandler = new c_SuspendEventHandler().m_SuspendEventHandler_new();
        m_eventManager.p_AddEventHandler(m_touchEventHandler);
        m_eventManager.p_AddEventHandler(m_updateEventHandler);
        m_eventManager.p_AddEventHandler(m_renderEventHandler);
        m_eventManager.p_AddEventHandler(m_keyEventHandler);
        m_eventManager.p_AddEventHandler(m_suspendEventHandler);
        m_virtualDisplay = new c_VirtualDisplay().m_VirtualDisplay_new(1024, 768);
        // Must follow the display's creation above, or the mouse controller would keep a null
        // display.
        m_touchEventHandler.m_mouseController.m_virtualDisplay = m_virtualDisplay;
        m_sceneManager = new c_SceneManager().m_SceneManager_new();
        m_sceneManager.m_eventManager = m_eventManager;
        m_eventManager.p_RegisterComponent(m_virtualDisplay, "", 127);
        m_eventManager.p_RegisterComponent(m_sceneManager, "", 127);
        // p_SetVirtualSize writes through m_virtualDisplay, so it only works after the display
        // exists; here it repeats the 1024x768 size.
        p_SetVirtualSize(1024, 768);
        m_keepDisplayRatio = true;
    }

    public final c_SceneManager p_GetSceneManager() {
        return m_sceneManager;
    }

    public void p_UpdateVirtualDisplay() {
        // Only keep-ratio fitting uses m_overlap; p_AutoFit ignores it.
        if (m_keepDisplayRatio) {
            m_virtualDisplay.p_AutoFitAndKeepRatio(m_overlap);
        } else {
            m_virtualDisplay.p_AutoFit();
        }
    }

    public final int p_OnCreate() {
        // The display is fitted before the superclass create handling runs.
        p_UpdateVirtualDisplay();
        super.p_OnCreate();
        c_BaseApplication.m_soundManager = new c_SoundManager().m_SoundManager_new();
        m_eventManager.p_RegisterComponent(c_BaseApplication.m_soundManager, "", 127);
        // The seed combines two date fields: for values 30 and 250 it is 30 * 1000 + 250 = 30250.
        bb_random.g_Seed = (bb_app.g_GetDate2()[5] * 1000) + bb_app.g_GetDate2()[6];
        // A 0 by 0 virtual size falls back to the device size, switches to stretch fitting without
        // overlap and refits.
        if (m_virtualDisplay.m_virtualWidth == 0.0f && m_virtualDisplay.m_virtualHeight == 0.0f) {
            m_virtualDisplay.m_virtualWidth = (float) bb_app.g_DeviceWidth();
            m_virtualDisplay.m_virtualHeight = (float) bb_app.g_DeviceHeight();
            m_keepDisplayRatio = false;
            m_overlap = false;
            p_UpdateVirtualDisplay();
        }
        c_LocalPushNotification.m_ClearAllNotifications();
        c_LocalPushNotification.m_ResetApplicationBadge();
        return 0;
    }

    public final int p_OnResume() {
        c_LocalPushNotification.m_ClearAllNotifications();
        c_LocalPushNotification.m_ResetApplicationBadge();
        p_UpdateVirtualDisplay();
        // Passes on whatever the superclass resume handler returns.
        return super.p_OnResume();
    }

    public static c_BaseApplication m_GetInstance() {
        return c_BaseApplication.m_instance;
    }
}
