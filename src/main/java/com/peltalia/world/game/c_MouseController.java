/*
 * Tracks touch input for a fixed number of touch indexes, refreshed once per frame by p_OnUpdate2.
 * Each update saves the previous position, reads the new one (through the virtual display when
 * set) and derives hit, down and up flags per index. Getters then report the state of the last
 * update, so position deltas, movement and double clicks all compare consecutive frames.
 */
package com.peltalia.world.game;

class c_MouseController implements c_Updateable{
	
	c_Vector2D[] m_position = new c_Vector2D[c_MouseController.m_touchIndexes];
	c_Vector2D[] m_oldPosition = new c_Vector2D[c_MouseController.m_touchIndexes];
	c_VirtualDisplay m_virtualDisplay = null;
	int m_time = 0;
	/**
	 * Must be set before any instance exists, because the field arrays are sized from it when the
	 * object is built; at 0 every array is empty.
	 */
	static int m_touchIndexes;
	boolean[] m_buttonHit = new boolean[c_MouseController.m_touchIndexes];
	/**
	 * Holds the time of the update after a hit on each index; set to 0 when the touch moves more
	 * than 10 units in one update.
	 */
	int[] m_lastHit = new int[c_MouseController.m_touchIndexes];
	boolean[] m_buttonDown = new boolean[c_MouseController.m_touchIndexes];
	boolean[] m_buttonUp = new boolean[c_MouseController.m_touchIndexes];
	
	public final c_MouseController m_MouseController_new(){
		for( int t_i = 0; t_i <= m_touchIndexes - 1; t_i = t_i + 1 ){
			this.m_position[t_i] = c_Vector2D.m_Zero();
			this.m_oldPosition[t_i] = c_Vector2D.m_Zero();
		}
		return this;
	}
	
	@Override public final void p_OnUpdate2( float t_updateRate ){
		this.m_time = bb_app.g_Millisecs();
		
		
		for( int t_i = 0; t_i <= m_touchIndexes - 1; t_i = t_i + 1 ){
			if( this.m_buttonHit[t_i] ){
				this.m_lastHit[t_i] = this.m_time;
			}
			// The old position is saved before new input is read, so p_GetDX, p_GetDY and
			// p_HasMoved compare this frame with the last.
			this.m_oldPosition[t_i].m_x = this.m_position[t_i].m_x;
			this.m_oldPosition[t_i].m_y = this.m_position[t_i].m_y;
			float t_tx = bb_input.g_TouchX( t_i );
			float t_ty = bb_input.g_TouchY( t_i );
			int t_touchDown = bb_input.g_TouchDown( t_i );
			// A hit is the first update where the touch reads as down after one where it did not;
			// the hit tests for nonzero while down tests for positive.
			boolean t_tHit = !this.m_buttonDown[t_i] && t_touchDown != 0;
			boolean t_tDown = t_touchDown > 0;
			if( this.m_virtualDisplay != null ){
				this.m_position[t_i].m_x = this.m_virtualDisplay.p_TranslateX( t_tx );
				this.m_position[t_i].m_y = this.m_virtualDisplay.p_TranslateY( t_ty );
			}else{
				this.m_position[t_i].m_x = t_tx;
				this.m_position[t_i].m_y = t_ty;
			}
			// a touch that moved too far does not count towards a double click
			float t_distance = c_Vector2D.m_Distance( this.m_position[t_i], this.m_oldPosition[t_i] );
			if( t_distance > 10.0f ){
				this.m_lastHit[t_i] = 0;
			}
			this.m_buttonHit[t_i] = t_tHit;
			boolean t_up = false;
			// Up is true only in the single update where a touch that was down is released.
			if( this.m_buttonDown[t_i] ){
				t_up = !t_tDown;
			}
			if( t_up ){
				this.m_buttonUp[t_i] = true;
			}else{
				this.m_buttonUp[t_i] = false;
			}
			this.m_buttonDown[t_i] = t_tDown;
		}
	}
	
	public final int p_GetX( int t_i ){
		return (int)(this.m_position[t_i].m_x);
	}
	
	public final int p_GetY( int t_i ){
		return (int)(this.m_position[t_i].m_y);
	}
	
	public final float p_GetDX( int t_i ){
		return this.m_position[t_i].m_x - this.m_oldPosition[t_i].m_x;
	}
	
	public final float p_GetDY( int t_i ){
		return this.m_position[t_i].m_y - this.m_oldPosition[t_i].m_y;
	}
	
	public final boolean p_TouchHit( int t_i ){
		return m_buttonHit[t_i];
	}
	
	public final boolean p_TouchDown( int t_i ){
		return m_buttonDown[t_i];
	}
	
	/**
	 * True for a new hit when the previous hit time is earlier than this frame and less than 250
	 * ms old; e.g. a hit stamps 1016 on the next frame, and a second hit at 1200 passes since
	 * 1016+250 > 1200.
	 */
	public final boolean p_DblClick( int t_i ){
		if( !this.p_TouchHit( t_i ) ){
			return false;
		}
		if( this.m_time > this.m_lastHit[t_i] && this.m_lastHit[t_i] + 250 > bb_app.g_Millisecs() ){
			return true;
		}
		return false;
	}
	
	/**
	 * Any change in position since the last update, however small, counts as movement.
	 */
	public final boolean p_HasMoved( int t_i ){
		float t_distance = c_Vector2D.m_Distance( this.m_oldPosition[t_i], this.m_position[t_i] );
		return t_distance > 0.0f;
	}
	
	public final boolean p_TouchUp( int t_i ){
		return m_buttonUp[t_i];
	}
}
