/*
 * Passes render callbacks on to objects, sorting each object into up to three lists by the
 * interfaces it implements. p_AddObject and p_Remove test each interface separately, so one object
 * can sit in several lists at once. p_OnPreRender, p_OnRender and p_OnPostRender each walk only
 * their own list, from start to end.
 */
package com.peltalia.world.game;

class c_RenderEventHandler implements c_RenderHandler
{
	c_List7 m_objRender;
	c_List8 m_objPreRender;
	c_List9 m_objPostRender;
	public c_RenderEventHandler()
	{
		m_objRender = (new c_List7()).m_List_new();
		m_objPreRender = (new c_List8()).m_List_new();
		m_objPostRender = (new c_List9()).m_List_new();
	}
	/**
	 * An object that implements none of the three interfaces is ignored. Nothing here checks for
	 * duplicates, so an object added twice is stored twice.
	 */
	public final void p_AddObject(Object t_object)
	{
		if (bb_std_lang.as(c_Renderable.class,t_object) != null) {
			m_objRender.p_AddLast7(bb_std_lang.as(c_Renderable.class,t_object));
		}
		if (bb_std_lang.as(c_IOnPreRender.class,t_object) != null) {
			m_objPreRender.p_AddLast8(bb_std_lang.as(c_IOnPreRender.class,t_object));
		}
		if (bb_std_lang.as(c_IOnPostRender.class,t_object) != null) {
			m_objPostRender.p_AddLast9(bb_std_lang.as(c_IOnPostRender.class,t_object));
		}
	}
	/**
	 * The same three interface tests as p_AddObject are used, so the object is removed from
	 * exactly the lists it was added to.
	 */
	public final void p_Remove(Object t_object)
	{
		if (bb_std_lang.as(c_Renderable.class,t_object) != null) {
			m_objRender.p_Remove6(bb_std_lang.as(c_Renderable.class,t_object));
		}
		if (bb_std_lang.as(c_IOnPreRender.class,t_object) != null) {
			m_objPreRender.p_Remove7(bb_std_lang.as(c_IOnPreRender.class,t_object));
		}
		if (bb_std_lang.as(c_IOnPostRender.class,t_object) != null) {
			m_objPostRender.p_Remove8(bb_std_lang.as(c_IOnPostRender.class,t_object));
		}
	}
	/**
	 * Only objects that implement the render interface are reached here; the pre-render and
	 * post-render objects have their own passes.
	 */
	public final void p_OnRender()
	{
		c_Enumerator6 t_=m_objRender.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Renderable t_renderable=t_.p_NextObject();
			t_renderable.p_OnRender();
		}
	}
	public final void p_OnPreRender()
	{
		c_Enumerator7 t_2=m_objPreRender.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_IOnPreRender t_renderable2=t_2.p_NextObject();
			t_renderable2.p_OnPreRender();
		}
	}
	public final void p_OnPostRender()
	{
		c_Enumerator8 t_3=m_objPostRender.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_IOnPostRender t_renderable3=t_3.p_NextObject();
			t_renderable3.p_OnPostRender();
		}
	}
	public final c_RenderEventHandler m_RenderEventHandler_new()
	{
		return this;
	}
}
