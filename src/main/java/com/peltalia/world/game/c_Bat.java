/*
 * Enemy that stays in place, animates between two frames and, while in view, fires a c_Bullet from
 * its image centre at the player's image centre about every 180 updates. Frame 0 registers one
 * collision box with the enemy layer; frame 1 adds a second, wider box. Both boxes name the bat as
 * owner.
 */
package com.peltalia.world.game;

class c_Bat extends c_Enemy {
    static c_Image m_img;
    c_Rect2[] m_collisionRect = new c_Rect2[2];
    c_Player m_player = null;
    int m_timer = 0;
    c_CollisionLayer m_enemyLayer = null;

    public final c_Bat m_Bat_new(float t_x, float t_y, c_TiledMap t_tiledMap, c_Level t_level) {
        super.m_Enemy_new(t_x, t_y, t_tiledMap, t_level);
        // Shifts x so the image centre lands 35 units right of the spawn x; for a 70-wide image
        // the shift is 0.
        m_x += (float) (35 - (c_Bat.m_img.p_Width() / 2));
        // Box offsets are relative to the bat's x and y; index 0 is 23x59, index 1 is 162x36.
        m_collisionRect[0] = new c_Rect2().m_Rect_new(80, 11, 23, 59);
        m_collisionRect[1] = new c_Rect2().m_Rect_new(13, 7, 162, 36);
        m_player = t_level.m_player;
        // A random starting count between 0 and 180 offsets the first shot: starting at 100, the
        // bat fires after 81 more in-view updates.
        m_timer = (int) bb_random.g_Rnd2(0.0f, 180.0f);
        return this;
    }

    public final c_Bat m_Bat_new2() {
        super.m_Enemy_new2();
        return this;
    }

    public final c_Image p_GetImage() {
        return c_Bat.m_img;
    }

    public final void p_Render2(float t_offsetX, float t_offsetY) {
        if (p_IsInView()) {
            bb_graphics.g_DrawImage(p_GetImage(), m_x - t_offsetX, m_y - t_offsetY, (int) m_frame);
        }
    }

    public final void p_Update() {
        // Timer and animation stop advancing while the bat is out of view.
        if (p_IsInView()) {
            m_timer++;
            if (m_timer > 180) {
                c_Bullet.m_Init(m_x + ((float) (c_Bat.m_img.p_Width() / 2)), m_y + ((float) (c_Bat.m_img.p_Height() / 2)), m_player.m_x + ((float) (m_player.m_img.p_Width() / 2)), m_player.m_y + ((float) (m_player.m_img.p_Height() / 2)), m_tiledMap, m_level);
                m_timer = 0;
            }
            // At 0.01 per update each frame lasts 100 updates and the two-frame cycle takes 200.
            m_frame += 0.01f;
            if (m_frame >= 2.0f) {
                m_frame -= 2.0f;
            }
            m_enemyLayer.p_AddBox((int) (m_x + ((float) m_collisionRect[0].m_x)), (int) (m_y + ((float) m_collisionRect[0].m_y)), m_collisionRect[0].m_w, m_collisionRect[0].m_h, this);
            // The second box is added only during frame 1.
            if ((int) m_frame == 1) {
                m_enemyLayer.p_AddBox((int) (m_x + ((float) m_collisionRect[1].m_x)), (int) (m_y + ((float) m_collisionRect[1].m_y)), m_collisionRect[1].m_w, m_collisionRect[1].m_h, this);
            }
        }
    }
}
