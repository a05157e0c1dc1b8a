/*
 * Static holder for the game's sound effects and music setting. m_Load reads thirteen effects into
 * m_sfx at fixed indexes and reads a saved music flag; m_Play, m_PlayTitle and m_PlayMusic2 rely
 * on that loading. Title and in-game music play only when the flag is not 0, while m_PlayJingle
 * and m_StopMusic ignore it.
 */
package com.peltalia.world.game;

class c_SSoundManager
{
	static c_Sound[] m_sfx;
	static boolean m_loaded;
	static int m_playMusic;
	public c_SSoundManager()
	{
	}
	public static void m_Load()
	{
		// Repeated calls return here, so the sounds and the music flag are read only once.
		if (m_loaded) {
			return;
		}
		m_sfx[0] = bb_audio.g_LoadSound("sfx/ball" + ".mp3");
		m_sfx[1] = bb_audio.g_LoadSound("sfx/bullet" + ".mp3");
		m_sfx[2] = bb_audio.g_LoadSound("sfx/click" + ".mp3");
		m_sfx[3] = bb_audio.g_LoadSound("sfx/coin" + ".mp3");
		m_sfx[4] = bb_audio.g_LoadSound("sfx/coin1" + ".mp3");
		m_sfx[5] = bb_audio.g_LoadSound("sfx/coinshort" + ".mp3");
		m_sfx[6] = bb_audio.g_LoadSound("sfx/collide" + ".mp3");
		m_sfx[7] = bb_audio.g_LoadSound("sfx/enemyjump" + ".mp3");
		m_sfx[8] = bb_audio.g_LoadSound("sfx/ground" + ".mp3");
		m_sfx[9] = bb_audio.g_LoadSound("sfx/jump" + ".mp3");
		m_sfx[10] = bb_audio.g_LoadSound("sfx/trampoline" + ".mp3");
		m_sfx[11] = bb_audio.g_LoadSound("sfx/hit" + ".mp3");
		m_sfx[12] = bb_audio.g_LoadSound("sfx/scream" + ".mp3");
		// Each of indexes 0 to 12 is checked, and an error naming the index is reported for any
		// sound that failed to load.
		for (int t_i = 0; t_i <= 12; t_i = t_i + 1) {
			if (m_sfx[t_i] == null) {
				bb_std_lang.error("Sound " + String.valueOf(t_i) + " not loaded");
			}
		}
		String t_state = bb_app.g_LoadState();
		// With no saved state, music defaults to on (1). Otherwise the trimmed saved text must
		// parse as an integer, or parseInt throws NumberFormatException.
		if (t_state.length() == 0) {
			m_playMusic = 1;
		} else {
			m_playMusic = Integer.parseInt(t_state.trim());
		}
		m_loaded = true;
	}
	public static void m_PlayTitle()
	{
		if (m_playMusic == 0) {
			return;
		}
		bb_audio.g_PlayMusic("sfx/title" + ".mp3", 1);
	}
	public static int m_Play(int t_id)
	{
		// The id picks the effect and is also passed as the channel argument, giving each effect
		// its own channel.
		bb_audio.g_PlaySound(m_sfx[t_id], t_id, 0);
		return 0;
	}
	public static void m_StopMusic()
	{
		bb_audio.g_StopMusic();
	}
	public static void m_PlayJingle(String t_name)
	{
		bb_audio.g_PlayMusic("sfx/" + t_name + ".mp3", 0);
	}
	public static void m_PlayMusic2(int t_id)
	{
		if (m_playMusic == 0) {
			return;
		}
		bb_audio.g_PlayMusic("sfx/ingame" + String.valueOf(t_id) + ".mp3", 1);
	}
}
