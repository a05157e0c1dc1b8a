/*
 * Declares no methods, so implementing it adds nothing but the type.
 */
package com.peltalia.world.game;

interface c_Accessor
{
}
