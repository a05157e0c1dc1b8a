/*
 * Wraps the gxtkAudio device kept in g_device, which loads samples and plays sounds and music.
 * Every call except g_SetAudioDevice dereferences that device, so one must be stored first.
 */
package com.peltalia.world.game;

class bb_audio {
    static gxtkAudio g_device;
    public static int g_SetAudioDevice(gxtkAudio t_dev){
        bb_audio.g_device=t_dev;
        return 0;
    }
    /**
     * Returns null when the device gives back no sample. The path is passed through g_FixDataPath
     * first.
     */
    public static c_Sound g_LoadSound(String t_path){
        gxtkSample t_sample=bb_audio.g_device.LoadSample(bb_data.g_FixDataPath(t_path));
        if(t_sample!=null){
            return new c_Sound().m_Sound_new(t_sample);
        }
        return null;
    }
    public static int g_PlayMusic(String t_path,int t_flags){
        return bb_audio.g_device.PlayMusic(bb_data.g_FixDataPath(t_path),t_flags);
    }
    public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
        // A null sound, or a sound with no sample, plays nothing and still returns 0.
        if(t_sound!=null && t_sound.m_sample!=null){
            bb_audio.g_device.PlaySample(t_sound.m_sample,t_channel,t_flags);
        }
        return 0;
    }
    public static int g_StopMusic(){
        bb_audio.g_device.StopMusic();
        return 0;
    }
    public static int g_PauseMusic(){
        bb_audio.g_device.PauseMusic();
        return 0;
    }
    public static int g_ResumeMusic(){
        bb_audio.g_device.ResumeMusic();
        return 0;
    }
}
