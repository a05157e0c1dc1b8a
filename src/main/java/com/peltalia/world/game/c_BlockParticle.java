/*
 * A debris particle spawned within 30 pixels of a point, thrown up and sideways at random speed,
 * pulled down by its own acceleration, spinning and fading until alpha stops at zero.
 */
package com.peltalia.world.game;

class c_BlockParticle
{
	float m_x;
	float m_y;
	float m_alpha;
	float m_alphaChange;
	float m_acc;
	float m_dx;
	float m_dy;
	float m_rotChange;
	float m_rot;
	float m_size;
	public c_BlockParticle(){
		m_x=0.0f;
		m_y=0.0f;
		m_alpha=0.0f;
		m_alphaChange=0.0f;
		m_acc=0.0f;
		m_dx=0.0f;
		m_dy=0.0f;
		m_rotChange=0.0f;
		m_rot=0.0f;
		m_size=0.0f;
	}
	public final c_BlockParticle m_BlockParticle_new(float t_x,float t_y){
		m_x=t_x+bb_random.g_Rnd2(-30.0f,30.0f);
		m_y=t_y+bb_random.g_Rnd2(-30.0f,30.0f);
		m_alpha=1.0f;
		m_alphaChange=-bb_random.g_Rnd2(0.01f,0.1f);
		m_acc=bb_random.g_Rnd2(0.1f,0.4f);
		m_dx=bb_random.g_Rnd2(2.0f,6.0f);
		if(bb_random.g_Rnd2(0.0f,1.0f)>0.5f){
			m_dx=-m_dx;
		}
		m_dy=-bb_random.g_Rnd2(2.0f,6.0f);
		m_rotChange=bb_random.g_Rnd2(-2.0f,2.0f);
		m_rot=bb_random.g_Rnd2(-360.0f,360.0f);
		m_size=bb_random.g_Rnd2(0.2f,0.4f);
		return this;
	}
	public final c_BlockParticle m_BlockParticle_new2(){
		return this;
	}
	public final void p_Update(){
		// Position moves by the old vertical speed before acceleration is added.
		m_x+=m_dx;
		m_y+=m_dy;
		m_dy+=m_acc;
		m_rot+=m_rotChange;
		m_alpha+=m_alphaChange;
		if(m_alpha<=0.0f){
			m_alpha=0.0f;
		}
	}
}
