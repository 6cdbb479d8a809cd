/*
 * Wraps a TextureView so that its SurfaceTexture can outlive a detach of the view and be handed
 * out as a Surface. The listener set in the constructor wraps each new texture in a
 * TextureSurface. When reuse is on and the held surface is still valid, it instead puts the old
 * texture back on the view. On destroy it releases everything unless reuse is on, and
 * setReuseSurface releases a kept surface when reuse is switched off while the view is detached.
 * Every callback is forwarded to the optional SurfaceListener.
 */
package com.dralatro.aliyunplayerlib.holder;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

public class TextureViewHolder {

    private final TextureView textureView;
    private TextureSurface ttSurface;
    private SurfaceListener surfaceListener;
    /**
     * When true, the surface and its texture survive onSurfaceTextureDestroyed, so a view that is
     * attached again gets the same texture.
     */
    private boolean reuseSurface = false;

    public TextureViewHolder(Context context, TextureView textureView) {
        this.textureView = textureView;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The view has just received a fresh texture, but setSurfaceTexture swaps the kept
                // one back in, so the listener is handed the same TextureSurface again.
                if(reuseSurface && ttSurface != null && ttSurface.isValid()){
                    textureView.setSurfaceTexture(ttSurface.getSurfaceTexture());
                    Log.d("DemoLog", "onSurfaceTextureAvailable reuse " + ttSurface + " " + surface);
                }else{
                    // An old surface that cannot be reused is fully released before a new one
                    // wraps the incoming texture.
                    if(ttSurface != null){
                        ttSurface.releaseDeep();
                    }
                    ttSurface = new TextureSurface(surface);
                    Log.d("DemoLog", "onSurfaceTextureAvailable create " + ttSurface + " " + surface);
                }

                if(surfaceListener != null){
                    surfaceListener.onSurfaceAvailable(ttSurface, width, height);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if(surfaceListener != null){
                    surfaceListener.onSurfaceSizeChanged(ttSurface, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                Log.d("DemoLog", "onSurfaceTextureDestroyed " + (reuseSurface ? "keep" : "destroy") + " " + ttSurface + " " + surface);
                // Without reuse, the listener is told first, then the surface and its texture are
                // released and the field is cleared, so getSurface returns null afterwards.
                if(!reuseSurface){
                    if(surfaceListener != null){
                        surfaceListener.onSurfaceDestroy(ttSurface);
                    }
                    ttSurface.releaseDeep();
                    ttSurface = null;
                }
                // Returning false tells TextureView not to release the texture itself, which keeps
                // it alive for reuse.
                return !reuseSurface;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                if(surfaceListener != null){
                    surfaceListener.onSurfaceUpdated(ttSurface);
                }
            }
        });
    }

    public Surface getSurface(){
        return ttSurface;
    }

    public void setReuseSurface(boolean reuse){
        reuseSurface = reuse;
        // A kept surface is released here only when reuse is switched off while the view is
        // detached, because its destroy callback already ran while reuse was on.
        if(!reuse && !textureView.isAttachedToWindow() && ttSurface != null){
            Log.d("DemoLog", "setReuseSurface false destroy " + ttSurface + " " + ttSurface.getSurfaceTexture());
            ttSurface.releaseDeep();
            ttSurface = null;
        }else{
            Log.d("DemoLog", "setReuseSurface " + reuse);
        }
    }

    boolean isReuseSurface(){
        return reuseSurface;
    }

    /**
     * Surface that remembers its SurfaceTexture, so the holder can put the texture back on the
     * view and release both together.
     */
    static class TextureSurface extends Surface {

        private SurfaceTexture mSurfaceTexture;
        private boolean mReleased;

        TextureSurface(SurfaceTexture surfaceTexture) {
            super(surfaceTexture);
            mSurfaceTexture = surfaceTexture;
        }

        SurfaceTexture getSurfaceTexture(){
            return mSurfaceTexture;
        }

        @Override
        public void release() {
            // The checks make both release methods do nothing on a second call.
            if(!mReleased && mSurfaceTexture != null){
                Log.d("DemoLog", "release " + mSurfaceTexture);
                super.release();
                mReleased = true;
            }
        }

        /**
         * Releases the Surface and the SurfaceTexture and drops the reference, so a later call to
         * either release method does nothing.
         */
        public void releaseDeep() {
            if(mSurfaceTexture != null){
                Log.d("DemoLog", "releaseDeep " + mSurfaceTexture);
                super.release();
                mSurfaceTexture.release();
                mSurfaceTexture = null;
                mReleased = true;
            }
        }

        @Override
        public boolean isValid() {
            // Valid only while the platform Surface is valid and neither release method has run.
            return super.isValid() && !mReleased && mSurfaceTexture != null;
        }
    }

    public View getDisplayView(){
        return textureView;
    }

    public void setSurfaceListener(SurfaceListener surfaceListener){
        this.surfaceListener = surfaceListener;
    }

    public interface SurfaceListener{
        void onSurfaceAvailable(Surface surface, int width, int height);
        void onSurfaceDestroy(Surface surface);
        void onSurfaceSizeChanged(Surface surface, int width, int height);
        void onSurfaceUpdated(Surface surface);
    }

}
