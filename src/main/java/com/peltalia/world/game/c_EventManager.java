/*
 * Central dispatcher that owns the registered components and the event handlers and drives them
 * through update, render, suspend, resume and back-button calls. Components sit in
 * m_eventListeners in registration order, with a matching c_GameComponent record in
 * m_eventListenersInfo. Every handler is told of each add, remove and reorder. Each frame,
 * p_OnUpdate swaps event buffers, updates handlers, delivers custom events, removes destroyed
 * components and applies queued moves to the front. p_OnRender clears the screen and runs
 * pre-render, render and post-render passes. p_OnBack walks the components from last to first.
 */
package com.peltalia.world.game;

class c_EventManager implements c_EventManagerInterface
{
	c_List m_eventListeners = null;
	c_List2 m_eventListenersInfo = null;
	c_List3 m_eventHandlers = null;
	c_List4 m_events = null;
	c_List4 m_eventBuffer = null;
	c_List m_componentsToFrontQueue = null;
	/**
	 * This colour goes to g_Cls at the start of every p_OnRender; it is black unless changed.
	 */
	c_Color m_backgroundColor = new c_Color().m_Color_new(0,0,0);
	public final c_EventManager m_EventManager_new()
	{
		m_eventListeners = new c_List().m_List_new();
		m_eventListenersInfo = new c_List2().m_List_new();
		m_eventHandlers = new c_List3().m_List_new();
		m_events = new c_List4().m_List_new();
		m_eventBuffer = new c_List4().m_List_new();
		m_componentsToFrontQueue = new c_List().m_List_new();
		return this;
	}
	public final void p_RegisterComponent(Object t_component,String t_namespace,int t_priority)
	{
		m_eventListeners.p_AddLast(t_component);
		m_eventListenersInfo.p_AddLast2(new c_GameComponent().m_GameComponent_new(t_component,t_namespace,t_priority));
		// Only handlers already added receive the new component here. A handler added later
		// through p_AddEventHandler is not given earlier components, so handlers must be added
		// first.
		c_Enumerator t_=m_eventHandlers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EventHandler t_handler=t_.p_NextObject();
			t_handler.p_AddObject(t_component);
		}
		// p_OnComponentRegister runs last, after the component is listed and every handler knows
		// it.
		if(bb_std_lang.as(c_RegisterableComponent.class,t_component)!=null)
		{
			bb_std_lang.as(c_RegisterableComponent.class,t_component).p_OnComponentRegister(this);
		}
	}
	public final void p_AddEventHandler(c_EventHandler t_handler)
	{
		m_eventHandlers.p_AddLast3(t_handler);
	}
	/**
	 * The two lists are exchanged rather than copied, so p_OnCustomEvents reads the list that was
	 * m_eventBuffer before the swap.
	 */
	public final void p_SwapEventBuffer()
	{
		c_List4 t_temp = m_eventBuffer;
		m_eventBuffer = m_events;
		m_events = t_temp;
	}
	public final void p_OnCustomEvents()
	{
		// The outer loop runs over handlers, so one custom handler sees every event before the
		// next handler sees any.
		c_Enumerator t_=m_eventHandlers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EventHandler t_handler=t_.p_NextObject();
			if(bb_std_lang.as(c_CustomHandler.class,t_handler)!=null)
			{
				c_Enumerator2 t_2=m_events.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_Event t_event=t_2.p_NextObject();
					bb_std_lang.as(c_CustomHandler.class,t_handler).p_OnCustomEvent(t_event);
				}
			}
		}
	}
	public final void p_RemoveComponent(Object t_component)
	{
		m_eventListeners.p_Remove(t_component);
		// OnComponentRemove fires only for registered components. Every matching registration
		// record is dropped, which covers duplicate registrations.
		boolean t_unregistered = true;
		c_Enumerator4 t_2=m_eventListenersInfo.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_GameComponent t_comp=t_2.p_NextObject();
			if(t_comp.m_component==t_component)
			{
				m_eventListenersInfo.p_Remove3(t_comp);
				t_unregistered = false;
			}
		}
		// Every handler is asked to drop the component even when no registration record matched.
		c_Enumerator t_3=m_eventHandlers.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_EventHandler t_handler=t_3.p_NextObject();
			t_handler.p_Remove(t_component);
		}
		if(bb_std_lang.as(c_RegisterableComponent.class,t_component)!=null)
		{
			if(!t_unregistered)
			{
				bb_std_lang.as(c_RegisterableComponent.class,t_component).p_OnComponentRemove(this);
			}
		}
	}
	/**
	 * Moving the component to the end of m_eventListeners makes it the first one p_OnBack asks.
	 * Each handler removes and re-adds it so its own order matches.
	 */
	public final void p_ComponentToFrontInstantly(Object t_component)
	{
		m_eventListeners.p_Remove(t_component);
		m_eventListeners.p_AddLast(t_component);
		c_Enumerator t_=m_eventHandlers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EventHandler t_handler=t_.p_NextObject();
			t_handler.p_Remove(t_component);
			t_handler.p_AddObject(t_component);
		}
	}
	public final void p_BringAllQueuedComponentsToFront()
	{
		// Moves are applied in queue order, so the last one queued ends up last in
		// m_eventListeners.
		c_Enumerator3 t_tofront=m_componentsToFrontQueue.p_ObjectEnumerator();
		while(t_tofront.p_HasNext()){
			Object t_f=t_tofront.p_NextObject();
			p_ComponentToFrontInstantly(t_f);
		}
		m_componentsToFrontQueue.p_Clear();
	}
	public final void p_OnUpdate()
	{
		// Order matters here: handlers update with a fixed step of 1.0 before custom events go
		// out, the destroy sweep follows, and queued moves to the front run last.
		p_SwapEventBuffer();
		c_Enumerator t_=m_eventHandlers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EventHandler t_handler=t_.p_NextObject();
			if(bb_std_lang.as(c_UpdateHandler.class,t_handler)!=null)
			{
				bb_std_lang.as(c_UpdateHandler.class,t_handler).p_OnUpdate2(1.0f);
			}
		}
		p_OnCustomEvents();
		c_Enumerator3 t_2=m_eventListeners.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			Object t_comp=t_2.p_NextObject();
			if(bb_std_lang.as(c_Destroyable.class,t_comp)!=null && bb_std_lang.as(c_Destroyable.class,t_comp).p_IsDestroyed())
			{
				// p_OnDestroy runs while the component is still registered; p_RemoveComponent then
				// drops it and fires p_OnComponentRemove if a record existed.
				bb_std_lang.as(c_Destroyable.class,t_comp).p_OnDestroy();
				p_RemoveComponent(t_comp);
			}
		}
		p_BringAllQueuedComponentsToFront();
	}
	public final void p_OnRender()
	{
		bb_graphics.g_Cls(m_backgroundColor.m_r,m_backgroundColor.m_g,m_backgroundColor.m_b);
		// Three full passes over the handlers: every p_OnPreRender finishes before any p_OnRender,
		// and every p_OnRender finishes before any p_OnPostRender.
		c_Enumerator t_=m_eventHandlers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EventHandler t_handler=t_.p_NextObject();
			if(bb_std_lang.as(c_RenderHandler.class,t_handler)!=null)
			{
				bb_std_lang.as(c_RenderHandler.class,t_handler).p_OnPreRender();
			}
		}
		c_Enumerator t_2=m_eventHandlers.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_EventHandler t_handler2=t_2.p_NextObject();
			if(bb_std_lang.as(c_RenderHandler.class,t_handler2)!=null)
			{
				bb_std_lang.as(c_RenderHandler.class,t_handler2).p_OnRender();
			}
		}
		c_Enumerator t_3=m_eventHandlers.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_EventHandler t_handler3=t_3.p_NextObject();
			if(bb_std_lang.as(c_RenderHandler.class,t_handler3)!=null)
			{
				bb_std_lang.as(c_RenderHandler.class,t_handler3).p_OnPostRender();
			}
		}
	}
	public final void p_OnSuspend()
	{
		c_Enumerator t_=m_eventHandlers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EventHandler t_handler=t_.p_NextObject();
			// Only handlers that pass the c_SuspendHandler check are notified, in the order they
			// were added; p_OnResume follows the same rule.
			if(bb_std_lang.as(c_SuspendHandler.class,t_handler)!=null)
			{
				bb_std_lang.as(c_SuspendHandler.class,t_handler).p_OnSuspend();
			}
		}
	}
	public final void p_OnResume()
	{
		c_Enumerator t_=m_eventHandlers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EventHandler t_handler=t_.p_NextObject();
			if(bb_std_lang.as(c_SuspendHandler.class,t_handler)!=null)
			{
				bb_std_lang.as(c_SuspendHandler.class,t_handler).p_OnResume();
			}
		}
	}
	public final void p_OnBack()
	{
		// The first back-button handler whose p_OnBack returns true consumes the press and stops
		// the walk.
		c_BackwardsEnumerator t_=m_eventListeners.p_Backwards().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Object t_obj=t_.p_NextObject();
			if(bb_std_lang.as(c_BackButtonHandler.class,t_obj)!=null)
			{
				if(bb_std_lang.as(c_BackButtonHandler.class,t_obj).p_OnBack())
				{
					return;
				}
			}
		}
		// This is reached when no component handled the press, including when none is registered.
		bb_app.g_EndApp();
	}
	public final void p_ComponentToFront(Object t_component)
	{
		// The move is deferred to the end of the next p_OnUpdate, after the destroy sweep, so the
		// listener list does not change during that sweep.
		m_componentsToFrontQueue.p_AddLast(t_component);
	}
}
