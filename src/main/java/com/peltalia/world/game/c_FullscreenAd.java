/*
 * Requests a fullscreen ad; p_ShowFullscreenAd returns the outcome as a boolean.
 */
package com.peltalia.world.game;

interface c_FullscreenAd
{
	boolean p_ShowFullscreenAd();
}
