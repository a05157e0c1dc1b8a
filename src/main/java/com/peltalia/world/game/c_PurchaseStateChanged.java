/*
 * Callback interface that is told which payment product's purchase state changed.
 */
package com.peltalia.world.game;

interface c_PurchaseStateChanged
{
	void p_OnPurchaseStateChanged(c_PaymentProduct t_product);
}
