package com.peltalia.world.game;

/**
 * Draws each tile as one frame of its tileset image at truncated integer coordinates; while key
 * code 68 is down, it also writes the tile's gid 35 pixels to the right of and below the tile.
 */
class c_LevelRenderer implements c_LayerRenderer {
	@Override
	public final void p_OnRender3(int t_frame, c_Image t_tileset, float t_x, float t_y, int t_gid, int t_tileWidth, int t_tileHeight) {
		bb_graphics.g_DrawImage(t_tileset, (int)t_x, (int)t_y, t_frame);
		if (bb_input.g_KeyDown(68) != 0) {
			bb_graphics.g_DrawText(String.valueOf(t_gid),t_x + 35.0F,t_y + 35.0F,0.0F,0.0F);
		}
	}
	public final c_LevelRenderer m_LevelRenderer_new() {
		return this;
	}
}
