/*
 * Routes pointer input from a c_MouseController to the registered objects on each update. Objects
 * that are c_Shape are hit-tested, and the topmost one under each touch point gets hit, down,
 * double-click, move and hover events. Every other registered object acts as a global listener and
 * gets hit, down, double-click, move, drag and up events wherever the point is. A shape that took
 * a hit keeps getting drag and up events until release. One c_TouchEvent instance is refilled
 * before each dispatch.
 */
package com.peltalia.world.game;

class c_TouchEventHandler implements c_UpdateHandler{
	c_MouseController m_mouseController=null;
	c_Vector2D m_delta=null;
	/**
	 * Reused for every dispatch, so handlers that need its fields after returning must copy them.
	 */
	c_TouchEvent m_touchEvent=null;
	/**
	 * The update walks this list backwards, so a shape added later is treated as lying above one
	 * added earlier.
	 */
	c_List m_objects=(new c_List()).m_List_new();
	Object m_topObject=null;
	/**
	 * Per touch index, the shape that took the last hit; it gets drag and up events until a
	 * release clears it.
	 */
	Object[] m_lastHitObject=new Object[c_MouseController.m_touchIndexes];
	/**
	 * Per touch index, the shape under the point on the previous update, so mouse-out and
	 * mouse-over fire only when it changes.
	 */
	Object[] m_lastTopObject=new Object[c_MouseController.m_touchIndexes];
	public final c_TouchEventHandler m_TouchEventHandler_new(){
		this.m_mouseController=(new c_MouseController()).m_MouseController_new();
		this.m_delta=c_Vector2D.m_Zero();
		this.m_touchEvent=(new c_TouchEvent()).m_TouchEvent_new();
		return this;
	}
	/**
	 * The first helper whose type matches adds the object and the rest are skipped, so it is added
	 * at most once. An object matching no helper type is not added. The loop runs a single pass.
	 */
	@Override public final void p_AddObject(Object t_obj){
		for(;;){
			if(c_TouchEventHandlerListHelper.m_AddLast(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper2.m_AddLast(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper3.m_AddLast(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper4.m_AddLast(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper5.m_AddLast(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper6.m_AddLast(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper7.m_AddLast(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper8.m_AddLast(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper9.m_AddLast(this.m_objects,t_obj)){
				break;
			}
			break;
		}
	}
	/**
	 * Removal is type-checked in the same order as adding.
	 */
	@Override public final void p_Remove(Object t_obj){
		for(;;){
			if(c_TouchEventHandlerListHelper.m_Remove(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper2.m_Remove(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper3.m_Remove(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper4.m_Remove(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper5.m_Remove(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper6.m_Remove(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper7.m_Remove(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper8.m_Remove(this.m_objects,t_obj)){
				break;
			}
			if(c_TouchEventHandlerListHelper9.m_Remove(this.m_objects,t_obj)){
				break;
			}
			break;
		}
	}
	/**
	 * Each send method dispatches only when the object implements the matching interface and does
	 * nothing otherwise, so any registered object can be passed.
	 */
	public final void p_SendOnTouchHit(Object t_object,c_TouchEvent t_evnt){
		if(bb_std_lang.as(c_IOnTouchHit.class, t_object)!=null){
			bb_std_lang.as(c_IOnTouchHit.class, t_object).p_OnTouchHit(t_evnt);
		}
	}
	public final void p_SendOnDragStart(Object t_object,c_TouchEvent t_evnt){
		if(bb_std_lang.as(c_Draggable.class, t_object)!=null){
			bb_std_lang.as(c_Draggable.class, t_object).p_OnDragStart(t_evnt);
		}
	}
	public final void p_SendOnTouchDown(Object t_object,c_TouchEvent t_evnt){
		if(bb_std_lang.as(c_IOnTouchDown.class, t_object)!=null){
			bb_std_lang.as(c_IOnTouchDown.class, t_object).p_OnTouchDown(t_evnt);
		}
	}
	public final void p_SendOnTouchDblClick(Object t_object,c_TouchEvent t_evnt){
		if(bb_std_lang.as(c_IOnTouchDblClick.class, t_object)!=null){
			bb_std_lang.as(c_IOnTouchDblClick.class, t_object).p_OnTouchDblClick(t_evnt);
		}
	}
	public final void p_SendOnDrag(Object t_object,c_TouchEvent t_evnt){
		if(bb_std_lang.as(c_Draggable.class, t_object)!=null){
			bb_std_lang.as(c_Draggable.class, t_object).p_OnDrag(t_evnt);
		}
	}
	public final void p_SendOnMouseMove(Object t_object,c_TouchEvent t_evnt){
		if(bb_std_lang.as(c_IOnMouseMove.class, t_object)!=null){
			bb_std_lang.as(c_IOnMouseMove.class, t_object).p_OnMouseMove(t_evnt);
		}
	}
	public final void p_SendOnTouchUp(Object t_object,c_TouchEvent t_evnt){
		if(bb_std_lang.as(c_IOnTouchUp.class, t_object)!=null){
			bb_std_lang.as(c_IOnTouchUp.class, t_object).p_OnTouchUp(t_evnt);
		}
	}
	public final void p_SendOnDragStop(Object t_object,c_TouchEvent t_evnt){
		if(bb_std_lang.as(c_Draggable.class, t_object)!=null){
			bb_std_lang.as(c_Draggable.class, t_object).p_OnDragStop(t_evnt);
		}
	}
	public final void p_SendOnMouseOut(Object t_object,c_TouchEvent t_evnt){
		if(bb_std_lang.as(c_IOnMouseOut.class, t_object)!=null){
			bb_std_lang.as(c_IOnMouseOut.class, t_object).p_OnMouseOut(t_evnt);
		}
	}
	public final void p_SendOnMouseOver(Object t_object,c_TouchEvent t_evnt){
		if(bb_std_lang.as(c_IOnMouseOver.class, t_object)!=null){
			bb_std_lang.as(c_IOnMouseOver.class, t_object).p_OnMouseOver(t_evnt);
		}
	}
	@Override public final void p_OnUpdate2(float t_elapsedTime){
		bb_profiler.g_Profile("TouchEventHandler->Update");
		this.m_mouseController.p_OnUpdate2(t_elapsedTime);
		// Each touch index keeps its own hover and hit state.
		for(int t_i=0;t_i<=c_MouseController.m_touchIndexes-1;t_i=t_i+1){
			int t_x=this.m_mouseController.p_GetX(t_i);
			int t_y=this.m_mouseController.p_GetY(t_i);
			// A fresh vector per touch index, which the event shares, so zeroing it below changes
			// only this index's dispatches.
			this.m_delta=(new c_Vector2D()).m_Vector2D_new(.0f,.0f);
			this.m_delta.m_x=this.m_mouseController.p_GetDX(t_i);
			this.m_delta.m_y=this.m_mouseController.p_GetDY(t_i);
			this.m_touchEvent.m_position=(this.m_mouseController.m_position[t_i]);
			this.m_touchEvent.m_delta=(this.m_delta);
			this.m_touchEvent.m_buttonNum=t_i;
			this.m_topObject=null;
			c_BackwardsEnumerator t_enumerator=this.m_objects.p_Backwards().p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				Object t_obj=t_enumerator.p_NextObject();
				// On the frame of a new hit, handlers see a zero delta.
				if(this.m_mouseController.p_TouchHit(t_i)){
					this.m_delta.m_x=.0f;
					this.m_delta.m_y=.0f;
				}
				// Shapes are only hit-tested here; they get their events after this loop through
				// m_topObject or m_lastHitObject.
				if(bb_std_lang.as(c_Shape.class, t_obj)!=null){
					c_Sprite t_spr=bb_std_lang.as(c_Sprite.class, t_obj);
					int t_px=t_x;
					int t_py=t_y;
					if(t_spr!=null){
						// Example: a touch at (100, 40) with offset (-20, 5) is tested at (80,
						// 45); the int cast truncates fractions.
						float[] t_offsetPos=t_spr.p_GetOffsetPosition();
						t_px=(int)(t_x+t_offsetPos[0]);
						t_py=(int)(t_y+t_offsetPos[1]);
					}
					// Only the first hit in backward order is kept.
					if(this.m_topObject==null && bb_std_lang.as(c_Shape.class, t_obj).p_IsPointInside(t_px,t_py)){
						this.m_topObject=t_obj;
					}
				}else{
					// Non-shape listeners get every state change of this touch index whatever the
					// position.
					this.m_touchEvent.m_object=t_obj;
					if(this.m_mouseController.p_TouchHit(t_i)){
						this.p_SendOnTouchHit(t_obj,this.m_touchEvent);
						this.p_SendOnDragStart(t_obj,this.m_touchEvent);
					}
					if(this.m_mouseController.p_TouchDown(t_i)){
						this.p_SendOnTouchDown(t_obj,this.m_touchEvent);
					}
					if(this.m_mouseController.p_DblClick(t_i)){
						this.p_SendOnTouchDblClick(t_obj,this.m_touchEvent);
					}
					if(this.m_mouseController.p_HasMoved(t_i)){
						if(this.m_mouseController.p_TouchDown(t_i)){
							this.p_SendOnDrag(t_obj,this.m_touchEvent);
						}
						this.p_SendOnMouseMove(t_obj,this.m_touchEvent);
					}
					if(this.m_mouseController.p_TouchUp(t_i)){
						this.p_SendOnTouchUp(t_obj,this.m_touchEvent);
						this.p_SendOnDragStop(t_obj,this.m_touchEvent);
					}
				}
			}
			// The previous top shape gets mouse-out before the new one gets mouse-over.
			if(this.m_topObject!=this.m_lastTopObject[t_i]){
				if(this.m_lastTopObject[t_i]!=null){
					this.m_touchEvent.m_object=this.m_lastTopObject[t_i];
					this.p_SendOnMouseOut(this.m_lastTopObject[t_i],this.m_touchEvent);
				}
				if(this.m_topObject!=null){
					this.m_touchEvent.m_object=this.m_topObject;
					this.p_SendOnMouseOver(this.m_topObject,this.m_touchEvent);
				}
			}
			if(this.m_topObject!=null){
				this.m_touchEvent.m_buttonNum=t_i;
				this.m_touchEvent.m_object=this.m_topObject;
				// This runs before the hit below overwrites m_lastHitObject, so a double-click
				// goes only to a shape stored by an earlier hit.
				if(this.m_mouseController.p_DblClick(t_i)){
					if(this.m_lastHitObject[t_i]==this.m_topObject){
						this.p_SendOnTouchDblClick(this.m_topObject,this.m_touchEvent);
					}
				}
				if(this.m_mouseController.p_TouchHit(t_i)){
					this.m_lastHitObject[t_i]=this.m_topObject;
					this.p_SendOnTouchHit(this.m_topObject,this.m_touchEvent);
					this.p_SendOnDragStart(this.m_topObject,this.m_touchEvent);
				}
				if(this.m_mouseController.p_TouchDown(t_i)){
					this.p_SendOnTouchDown(this.m_topObject,this.m_touchEvent);
				}
			}
			// Drag and up go to the shape captured at hit time, even if the point has moved off
			// it.
			this.m_touchEvent.m_object=this.m_lastHitObject[t_i];
			if(this.m_lastHitObject[t_i]!=null){
				if(this.m_mouseController.p_HasMoved(t_i)){
					if(this.m_mouseController.p_TouchDown(t_i)){
						this.p_SendOnDrag(this.m_lastHitObject[t_i],this.m_touchEvent);
					}
				}
				if(this.m_mouseController.p_TouchUp(t_i)){
					this.p_SendOnTouchUp(this.m_lastHitObject[t_i],this.m_touchEvent);
					this.p_SendOnDragStop(this.m_lastHitObject[t_i],this.m_touchEvent);
					this.m_lastHitObject[t_i]=null;
				}
			}
			// Mouse-move goes to the shape now under the point, which can differ from the captured
			// one.
			if(this.m_topObject!=null){
				if(this.m_mouseController.p_HasMoved(t_i)){
					this.m_touchEvent.m_object=this.m_topObject;
					this.p_SendOnMouseMove(this.m_topObject,this.m_touchEvent);
				}
			}
			this.m_lastTopObject[t_i]=this.m_topObject;
		}
		bb_profiler.g_Done();
	}
}
