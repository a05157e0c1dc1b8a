/*
 * Marks a product as non-consumable; it adds nothing to the shared base product behaviour.
 */
package com.peltalia.world.game;

class c_PaymentProductNonConsumable extends c_PaymentProduct {
	public c_PaymentProductNonConsumable() {
	}

	public final c_PaymentProductNonConsumable m_PaymentProductNonConsumable_new() {
		super.m_PaymentProduct_new();
		return this;
	}
}
