/*
 * A callback that receives the int t_result of opening the store.
 */
package com.peltalia.world.game;

interface c_IOnOpenStoreComplete{
	void p_OnOpenStoreComplete(int t_result);
}
