/*
 * Holds a glyph's drawing offset, drawing size and drawing width; c_BitMapChar negates the offset
 * to set its image handle.
 */
package com.peltalia.world.game;

class c_BitMapCharMetrics {
    c_DrawingPoint m_drawingOffset = new c_DrawingPoint().m_DrawingPoint_new();
    c_DrawingPoint m_drawingSize = new c_DrawingPoint().m_DrawingPoint_new();
    float m_drawingWidth = 0.0f;

    public final c_BitMapCharMetrics m_BitMapCharMetrics_new() {
        return this;
    }
}
