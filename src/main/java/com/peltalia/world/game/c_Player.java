/*
 * Runs one player character in a level each frame: p_OnUpdate applies gravity, reads keyboard and
 * touch input into move and jump flags, resolves vertical and then horizontal movement against the
 * level's collision layers, and checks enemies, hazards and the tile under the player's centre.
 * m_state links these steps: 0 is set on landing, stopping or respawn, 1 while moving on the
 * ground, 2 when jumping or airborne, and 3 after p_Die. Vertical motion is m_velocityY minus
 * m_jumpVelo. m_playerBox, offset 18 and 40 pixels into the sprite, is moved before every
 * collision query. On death the player falls away, a life is spent, and p_Restart respawns at the
 * tile held in m_restart.
 */
package com.peltalia.world.game;

class c_Player extends c_GameObject implements c_IUpdateable{
	c_Rect2 m_playerBox=null;
	c_Vector2D2 m_restart=null;
	int m_lives=3;
	float m_accelerationAcc=0.45f;
	float m_accelerationMomentum=0.7f;
	static float m_WALK_ANIMSPEED;
	static float m_JUMP_ANIMSPEED;
	static int m_JUMP_FRAME;
	static float m_SPEED;
	/**
	 * Loads the collision box, animation and physics values from c_Config, overriding the field
	 * defaults. The speed and frame values are static, so each new player rewrites them for every
	 * instance.
	 */
	public final c_Player m_Player_new(){
		super.m_GameObject_new();
		m_playerBox=(new c_Rect2()).m_Rect_new(c_Config.m_Get().p_GetValueAsInt("playerCollisionBox","x"),c_Config.m_Get().p_GetValueAsInt("playerCollisionBox","y"),c_Config.m_Get().p_GetValueAsInt("playerCollisionBox","width"),c_Config.m_Get().p_GetValueAsInt("playerCollisionBox","height"));
		// Default respawn tile, column 0 and row 9, in tile units rather than pixels.
		m_restart=(new c_Vector2D2()).m_Vector2D_new(0.0f,9.0f);
		m_WALK_ANIMSPEED=c_Config.m_Get().p_GetValueAsFloat("playerSprite","walkAnimSpeed");
		m_JUMP_ANIMSPEED=c_Config.m_Get().p_GetValueAsFloat("playerSprite","jumpAnimSpeed");
		m_JUMP_FRAME=c_Config.m_Get().p_GetValueAsInt("playerSprite","jumpFrame");
		m_lives=c_Config.m_Get().p_GetValueAsInt("playerSprite","livesAtStart");
		m_accelerationAcc=c_Config.m_Get().p_GetValueAsFloat("playerPhysics","acceleration");
		m_accelerationMomentum=c_Config.m_Get().p_GetValueAsFloat("playerPhysics","accelerationMomentum");
		m_SPEED=c_Config.m_Get().p_GetValueAsFloat("playerPhysics","maxSpeed");
		m_acc=c_Config.m_Get().p_GetValueAsFloat("playerPhysics","gravity");
		m_maxVeloY=c_Config.m_Get().p_GetValueAsFloat("playerPhysics","maxVelocityY");
		return this;
	}
	c_Level m_level=null;
	c_Image m_img=null;
	float m_x=0.0f;
	float m_y=200.0f;
	float m_dyingValue=0.0f;
	int m_direction=1;
	float m_velocityY=0.0f;
	static float m_maxVeloY;
	float m_acc=0.3f;
	float m_jumpVelo=0.0f;
	float m_accelerationX=0.0f;
	/**
	 * Converts the restart tile to pixels, centring the sprite on the tile horizontally and
	 * standing its bottom on the tile's lower edge. With 32-pixel tiles and a 48x64 image, tile
	 * (5,9) gives x=160-24+16=152 and y=10*32-64=256. Also clears all motion. m_level and m_img
	 * must be set first.
	 */
	public final void p_Restart(){
		m_x=m_restart.m_x*(float)m_level.m_map.m_tileWidth-(float)(m_img.p_Width()/2)+(float)(m_level.m_map.m_tileWidth/2);
		m_y=(m_restart.m_y+1.0f)*(float)m_level.m_map.m_tileHeight-(float)m_img.p_Height();
		m_dyingValue=0.0f;
		m_direction=1;
		m_velocityY=0.0f;
		m_jumpVelo=0.0f;
		m_accelerationX=0.0f;
	}
	c_Image m_controls=null;
	int m_coins=0;
	/**
	 * Draws the three touch controls in a 1024x768 or 1536x1152 virtual space scaled to the
	 * display. It also recomputes the hit rectangles m_leftR, m_rightR and m_upR in display
	 * pixels, and p_ReadInputs tests touches against these. A control that is held is drawn
	 * opaque; the others are drawn at 0.2 alpha.
	 */
	public final void p_DrawControls(){
		bb_graphics.g_PushMatrix();
		float t_realWidth=c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth;
		float t_realHeight=c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight;
		float t_virtualWidth=0.0f;
		float t_virtualHeight=0.0f;
		if(t_realWidth>=2048.0f){
			t_virtualWidth=1536.0f;
			t_virtualHeight=1152.0f;
		}
		else{
			t_virtualWidth=1024.0f;
			t_virtualHeight=768.0f;
		}
		// At a 1024x768 display the scale is 1, so the left rectangle spans x 0 to 175 and, with
		// posY 668, y 418 to 918.
		bb_graphics.g_Scale(t_realWidth/t_virtualWidth,t_realHeight/t_virtualHeight);
		float t_posX=100.0f;
		float t_posY=t_virtualHeight-100.0f;
		if(m_leftDown){
			bb_graphics.g_SetAlpha(1.0f);
		}
		else{
			bb_graphics.g_SetAlpha(0.2f);
		}
		bb_graphics.g_DrawImage(m_controls,t_posX-10.0f,t_posY,0);
		m_leftR.m_w=(int)(175.0f*t_realWidth/t_virtualWidth);
		m_leftR.m_h=(int)(500.0f*t_realHeight/t_virtualHeight);
		m_leftR.m_x=(int)(0.0f*t_realWidth/t_virtualWidth);
		m_leftR.m_y=(int)(t_realHeight*t_posY/t_virtualHeight-(float)(m_leftR.m_h/2));
		t_posX=t_posX+160.0f;
		if(m_rightDown){
			bb_graphics.g_SetAlpha(1.0f);
		}
		else{
			bb_graphics.g_SetAlpha(0.2f);
		}
		// A negative x scale mirrors the same image horizontally.
		bb_graphics.g_DrawImage2(m_controls,t_posX,t_posY,0.0f,-1.0f,1.0f,0);
		m_rightR.m_w=(int)(t_realWidth*300.0f/t_virtualWidth);
		m_rightR.m_h=(int)(t_realHeight*500.0f/t_virtualHeight);
		m_rightR.m_x=(int)(175.0f*t_realWidth/t_virtualWidth);
		m_rightR.m_y=(int)(t_realHeight*t_posY/t_virtualHeight-(float)(m_rightR.m_h/2));
		t_posX=t_virtualWidth-100.0f;
		if(m_upDown){
			bb_graphics.g_SetAlpha(1.0f);
		}
		else{
			bb_graphics.g_SetAlpha(0.2f);
		}
		// The same image rotated by -90 degrees marks the jump control.
		bb_graphics.g_DrawImage2(m_controls,t_posX,t_posY,-90.0f,1.0f,1.0f,0);
		m_upR.m_w=(int)(t_realWidth*300.0f/t_virtualWidth);
		m_upR.m_h=(int)(t_realHeight*500.0f/t_virtualHeight);
		m_upR.m_x=(int)(((t_virtualWidth-300.0f)*t_realWidth)/t_virtualWidth);
		m_upR.m_y=(int)(t_realHeight*t_posY/t_virtualHeight-(float)(m_upR.m_h/2));
		// Alpha is reset after popping so later drawing is not faded.
		bb_graphics.g_PopMatrix();
		bb_graphics.g_SetAlpha(1.0f);
	}
	/**
	 * Gravity m_acc is added only once the jump impulse has decayed below 2, and downward speed is
	 * then capped at m_maxVeloY.
	 */
	public final void p_UpdatePhysics(){
		if(m_jumpVelo<2.0f){
			m_velocityY+=m_acc;
		}
		if(m_velocityY>m_maxVeloY){
			m_velocityY=m_maxVeloY;
		}
	}
	c_Rect2 m_leftR=(new c_Rect2()).m_Rect_new(0,0,0,0);
	boolean m_rightDown=false;
	c_Rect2 m_rightR=(new c_Rect2()).m_Rect_new(0,0,0,0);
	/**
	 * Checks touch slots 0 to 15 and returns true as soon as a held touch's 6x6 box, centred on
	 * its virtual position, overlaps the rectangle.
	 */
	public final boolean p_IsTouchDown(c_Rect2 t_rect){
		for(int t_i=0;t_i<=15;t_i=t_i+1){
			if(bb_input.g_TouchDown(t_i)!=0){
				if(c_Collision.m_IntersectRect((float)(t_rect.m_x),(float)(t_rect.m_y),(float)(t_rect.m_w),(float)(t_rect.m_h),(float)(c_Application.m_GetInstance().p_VirtualMouseX(t_i))-3.0f,(float)(c_Application.m_GetInstance().p_VirtualMouseY(t_i))-3.0f,6.0f,6.0f)){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Same test as p_IsTouchDown, but for touches reported as hits.
	 */
	public final boolean p_IsTouchHit(c_Rect2 t_rect){
		for(int t_i=0;t_i<=15;t_i=t_i+1){
			if(bb_input.g_TouchHit(t_i)!=0){
				if(c_Collision.m_IntersectRect((float)(t_rect.m_x),(float)(t_rect.m_y),(float)(t_rect.m_w),(float)(t_rect.m_h),(float)(c_Application.m_GetInstance().p_VirtualMouseX(t_i))-3.0f,(float)(c_Application.m_GetInstance().p_VirtualMouseY(t_i))-3.0f,6.0f,6.0f)){
					return true;
				}
			}
		}
		return false;
	}
	boolean m_moveLeftOrRight=false;
	boolean m_upHit=false;
	boolean m_keyUpHit=false;
	int m_state=0;
	/**
	 * Combines keys and touch rectangles into movement flags, and drops right when both directions
	 * are held, so left wins. A jump starts only on a fresh up press (m_keyUpHit) while in state 0
	 * or 1: m_jumpVelo becomes 16, then shrinks by 0.94 each frame the button stays held or by
	 * 0.75 once it is released, so holding longer jumps higher.
	 */
	public final void p_ReadInputs(){
		m_moveLeftOrRight=false;
		m_rightDown=p_IsTouchDown(m_rightR) || bb_input.g_KeyDown(39)!=0;
		m_leftDown=bb_input.g_KeyDown(37)!=0 || p_IsTouchDown(m_leftR);
		m_upDown=bb_input.g_KeyDown(79)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_KeyDown(38)!=0 || p_IsTouchDown(m_upR);
		m_upHit=p_IsTouchHit(m_upR) || bb_input.g_KeyHit(38)!=0 || bb_input.g_KeyHit(79)!=0 || bb_input.g_KeyHit(65)!=0;
		if(m_leftDown && m_rightDown){
			m_rightDown=false;
		}
		if(m_rightDown){
			if(m_state==0){
				m_state=1;
			}
			m_direction=1;
			m_moveLeftOrRight=true;
		}
		else{
			if(m_leftDown){
				if(m_state==0){
					m_state=1;
				}
				m_direction=-1;
				m_moveLeftOrRight=true;
			}
		}
		if(m_upHit){
			m_keyUpHit=true;
		}
		// Releasing the button cancels a pending press so that it cannot trigger a jump later.
		if(!m_upDown){
			m_keyUpHit=false;
		}
		if(m_upDown){
			if(m_state==1 || m_state==0){
				if(m_keyUpHit){
					m_state=2;
					m_jumpVelo=16.0f;
					m_keyUpHit=false;
					c_SSoundManager.m_Play(9);
				}
			}
			else{
				if(m_state==2){
					m_jumpVelo=m_jumpVelo*0.94f;
				}
			}
		}
		else{
			if(!m_upDown){
				m_jumpVelo=m_jumpVelo*0.75f;
			}
		}
	}
	float m_frame=0.0f;
	c_Rect2 m_upR=(new c_Rect2()).m_Rect_new(0,0,0,0);
	boolean m_leftDown=false;
	boolean m_upDown=false;
	static c_PaymentProductNonConsumable m_iap_unlimitedlives;
	/**
	 * Predicted y for this frame, from downward speed minus the jump impulse: y=100, velocityY 3
	 * and jumpVelo 16 give 87.
	 */
	public final float p_GetNextY(){
		return m_y+m_velocityY-m_jumpVelo;
	}
	/**
	 * Enters state 3 only once, with an upward kick of 10 and a sound; repeat calls keep the
	 * existing fall.
	 */
	public final void p_Die(){
		if(m_state!=3){
			m_state=3;
			m_velocityY=-10.0f;
			c_SSoundManager.m_Play(12);
		}
		TheGame.theGame.fullScreen();
	}
	boolean m_hitOnGround=true;
	/**
	 * Ground, trampoline and hazard checks run only while floor(jumpVelo) is 0, that is, while the
	 * impulse is under 1. The state is set to 2 first and goes back to 0 only on landing. The
	 * ground probe is one pixel taller than the box so that ground directly below is detected.
	 */
	public final void p_CheckYMovement(){
		float t_nextY=p_GetNextY();
		m_playerBox.m_x=(int)(m_x+18.0f);
		m_playerBox.m_y=(int)(t_nextY+40.0f);
		if((float)Math.floor((double)(m_jumpVelo))==0.0f){
			m_state=2;
			c_List26 t_groundIntersections=m_level.m_groundLayer.p_IntersectAllRects(m_playerBox.m_x+1,m_playerBox.m_y+1,m_playerBox.m_w-2,m_playerBox.m_h+1);
			if(t_groundIntersections.p_Count()==0){
				m_hitOnGround=false;
			}
			c_Enumerator17 t_=t_groundIntersections.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_CollisionObject t_collide=t_.p_NextObject();
				if(t_collide!=null){
					// Skips tiles whose top is above the player's current bottom, so only tiles
					// reached from above count.
					if((int)(m_y+(float)(m_img.p_Height()))>t_collide.m_rect.m_y){
						continue;
					}
					m_state=0;
					// Snaps the sprite so that its bottom sits on the tile top.
					t_nextY=(float)(t_collide.m_rect.m_y-m_img.p_Height());
					m_velocityY=0.0f;
					if(!m_hitOnGround){
						c_SSoundManager.m_Play(8);
						m_hitOnGround=true;
					}
					break;
				}
			}
			// A second pass notifies each fading block stood on from above, even when the landing
			// loop broke early.
			t_=t_groundIntersections.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_CollisionObject t_collide2=t_.p_NextObject();
				if(bb_std_lang.as(c_FadingBlock.class,t_collide2.m_object)!=null){
					if((int)(m_y+(float)(m_img.p_Height()))>t_collide2.m_rect.m_y){
						continue;
					}
					bb_std_lang.as(c_FadingBlock.class,t_collide2.m_object).p_OnPlayerStandingOnIt();
				}
			}
			c_List26 t_trampolineIntersections=m_level.m_trampolineLayer.p_IntersectAllRects(m_playerBox.m_x,m_playerBox.m_y,m_playerBox.m_w,m_playerBox.m_h+1);
			t_=t_trampolineIntersections.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_CollisionObject t_collide3=t_.p_NextObject();
				if(t_collide3!=null){
					if((int)(m_y+(float)(m_img.p_Height()))>t_collide3.m_rect.m_y){
						continue;
					}
					if(t_collide3.m_object==null){
						c_SpecialTile t_t=m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel)).p_GetSpecialTile(t_collide3.m_rect.m_x/m_level.m_map.m_tileWidth,t_collide3.m_rect.m_y/m_level.m_map.m_tileHeight);
						if(bb_std_lang.as(c_Trampoline.class,t_t)!=null){
							bb_std_lang.as(c_Trampoline.class,t_t).p_OnJump();
						}
					}
					else{
						if(bb_std_lang.as(c_Trampoline.class,t_collide3.m_object)!=null){
							bb_std_lang.as(c_Trampoline.class,t_collide3.m_object).p_OnJump();
						}
					}
					m_frame=(float)(m_JUMP_FRAME);
					m_state=2;
					t_nextY=(float)(t_collide3.m_rect.m_y-m_img.p_Height());
					m_jumpVelo=3.7f;
					// The bounce reverses and damps the fall but is at least 3 upward: falling at
					// 10 gives -9, and falling at 2 gives -3.
					m_velocityY=bb_math.g_Min2(-m_velocityY*0.9f,-3.0f);
					break;
				}
			}
			c_CollisionObject t_t2=m_level.m_badPlatforms.p_IntersectRect(m_playerBox.m_x+1,m_playerBox.m_y+1,m_playerBox.m_w-2,m_playerBox.m_h-2);
			if(t_t2!=null){
				// A bad platform kills only when touched from above.
				if((int)(m_y+(float)(m_img.p_Height()))<=t_t2.m_rect.m_y){
					p_Die();
				}
			}
		}
		// A negative value means moving up, and only then are blocks tested against the head.
		int t_velo=(int)(m_velocityY-m_jumpVelo);
		m_playerBox.m_x=(int)(m_x+18.0f);
		m_playerBox.m_y=(int)(40.0f+t_nextY);
		if(t_velo<0){
			// A head hit cancels the jump and keeps the old y.
			if(m_level.m_blockLayer.p_IntersectRect(m_playerBox.m_x+1,m_playerBox.m_y+1,m_playerBox.m_w-2,m_playerBox.m_h-2)!=null){
				m_jumpVelo=0.0f;
				m_velocityY=0.0f;
				t_nextY=m_y;
				c_SSoundManager.m_Play(6);
			}
			c_List26 t_blocks=m_level.m_blockLayer.p_IntersectAllRects(m_playerBox.m_x+1,m_playerBox.m_y+1,m_playerBox.m_w-2,m_playerBox.m_h-2);
			c_Enumerator17 t_2=t_blocks.p_ObjectEnumerator();
			// At most one special block reacts per frame, because the loop breaks after the first
			// coin, drop or destroyable block.
			while(t_2.p_HasNext()){
				c_CollisionObject t_collide4=t_2.p_NextObject();
				c_SpecialTile t_t3=m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel)).p_GetSpecialTile(t_collide4.m_rect.m_x/m_level.m_map.m_tileWidth,t_collide4.m_rect.m_y/m_level.m_map.m_tileHeight);
				if(bb_std_lang.as(c_CoinBlock.class,t_t3)!=null){
					bb_std_lang.as(c_CoinBlock.class,t_t3).p_Collect();
					break;
				}
				else{
					if(bb_std_lang.as(c_DropBlock.class,t_t3)!=null){
						bb_std_lang.as(c_DropBlock.class,t_t3).p_DestroyIt();
						break;
					}
					else{
						if(bb_std_lang.as(c_DestroyableBlock.class,t_t3)!=null){
							bb_std_lang.as(c_DestroyableBlock.class,t_t3).p_DestroyIt();
							break;
						}
					}
				}
			}
		}
		m_y=t_nextY;
	}
	/**
	 * Treats m_accelerationX as horizontal speed, clamped to ±m_SPEED before this frame's change.
	 * With no input, a speed under 0.05 is zeroed and the speed is scaled by
	 * m_accelerationMomentum, so 2 with 0.7 gives 1.4 and then 0.98. With input, the speed grows
	 * by m_accelerationAcc in m_direction. A block in the way leaves x unchanged and stops the
	 * speed.
	 */
	public final void p_CheckXMovement(){
		if(m_accelerationX>m_SPEED){
			m_accelerationX=m_SPEED;
		}
		if(m_accelerationX<-m_SPEED){
			m_accelerationX=-m_SPEED;
		}
		float t_nextX=m_x;
		if(!m_moveLeftOrRight){
			if(m_state==1){
				m_state=0;
			}
			if(m_accelerationX<0.05f && m_accelerationX>-0.05f){
				m_accelerationX=0.0f;
			}
			m_accelerationX=m_accelerationX*m_accelerationMomentum;
			t_nextX=t_nextX+m_accelerationX;
		}
		else{
			m_accelerationX=m_accelerationX+(float)(m_direction)*m_accelerationAcc;
			t_nextX=t_nextX+m_accelerationX;
		}
		m_playerBox.m_x=(int)(18.0f+t_nextX);
		m_playerBox.m_y=(int)(m_y+40.0f);
		c_CollisionObject t_intersectingTile=m_level.m_blockLayer.p_IntersectRect(m_playerBox.m_x+1,m_playerBox.m_y+1,m_playerBox.m_w-2,m_playerBox.m_h-2);
		if(t_intersectingTile!=null){
			if(m_accelerationX>0.0f){
				if(m_accelerationX==0.0f && m_state==0){
					t_nextX=t_nextX-(float)(((m_playerBox.m_x+m_playerBox.m_w)-t_intersectingTile.m_rect.m_x));
				}
				else{
					t_nextX=m_x;
				}
				m_accelerationX=0.0f;
			}
			else{
				if(m_accelerationX<0.0f){
					if(m_accelerationX==0.0f && m_state==0){
						t_nextX=t_nextX+(float)(((t_intersectingTile.m_rect.m_x+t_intersectingTile.m_rect.m_w)-m_playerBox.m_x));
					}
					else{
						t_nextX=m_x;
					}
					m_accelerationX=0.0f;
				}
			}
		}
		// A position change while standing marks the player as walking.
		if(m_x!=t_nextX && m_state==0){
			m_state=1;
		}
		m_x=t_nextX;
		if(m_x<0.0f){
			m_x=0.0f;
		}
		// Keeps the whole sprite inside the map: x ranges from 0 to the map width in pixels minus
		// the image width.
		int t_maxWidth=m_level.m_map.m_width*m_level.m_map.m_tileWidth-m_img.p_Width();
		if(m_x>(float)(t_maxWidth)){
			m_x=(float)(t_maxWidth);
		}
	}
	/**
	 * Moves the restart marker. The previous restart tile goes back to 24 if it still holds 34,
	 * the new tile becomes 34, and m_restart stores its tile coordinates.
	 */
	public final void p_SetRestart(int t_x,int t_y){
		if(m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel)).p_GetTile((int)(m_restart.m_x),(int)(m_restart.m_y))==34){
			m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel)).p_SetTile((int)(m_restart.m_x),(int)(m_restart.m_y),24);
		}
		m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel)).p_SetTile(t_x,t_y,34);
		m_restart.m_x=(float)(t_x);
		m_restart.m_y=(float)(t_y);
	}
	/**
	 * Uses m_playerBox as last placed by p_CheckXMovement. Enemies kill on any overlap, while bad
	 * platforms kill only while walking, probed two pixels below the box.
	 */
	public final void p_CheckCollisions(){
		c_CollisionObject t_enemyCollision=m_level.m_enemyLayer.p_IntersectRect(m_playerBox.m_x+1,m_playerBox.m_y+1,m_playerBox.m_w-2,m_playerBox.m_h-2);
		if(t_enemyCollision!=null){
			p_Die();
		}
		if(m_state==1){
			c_CollisionObject t_badPlatformCollision=m_level.m_badPlatforms.p_IntersectRect(m_playerBox.m_x+1,m_playerBox.m_y+1,m_playerBox.m_w-2,m_playerBox.m_h+2);
			if(t_badPlatformCollision!=null){
				p_Die();
			}
		}
		// Finds the tile column of the sprite centre and the row below it. With x=152, width 48
		// and 32-pixel tiles, (152+24)/32=5.5 gives column 5; with y=256 and height 64,
		// 288/32+1=10.
		float t_middleX=(m_x+(float)(m_img.p_Width()/2))/(float)(m_level.m_map.m_tileWidth);
		float t_middleY=((m_y+(float)(m_img.p_Height()/2))/(float)(m_level.m_map.m_tileHeight))+1.0f;
		if(t_middleX<(float)(m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel)).m_width)){
			if(t_middleY<(float)(m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel)).m_height)){
				if(!(t_middleX<0.0f)){
					if(t_middleY<0.0f){
					}
					else{
						int t_tileID=m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel)).p_GetTile((int)(t_middleX),(int)(t_middleY));
						// Tile 24 under the player becomes the restart point, and p_SetRestart
						// changes it to 34 so that it does not fire again.
						if(t_tileID==24){
							p_SetRestart((int)(t_middleX),(int)(t_middleY));
							c_SSoundManager.m_Play(11);
						}
						else{
							// These tile ids set the level state to 2 and return the restart point
							// to its default.
							if(t_tileID==11 || t_tileID==12 || t_tileID==13 || t_tileID==14 || t_tileID==157 || t_tileID==158 || t_tileID==159 || t_tileID==177 || t_tileID==178 || t_tileID==179 || t_tileID==191 || t_tileID==192 || t_tileID==193){
								m_level.m_state=2;
								m_restart.m_x=0.0f;
								m_restart.m_y=9.0f;
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Walking advances the frame in proportion to speed, using at least 0.2 of full speed, and
	 * wraps within 1 to JUMP_FRAME-1: with JUMP_FRAME 5, a frame of 5.3 becomes 1.3. Standing
	 * shows frame 0. Airborne frames climb from JUMP_FRAME to JUMP_FRAME+1 and hold there, and
	 * dying shows JUMP_FRAME+1.
	 */
	public final void p_UpdateAnimation(){
		if(m_state==1){
			float t_relSpeed=bb_math.g_Abs2(m_accelerationX/m_SPEED);
			if(t_relSpeed>0.01f){
				if(t_relSpeed<0.2f){
					t_relSpeed=0.2f;
				}
				m_frame+=m_WALK_ANIMSPEED*t_relSpeed;
				if(m_frame>=(float)(m_JUMP_FRAME)){
					m_frame-=(float)(m_JUMP_FRAME-1);
				}
			}
			else{
				m_frame=0.0f;
			}
		}
		else{
			if(m_state==0){
				m_frame=0.0f;
			}
			else{
				if(m_state==2){
					m_frame+=m_JUMP_ANIMSPEED;
					if(m_frame<(float)(m_JUMP_FRAME)){
						m_frame=(float)(m_JUMP_FRAME);
					}
					if(m_frame>=(float)(m_JUMP_FRAME+1)){
						m_frame=(float)(m_JUMP_FRAME+1);
					}
				}
				else{
					if(m_state==3){
						m_frame=(float)(m_JUMP_FRAME+1);
					}
				}
			}
		}
	}
	/**
	 * The order matters: gravity comes first, then input, vertical, horizontal and collision
	 * checks, each reading state set by the step before. While dying, input and collisions are
	 * skipped and the player only moves by its velocities.
	 */
	public final void p_OnUpdate(){
		p_UpdatePhysics();
		if(m_state!=3){
			p_ReadInputs();
			p_CheckYMovement();
			p_CheckXMovement();
			p_CheckCollisions();
			if(m_y>(float)(m_level.m_map.m_height*m_level.m_map.m_tileHeight)){
				p_Die();
			}
		}
		else{
			m_jumpVelo*=0.94f;
			m_y=p_GetNextY();
		}
		p_UpdateAnimation();
		// m_dyingValue grows by 0.01 per frame to spin and enlarge the sprite. Once the player is
		// 300 pixels below the map, a life is spent. If m_iap_unlimitedlives reports a purchase,
		// the count resets to 3. Below 0 the level goes to state 1; otherwise the player respawns.
		if(m_state==3){
			m_dyingValue+=0.01f;
			if(m_y>(float)(m_level.m_map.m_height*m_level.m_map.m_tileHeight)+300.0f){
				m_lives-=1;
				if(m_iap_unlimitedlives!=null && m_iap_unlimitedlives.p_IsPurchased()){
					m_lives=3;
				}
				if(m_lives<0){
					m_level.m_state=1;
					c_SSoundManager.m_PlayJingle("gameover");
				}
				else{
					m_state=0;
					p_Restart();
					m_level.m_state=0;
					c_SSoundManager.m_PlayJingle("getready");
				}
			}
		}
		// Centres the map view on the sprite.
		float t_offsetY=m_y-c_Application.m_GetInstance().m_virtualDisplay.m_virtualHeight/2.0f+(float)(m_img.p_Height()/2);
		m_level.m_map.p_SetOffset(m_x-c_Application.m_GetInstance().m_virtualDisplay.m_virtualWidth/2.0f+(float)(m_img.p_Width()/2),t_offsetY);
	}
	/**
	 * Facing left draws with a negative x scale, shifted right by the image width so that the
	 * mirrored sprite covers the same area.
	 */
	public final void p_OnRender(){
		c_MapLayer t_layer=m_level.m_map.p_GetLayer(String.valueOf(m_level.m_currentLevel));
		if(m_direction==1){
			bb_graphics.g_DrawImage2(m_img,m_x-t_layer.p_GetOffsetX(),m_y-t_layer.p_GetOffsetY(),m_dyingValue*10.0f,1.0f+m_dyingValue,1.0f+m_dyingValue,(int)(m_frame));
		}
		else{
			if(m_direction==-1){
				bb_graphics.g_DrawImage2(m_img,m_x-t_layer.p_GetOffsetX()+(float)(m_img.p_Width()),m_y-t_layer.p_GetOffsetY(),m_dyingValue*10.0f,-1.0f-m_dyingValue,1.0f+m_dyingValue,(int)(m_frame));
			}
		}
	}
}
