/*
 * Keeps the per-frame key and touch state behind static query functions. Host events are only
 * queued; BeginUpdate applies them to the arrays in arrival order, and EndUpdate clears the hit
 * counts. Hits therefore count presses since the last update, and a press and release within one
 * frame still shows as a hit. Queries with an index outside the arrays answer 0.
 */
package com.peltalia.world.game;

import java.util.ArrayList;
import java.util.Arrays;

class bb_input {
    /**
     * The input state: key codes 0-511 and touch slots 0-31. Events from the host queue up and
     * are applied at the start of the next update; hits are cleared after it.
     */
    static class gxtkInput {
        static final int KEY_DOWN=1, KEY_UP=2, TOUCH_DOWN=3, TOUCH_MOVE=4, TOUCH_UP=5, BACK=6;
        int[] keyDown=new int[512];
        int[] keyHit=new int[512];
        int[] touchDown=new int[32];
        int[] touchHit=new int[32];
        float[] touchX=new float[32];
        float[] touchY=new float[32];
        ArrayList<float[]> queue=new ArrayList<float[]>();

        void Queue(int type,int id,float x,float y){
            // Each event is stored as four floats; small ints such as types, ids and key codes
            // survive the round trip exactly.
            queue.add(new float[]{type,id,x,y});
        }
        /**
         * Applies the queued events and returns the number of back presses among them.
         */
        int BeginUpdate(){
            int backs=0;
            for(float[] e:queue){
                int type=(int)e[0], id=(int)e[1];
                if(type==BACK){
                    backs++;
                }else if(type==KEY_DOWN || type==KEY_UP){
                    // Code 0 is skipped as well, the value TranslateKey answers for untranslated
                    // keys.
                    if(id<=0 || id>=512) continue;
                    if(type==KEY_DOWN){
                        keyDown[id]=1;
                        // Counts presses, so two downs in one frame make keyHit 2.
                        keyHit[id]++;
                    }else{
                        keyDown[id]=0;
                    }
                }else{
                    if(id<0 || id>=32) continue;
                    // Every touch event moves the slot's position, the release too, so an up
                    // leaves the last place touched.
                    touchX[id]=e[2];
                    touchY[id]=e[3];
                    if(type==TOUCH_DOWN){
                        touchDown[id]=1;
                        touchHit[id]++;
                    }else if(type==TOUCH_UP){
                        touchDown[id]=0;
                    }
                }
            }
            queue.clear();
            return backs;
        }
        void EndUpdate(){
            // Down states carry over between frames; only hits are per frame.
            Arrays.fill(keyHit,0);
            Arrays.fill(touchHit,0);
        }
    }
    static gxtkInput g_device;
    public static int g_KeyDown(int t_key){
        return t_key>=0 && t_key<512 ? bb_input.g_device.keyDown[t_key] : 0;
    }
    public static int g_KeyHit(int t_key){
        return t_key>=0 && t_key<512 ? bb_input.g_device.keyHit[t_key] : 0;
    }
    public static int g_TouchDown(int t_index){
        return t_index>=0 && t_index<32 ? bb_input.g_device.touchDown[t_index] : 0;
    }
    public static int g_TouchHit(int t_index){
        return t_index>=0 && t_index<32 ? bb_input.g_device.touchHit[t_index] : 0;
    }
    public static float g_TouchX(int t_index){
        return t_index>=0 && t_index<32 ? bb_input.g_device.touchX[t_index] : 0.0f;
    }
    public static float g_TouchY(int t_index){
        return t_index>=0 && t_index<32 ? bb_input.g_device.touchY[t_index] : 0.0f;
    }
}
