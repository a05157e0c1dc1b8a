/*
 * Holds the drawing state: a 2D affine matrix with a push/pop stack kept in the shared
 * c_GraphicsContext, plus color, alpha and scissor passed straight to g_device. Setting the matrix
 * only stores it and marks it dirty. Each draw call first asks the context to validate, and only
 * then hands its coordinates to g_renderDevice. Draws need g_BeginRender first, since
 * g_renderDevice is null outside a frame. Image loading and the state setters go through g_device
 * and work at any time.
 */
package com.peltalia.world.game;

import java.util.Arrays;

class bb_graphics {
    static gxtkGraphics g_device;
    static gxtkGraphics g_renderDevice;
    static c_GraphicsContext g_context;
    public static gxtkGraphics g_GetGraphicsDevice(){
        return bb_graphics.g_device;
    }
    /**
     * Starts a frame on g_device: identity matrix, white, opaque, scissor over the whole device.
     */
    public static void g_BeginRender(){
        bb_graphics.g_renderDevice=bb_graphics.g_device;
        bb_graphics.g_renderDevice.BeginRender();
        // Resetting the stack pointer drops any matrices an earlier frame pushed and never popped.
        bb_graphics.g_context.m_matrixSp=0;
        bb_graphics.g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_SetAlpha(1.0f);
        // The scissor is set from the device size, since it is in device pixels and ignores the
        // matrix.
        bb_graphics.g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
    }
    /**
     * Shows the frame.
     */
    public static void g_EndRender(){
        bb_graphics.g_renderDevice.EndRender();
        // Cleared so that draw calls outside a frame have no render device.
        bb_graphics.g_renderDevice=null;
    }
    public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
        // The path is first rewritten by bb_data.g_FixDataPath; a surface that cannot be loaded
        // gives null instead of an image.
        gxtkSurface t_surf=bb_graphics.g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
        if(t_surf!=null){
            return new c_Image().m_Image_new().p_Init2(t_surf,t_frameCount,t_flags);
        }
        return null;
    }
    public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
        gxtkSurface t_surf=bb_graphics.g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
        if(t_surf!=null){
            // Same as g_LoadImage, but with the frame width and height given.
            return new c_Image().m_Image_new().p_Init3(t_surf,t_frameWidth,t_frameHeight,t_frameCount,t_flags);
        }
        return null;
    }
    public static void g_SetColor(float t_r,float t_g,float t_b){
        // Components run 0 to 255, as the 255 white set in g_BeginRender shows.
        bb_graphics.g_device.SetColor(t_r,t_g,t_b);
    }
    public static void g_SetAlpha(float t_alpha){
        bb_graphics.g_device.SetAlpha(t_alpha);
    }
    /**
     * In device pixels; the matrix does not apply.
     */
    public static void g_SetScissor(float t_x,float t_y,float t_width,float t_height){
        bb_graphics.g_device.SetScissor(t_x,t_y,t_width,t_height);
    }
    /**
     * A point (x,y) is drawn at (ix*x+jx*y+tx, iy*x+jy*y+ty).
     */
    public static void g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
        c_GraphicsContext t_c=bb_graphics.g_context;
        t_c.m_ix=t_ix;
        t_c.m_iy=t_iy;
        t_c.m_jx=t_jx;
        t_c.m_jy=t_jy;
        t_c.m_tx=t_tx;
        t_c.m_ty=t_ty;
        // Only marks the matrix dirty; the device gets it when the next draw calls p_Validate.
        t_c.m_matDirty=1;
    }
    public static float[] g_GetMatrix(){
        c_GraphicsContext t_c=bb_graphics.g_context;
        return new float[]{t_c.m_ix,t_c.m_iy,t_c.m_jx,t_c.m_jy,t_c.m_tx,t_c.m_ty};
    }
    public static void g_PushMatrix(){
        c_GraphicsContext t_c=bb_graphics.g_context;
        if(t_c.m_matrixSp==t_c.m_matrixStack.length){
            // The stack grows by doubling and holds six floats per entry, so a stack of 6 floats
            // grows to 12.
            t_c.m_matrixStack=Arrays.copyOf(t_c.m_matrixStack,t_c.m_matrixSp*2);
        }
        float[] t_s=t_c.m_matrixStack;
        int t_sp=t_c.m_matrixSp;
        t_s[t_sp]=t_c.m_ix;
        t_s[t_sp+1]=t_c.m_iy;
        t_s[t_sp+2]=t_c.m_jx;
        t_s[t_sp+3]=t_c.m_jy;
        t_s[t_sp+4]=t_c.m_tx;
        t_s[t_sp+5]=t_c.m_ty;
        t_c.m_matrixSp=t_sp+6;
    }
    public static void g_PopMatrix(){
        c_GraphicsContext t_c=bb_graphics.g_context;
        // Each pop must pair with an earlier g_PushMatrix; with nothing pushed t_sp would be -6.
        int t_sp=t_c.m_matrixSp-6;
        float[] t_s=t_c.m_matrixStack;
        bb_graphics.g_SetMatrix(t_s[t_sp],t_s[t_sp+1],t_s[t_sp+2],t_s[t_sp+3],t_s[t_sp+4],t_s[t_sp+5]);
        t_c.m_matrixSp=t_sp;
    }
    /**
     * Applies (ix,iy,jx,jy,tx,ty) before the current matrix.
     */
    public static void g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
        c_GraphicsContext t_c=bb_graphics.g_context;
        // The given basis vectors are mapped through the current matrix, and (tx,ty) is mapped
        // including the current translation. With a current scale of 2, g_Translate(5,0) gives tx2
        // = 10, so the translation is scaled too.
        float t_ix2=t_ix*t_c.m_ix+t_iy*t_c.m_jx;
        float t_iy2=t_ix*t_c.m_iy+t_iy*t_c.m_jy;
        float t_jx2=t_jx*t_c.m_ix+t_jy*t_c.m_jx;
        float t_jy2=t_jx*t_c.m_iy+t_jy*t_c.m_jy;
        float t_tx2=t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx;
        float t_ty2=t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty;
        bb_graphics.g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
    }
    public static void g_Translate(float t_x,float t_y){
        bb_graphics.g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
    }
    public static void g_Scale(float t_x,float t_y){
        bb_graphics.g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
    }
    /**
     * In degrees; a positive angle turns counter-clockwise on the screen.
     */
    public static void g_Rotate(float t_angle){
        float t_c=(float)Math.cos(t_angle*bb_std_lang.D2R);
        float t_s=(float)Math.sin(t_angle*bb_std_lang.D2R);
        // At 90 degrees the point (1,0) maps to (0,-1), which is up the screen because y grows
        // downward; that is why the sine is negated.
        bb_graphics.g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
    }
    public static void g_Cls(float t_r,float t_g,float t_b){
        bb_graphics.g_renderDevice.Cls(t_r,t_g,t_b);
    }
    public static void g_DrawRect(float t_x,float t_y,float t_w,float t_h){
        bb_graphics.g_context.p_Validate();
        bb_graphics.g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
    }
    /**
     * Uses the host's default typeface; (t_xalign,t_yalign) is the point of the text box placed at
     * (t_x,t_y), 0 left/top to 1 right/bottom.
     */
    public static void g_DrawText(String t_text,float t_x,float t_y,float t_xalign,float t_yalign){
        bb_graphics.g_context.p_Validate();
        bb_graphics.g_renderDevice.DrawText(t_text,t_x,t_y,t_xalign,t_yalign);
    }
    public static void g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
        // The frame's (m_x,m_y) picks its area of the one shared surface, and subtracting the
        // image's (m_tx,m_ty) handle puts that point at (t_x,t_y).
        c_Frame t_f=t_image.m_frames[t_frame];
        bb_graphics.g_context.p_Validate();
        bb_graphics.g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
    }
    public static void g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
        c_Frame t_f=t_image.m_frames[t_frame];
        // Push and pop keep the caller's matrix. The transforms reach the image's points in
        // reverse order: the handle moves to the origin, then the image is scaled, rotated and
        // placed at (t_x,t_y).
        bb_graphics.g_PushMatrix();
        bb_graphics.g_Translate(t_x,t_y);
        bb_graphics.g_Rotate(t_rotation);
        bb_graphics.g_Scale(t_scaleX,t_scaleY);
        bb_graphics.g_Translate(-t_image.m_tx,-t_image.m_ty);
        bb_graphics.g_context.p_Validate();
        bb_graphics.g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
        bb_graphics.g_PopMatrix();
    }
    /**
     * Draws the part (t_srcX,t_srcY,t_srcWidth,t_srcHeight) of the frame.
     */
    public static void g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
        c_Frame t_f=t_image.m_frames[t_frame];
        bb_graphics.g_context.p_Validate();
        // The source rectangle is relative to the frame, so srcX 4 in a frame at x 32 reads from
        // surface x 36.
        bb_graphics.g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
    }
}
