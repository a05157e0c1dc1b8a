/*
 * Contract every ad provider meets: initialise, and hide its ads on request.
 */
package com.peltalia.world.game;

interface c_AdProvider{
	void p_HideAds();
	void p_Init();
}
