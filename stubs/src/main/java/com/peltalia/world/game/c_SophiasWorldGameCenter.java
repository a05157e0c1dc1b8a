// Stand-in for the leaderboard sign-in service; never signed in, it only prints what it is asked.
package com.peltalia.world.game;

class c_SophiasWorldGameCenter{
	static c_SophiasWorldGameCenter m_instance;

	public static c_SophiasWorldGameCenter m_GetInstance(){
		if(m_instance==null){
			m_instance=new c_SophiasWorldGameCenter();
		}
		return m_instance;
	}
	public final void p_Init(){
		bb_std_lang.print("GameCenter Init");
	}
	public final void p_ReportScore(String t_leaderboard,int t_score){
		bb_std_lang.print("GameCenter ReportScore "+t_leaderboard+" "+String.valueOf(t_score));
	}
	public final void p_ShowLeaderboard(String t_leaderboard){
		bb_std_lang.print("GameCenter ShowLeaderboard "+t_leaderboard);
	}
}
