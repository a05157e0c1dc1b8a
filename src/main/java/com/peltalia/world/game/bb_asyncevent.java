/*
 * Keeps a stack of async event sources and polls each one in turn from g_UpdateAsyncEvents. While
 * a source is being polled, g__current points to it, which also blocks nested polling. Removal is
 * allowed during a poll because the loop checks g__current before it advances.
 */
package com.peltalia.world.game;

class bb_asyncevent {
    static c_Stack2 g__sources;
    static c_IAsyncEventSource g__current;
    public static int g_UpdateAsyncEvents(){
        // A call made while sources are being polled returns at once, so a source's own update
        // cannot restart the loop.
        if(bb_asyncevent.g__current!=null){
            return 0;
        }
        int t_i=0;
        while(t_i<bb_asyncevent.g__sources.p_Length2()){
            bb_asyncevent.g__current=bb_asyncevent.g__sources.p_Get2(t_i);
            bb_asyncevent.g__current.p_UpdateAsyncEvents();
            // a source that removed itself leaves the next one at the same index
            if(bb_asyncevent.g__current!=null){
                t_i=t_i+1;
            }
        }
        bb_asyncevent.g__current=null;
        return 0;
    }
    public static void g_AddAsyncEventSource(c_IAsyncEventSource t_source){
        // Adding the same source a second time raises an error instead of making it poll twice.
        if(bb_asyncevent.g__sources.p_Contains2(t_source)){
            bb_std_lang.error("Async event source is already active");
        }
        bb_asyncevent.g__sources.p_Push4(t_source);
    }
    public static void g_RemoveAsyncEventSource(c_IAsyncEventSource t_source){
        // Removing the source that is being polled nulls g__current, and that is the signal the
        // loop uses to keep its index.
        if(t_source==bb_asyncevent.g__current){
            bb_asyncevent.g__current=null;
        }
        bb_asyncevent.g__sources.p_RemoveEach12(t_source);
    }
}
