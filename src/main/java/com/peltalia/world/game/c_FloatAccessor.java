/*
 * Reads and writes float values selected by an integer type code.
 */
package com.peltalia.world.game;

interface c_FloatAccessor extends c_Accessor
{
	void p_SetValue(int t_type,float t_val);
	float p_GetValue(int t_type);
}
