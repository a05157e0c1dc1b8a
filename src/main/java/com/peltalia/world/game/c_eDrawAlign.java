/*
 * Empty abstract class with no members, so it can be used as a type but never instantiated.
 */
package com.peltalia.world.game;

abstract class c_eDrawAlign {
}
