/*
 * Hands out one shared ImageEngine, created on first use.
 */
package com.dralatro.rbmanager.util;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The app's single image engine handed to the EasyPhotos album.
 */
public final class GlideEngine implements ImageEngine {
    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Double-checked locking: volatile publishes the fully built instance, and the second check
     * inside the lock stops two threads both creating one.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
