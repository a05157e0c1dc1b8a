/*
 * Objects sit in a c_List and are walked with c_Enumerator3. On each pass every object is cast,
 * and only those that implement the matching interface are called, so an object may be
 * update-only, render-only or both.
 */
package com.peltalia.world.game;

// updates and draws its game objects in the order they were added
class c_GameObjectContainer
{
	c_List m_objects=null;
	public final c_GameObjectContainer m_GameObjectContainer_new()
	{
		m_objects=(new c_List()).m_List_new();
		return this;
	}
	public final void p_Add3(c_GameObject t_obj)
	{
		m_objects.p_AddLast(t_obj);
	}
	public final void p_UpdateAll()
	{
		c_Enumerator3 t_=m_objects.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_IUpdateable t_obj=bb_std_lang.as(c_IUpdateable.class,t_.p_NextObject());
			// The null check skips objects that are not c_IUpdateable, and the render pass does
			// the same for c_IRenderable.
			if(t_obj!=null){
				t_obj.p_OnUpdate();
			}
		}
	}
	public final void p_RenderAll()
	{
		c_Enumerator3 t_=m_objects.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_IRenderable t_obj=bb_std_lang.as(c_IRenderable.class,t_.p_NextObject());
			if(t_obj!=null){
				t_obj.p_OnRender();
			}
		}
	}
}
