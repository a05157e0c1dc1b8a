/*
 * Empty type with no members.
 */
package com.peltalia.world.game;

class c_BBGameEvent {
}
