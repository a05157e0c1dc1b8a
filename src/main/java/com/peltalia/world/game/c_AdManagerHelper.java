/*
 * Picks a fullscreen-capable provider at random in proportion to its weight, in two passes over
 * the map. The first sums the weights of providers that are fullscreen ads and the second
 * subtracts each weight from a draw between 0 and that sum until it falls below zero. With weights
 * A=1 and B=3 and a draw of 2.5, A leaves 1.5 and B leaves -1.5, so B is chosen; null comes back
 * when no provider qualifies.
 */
package com.peltalia.world.game;

abstract class  c_AdManagerHelper{
	
	public static c_FullscreenAd m_GetRandomProvider(c_StringMap5 providers, c_StringMap6 weights){	
		c_NodeEnumerator6 e;
		float weight;		
		float sumweight = 0;
		c_AdProvider value=null;
		
		e = providers.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_Node21 s = e.p_NextObject();
			if (bb_std_lang.as(c_FullscreenAd.class, s.p_Value()) == null) continue;
			
			weight = weights.p_Get(s.p_Key());
			sumweight += weight;
			bb_std_lang.print("sumweight:  "+sumweight);
		}
		
		
		float random = bb_random.g_Rnd2(0.0f, sumweight);
		bb_std_lang.print("random: "+random);
		
		e=providers.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_Node21 s = e.p_NextObject();
			if (bb_std_lang.as(c_FullscreenAd.class, s.p_Value()) == null) continue;
			weight = weights.p_Get(s.p_Key());
			random -= weight;
			//if the random number, which subtracts the values are <0 (passed || ==0) then we take currect map key/value
			if (random < 0) {
				value=s.p_Value();
				break;
			}
		}
		return bb_std_lang.as(c_FullscreenAd.class, value);
	}
	
	
}
