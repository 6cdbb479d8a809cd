/*
 * Wraps a RenderHandler as a Runnable whose run forwards to RenderHandler.access$7900 with that
 * handler; instances come only from create, because the constructor is private.
 */
package com.tencent.liteav.videobase.render;

/**
 * 任务处理类
 */
final class RunnableWrapper implements Runnable {
    private final RenderHandler owner;

    private RunnableWrapper(RenderHandler owner) {
        this.owner = owner;
    }

    public static Runnable create(RenderHandler owner) {
        return new RunnableWrapper(owner);
    }

    @Override
    public final void run() {
        RenderHandler.access$7900(owner);
    }
}
