/*
 * Store backend used by products and the payment service, addressed by native product ids.
 */
package com.peltalia.world.game;

interface c_PaymentProvider {
	void p_Init();

	boolean p_IsProcessing();

	boolean p_IsPurchased2(String t_id);

	void p_Purchase2(String t_id);
}
