/*
 * Glyph of a bitmap font, holding its packed-sheet index, position and size plus drawing metrics,
 * with its image loaded lazily from a resource name.
 */
package com.peltalia.world.game;

class c_BitMapChar {
    int m_packedFontIndex = 0;
    c_DrawingPoint m_packedPosition = new c_DrawingPoint().m_DrawingPoint_new();
    c_DrawingPoint m_packedSize = new c_DrawingPoint().m_DrawingPoint_new();
    c_BitMapCharMetrics m_drawingMetrics = new c_BitMapCharMetrics().m_BitMapCharMetrics_new();
    c_Image m_image = null;
    String m_imageResourceName = "";
    String m_imageResourceNameBackup = "";

    public final c_BitMapChar m_BitMapChar_new() {
        return this;
    }

    public final int p_SetImageResourceName(String t_resourceName) {
        m_imageResourceName = t_resourceName;
        return 0;
    }

    public final boolean p_CharImageLoaded() {
        // Counts as loaded when an image exists or no resource name is pending, so an empty name
        // never triggers a load.
        return m_image != null || m_imageResourceName.compareTo("") == 0;
    }

    public final int p_LoadCharImage() {
        if (!p_CharImageLoaded()) {
            m_image = bb_graphics.g_LoadImage(m_imageResourceName, 1, c_Image.m_DefaultFlags);
            // Negating the drawing offset sets the handle so drawing at a point applies the
            // glyph's offset.
            m_image.p_SetHandle(-m_drawingMetrics.m_drawingOffset.m_x, -m_drawingMetrics.m_drawingOffset.m_y);
            m_imageResourceNameBackup = m_imageResourceName;
            // Clearing the name marks the load done; the backup keeps the name that was loaded.
            m_imageResourceName = "";
        }
        return 0;
    }
}
