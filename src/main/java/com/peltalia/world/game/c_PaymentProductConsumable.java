/*
 * Marks a product as consumable; it adds nothing to the base product's behaviour.
 */
package com.peltalia.world.game;

class c_PaymentProductConsumable extends c_PaymentProduct {
	public c_PaymentProductConsumable() {
	}

	public final c_PaymentProductConsumable m_PaymentProductConsumable_new() {
		super.m_PaymentProduct_new();
		return this;
	}
}
