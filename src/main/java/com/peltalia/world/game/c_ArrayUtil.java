/*
 * Builds a sizeX by sizeY int grid, allocating each row separately; every cell starts at 0.
 */
package com.peltalia.world.game;

 abstract class c_ArrayUtil  {

	public static int[][] m_Create2D(int sizeX, int sizeY) {
		int[][] temp = new int[sizeX][];
		for (int i = 0; i < sizeX; i++) {
				temp[i] = new int[sizeY];
		}
		return temp;
	}
}
