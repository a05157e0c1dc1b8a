/*
 * A callback given the loaded c_Image, its path and the reporting c_AsyncImageLoader.
 */
package com.peltalia.world.game;

interface c_IOnLoadImageComplete
{
	void p_OnLoadImageComplete(c_Image t_image,String t_path,c_AsyncImageLoader t_source);
}
