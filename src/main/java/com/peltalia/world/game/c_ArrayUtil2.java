/*
 * Builds a sizeX by sizeY grid of c_StringMap7 references; every cell starts null and must be
 * filled by the caller.
 */
package com.peltalia.world.game;

 abstract class c_ArrayUtil2  {

	public static c_StringMap7[][] m_Create2D(int sizeX, int sizeY) {
		c_StringMap7[][] temp = new c_StringMap7[sizeX][];
		for (int i = 0; i < sizeX; i++) {
			
				temp[i] = new c_StringMap7[sizeY];
				
		}
		return temp;
	}
}
