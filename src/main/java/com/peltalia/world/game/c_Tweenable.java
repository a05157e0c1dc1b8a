/*
 * Names the objects a tween value can drive; get and set by type come from c_FloatAccessor.
 */
package com.peltalia.world.game;

interface c_Tweenable extends c_FloatAccessor{
}
