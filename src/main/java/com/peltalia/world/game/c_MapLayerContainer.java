/*
 * Stores map layers in the c_Map18 tree ordered by name, so enumeration gives layers
 * alphabetically. p_GetByName compares with the same String.compareTo order as p_Compare3, which
 * lets it follow the tree with a plain name instead of a layer as key.
 */
package com.peltalia.world.game;

/**
 * The layers of a c_TiledMap, each keyed by itself with its name as value. Layers are ordered and
 * compared by name, so a layer loaded again takes the place of the old one of that name.
 */
class c_MapLayerContainer extends c_Map18{
	public final c_MapLayerContainer m_MapLayerContainer_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare3(c_MapLayer t_lhs,c_MapLayer t_rhs){
		return t_lhs.m_name.compareTo(t_rhs.m_name);
	}
	/**
	 * Returns null when no layer has that name.
	 */
	public final c_MapLayer p_GetByName(String t_name){
		// A null name makes compareTo throw.
		c_Node38 t_node=m_root;
		while(t_node!=null){
			int t_cmp=t_name.compareTo(t_node.m_key.m_name);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node.m_key;
			}
		}
		return null;
	}
}
