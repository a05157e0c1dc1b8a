/*
 * Contract for anything that can test whether a point lies inside it.
 */
package com.peltalia.world.game;

interface c_Shape
{
	boolean p_IsPointInside(float t_x,float t_y);
}
