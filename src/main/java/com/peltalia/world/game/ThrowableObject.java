package com.peltalia.world.game;

/**
 * Base of the game's own exceptions. Unchecked, so bodies that throw it need not declare it.
 */
abstract class ThrowableObject extends RuntimeException{
}
