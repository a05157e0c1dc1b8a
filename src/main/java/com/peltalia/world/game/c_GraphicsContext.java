/*
 * p_Validate hands the current affine matrix to bb_graphics.g_renderDevice only while m_matDirty
 * is non-zero, then clears the flag, so repeated calls send nothing until the matrix changes
 * again.
 */
package com.peltalia.world.game;

/**
 * The matrix (ix,iy,jx,jy,tx,ty) with its stack; colour, alpha and scissor live on the device.
 * m_matDirty marks a matrix not yet handed to the render device.
 */
class c_GraphicsContext{
	/**
	 * These defaults form the identity matrix: ix and jy are 1 and everything else is 0.
	 */
	float m_ix=1.0f;
	float m_iy=.0f;
	float m_jx=.0f;
	float m_jy=1.0f;
	float m_tx=.0f;
	float m_ty=.0f;
	int m_matDirty=0;
	float[] m_matrixStack=new float[192];
	int m_matrixSp=0;
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
	public final void p_Validate(){
		if(m_matDirty!=0){
			bb_graphics.g_renderDevice.SetMatrix(m_ix,m_iy,m_jx,m_jy,m_tx,m_ty);
			m_matDirty=0;
		}
	}
}
