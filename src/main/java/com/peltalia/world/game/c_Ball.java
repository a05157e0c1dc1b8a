/*
 * Enemy that moves under steady downward acceleration and bounces back up whenever it would pass
 * below its spawn height, playing a sound on the bounce and adding a hit box to the enemy layer
 * only while in view.
 */
package com.peltalia.world.game;

class c_Ball extends c_Enemy {
    static c_Image m_img;
    float m_startY = 0.0f;
    c_CollisionLayer m_enemyLayer = null;
    float m_dy = -10.0f;

    public final c_Ball m_Ball_new(float t_x, float t_y, c_TiledMap t_tiledMap, c_Level t_level) {
        super.m_Enemy_new(t_x, t_y, t_tiledMap, t_level);
        m_startY = t_y;
        return this;
    }

    public final c_Ball m_Ball_new2() {
        super.m_Enemy_new2();
        return this;
    }

    public final c_Image p_GetImage() {
        return c_Ball.m_img;
    }

    public final void p_Render2(float t_offsetX, float t_offsetY) {
        if (p_IsInView()) {
            super.p_Render2(t_offsetX, t_offsetY);
        }
    }

    public final void p_Update() {
        // Adds 0.2 per update as gravity, capped at plus or minus 10; from the initial -10 it
        // takes 100 updates to reach +10.
        m_dy = bb_math.g_Clamp2(m_dy + 0.2f, -10.0f, 10.0f);
        m_frame = 0.0f;
        // Frame 1 shows while the ball is less than 55 units above its start height.
        if (m_startY - m_y < 55.0f) {
            m_frame = 1.0f;
        }
        float t_newY = m_y + m_dy;
        // Bounce off the starting height
        if (t_newY > m_startY) {
            m_dy = -m_dy;
            // Reflects the overshoot: with start 100, y 95 and dy 10, dy becomes -10 and newY is
            // 95 + (-10 - 5) = 80.
            t_newY = m_y + (m_dy - (m_startY - m_y));
            if (p_IsInView()) {
                c_SSoundManager.m_Play(0);
            }
        }
        m_y = t_newY;
        if (p_IsInView()) {
            // The 40x50 box sits at offsets 60 and 65 from x and y, less half the image size.
            m_enemyLayer.p_AddBox((int) (m_x + 60.0f - ((float) (p_GetImage().p_Width() / 2))), (int) (m_y + 65.0f - ((float) (p_GetImage().p_Height() / 2))), 40, 50, null);
        }
    }
}
