/*
 * Declares no members; implementers share only the type.
 */
package com.peltalia.world.game;

interface c_Font
{
}
