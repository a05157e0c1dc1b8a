/*
 * Keeps the device size, display modes and update rate in static fields, and passes timing, date,
 * data-file loading and state saving through to the BBGame held in g__game. The cached size
 * changes only through g_ValidateDeviceWindow, and g_EnumDisplayModes reads that cache when the
 * platform gives no desktop mode.
 */
package com.peltalia.world.game;

class bb_app {
    static BBGame g__game;
    static c_GameDelegate g__delegate;
    static c_App g__app;
    static c_DisplayMode[] g__displayModes;
    static c_DisplayMode g__desktopMode;
    static int g__devWidth;
    static int g__devHeight;
    static int g__updateRate;
    /**
     * Re-reads the device size and returns early when it matches the cache. Otherwise it stores
     * the new size and calls g__app.p_OnResize, but only when t_notifyApp is true.
     */
    public static void g_ValidateDeviceWindow(boolean t_notifyApp){
        int t_w=bb_app.g__game.GetDeviceWidth();
        int t_h=bb_app.g__game.GetDeviceHeight();
        if(t_w==bb_app.g__devWidth && t_h==bb_app.g__devHeight){
            return;
        }
        bb_app.g__devWidth=t_w;
        bb_app.g__devHeight=t_h;
        if(t_notifyApp){
            bb_app.g__app.p_OnResize();
        }
    }
    public static int g_DeviceWidth(){
        return bb_app.g__devWidth;
    }
    public static int g_DeviceHeight(){
        return bb_app.g__devHeight;
    }
    public static void g_EnumDisplayModes(){
        BBDisplayMode[] t_bmodes=bb_app.g__game.GetDisplayModes();
        c_IntMap t_mmap=new c_IntMap().m_IntMap_new();
        c_Stack t_modes=new c_Stack().m_Stack_new();
        for(int t_i=0;t_i<bb_std_lang.length(t_bmodes);t_i=t_i+1){
            int t_w=t_bmodes[t_i].width;
            int t_h=t_bmodes[t_i].height;
            // Width sits in the upper 16 bits and height in the lower, giving one map key per
            // size. For example, 800 by 600 gives 52428800 + 600 = 52429400. Any repeated size is
            // skipped, and the first one seen keeps its place in the list.
            int t_size=(t_w<<16)|t_h;
            if(t_mmap.p_Contains(t_size)){
                continue;
            }
            c_DisplayMode t_mode=new c_DisplayMode().m_DisplayMode_new(t_bmodes[t_i].width,t_bmodes[t_i].height);
            t_mmap.p_Insert2(t_size,t_mode);
            t_modes.p_Push(t_mode);
        }
        bb_app.g__displayModes=t_modes.p_ToArray();
        // When the platform reports no desktop mode, the cached device size is used instead. That
        // size is 0 by 0 if g_ValidateDeviceWindow has never stored one.
        BBDisplayMode t_dmode=bb_app.g__game.GetDesktopMode();
        if(t_dmode!=null){
            bb_app.g__desktopMode=new c_DisplayMode().m_DisplayMode_new(t_dmode.width,t_dmode.height);
        }else{
            bb_app.g__desktopMode=new c_DisplayMode().m_DisplayMode_new(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
        }
    }
    /**
     * Ends the app by raising an error through bb_std_lang.error instead of returning normally.
     */
    public static void g_EndApp(){
        bb_std_lang.error("");
    }
    /**
     * The rate is recorded before it is passed on, so g__updateRate holds the last rate requested.
     */
    public static void g_SetUpdateRate(int t_hertz){
        bb_app.g__updateRate=t_hertz;
        bb_app.g__game.SetUpdateRate(t_hertz);
    }
    public static int g_Millisecs(){
        return bb_app.g__game.Millisecs();
    }
    public static void g_GetDate(int[] t_date){
        bb_app.g__game.GetDate(t_date);
    }
    /**
     * Allocates a fresh 7-element array on each call and lets GetDate fill it.
     */
    public static int[] g_GetDate2(){
        int[] t_date=new int[7];
        bb_app.g_GetDate(t_date);
        return t_date;
    }
    /**
     * The path goes through g_FixDataPath first, so a plain relative name is read from the data
     * folder.
     */
    public static String g_LoadString(String t_path){
        return bb_app.g__game.LoadString(bb_data.g_FixDataPath(t_path));
    }
    public static String g_LoadState(){
        return bb_app.g__game.LoadState();
    }
    public static void g_SaveState(String t_state){
        bb_app.g__game.SaveState(t_state);
    }
}
