/*
 * Holds a message string that p_ToString returns unchanged; empty by default.
 */
package com.peltalia.world.game;

class c_Exception extends ThrowableObject
{
	String m_message = "";
	public final String p_ToString()
	{
		return m_message;
	}
}
