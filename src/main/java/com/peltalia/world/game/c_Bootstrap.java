/*
 * Callback that receives the application object to run it.
 */
package com.peltalia.world.game;

interface c_Bootstrap
{
	void p_Run(c_DefaultApplication t_app);
}
