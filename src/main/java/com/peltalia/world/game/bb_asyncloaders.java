/*
 * Creates an image loader for the given path and frame size and starts it at once, and the loader
 * reports to the handler.
 */
package com.peltalia.world.game;

class bb_asyncloaders {
    public static void g_LoadImageAsync(String t_path,int t_frameWidth,int t_frameHeight,c_IOnLoadImageComplete t_handler){
        new c_AsyncImageLoader().m_AsyncImageLoader_new(t_path,t_frameWidth,t_frameHeight,t_handler).Start();
    }
}
