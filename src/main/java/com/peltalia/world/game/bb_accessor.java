/*
 * Declares the package-private class bb_accessor with no fields or methods.
 */
package com.peltalia.world.game;

class bb_accessor {
}
