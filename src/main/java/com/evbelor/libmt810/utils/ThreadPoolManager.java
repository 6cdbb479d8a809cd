/*
 * Builds ThreadPoolExecutor instances with a 60-second keep-alive and a rejection handler that
 * throws, wraps them in completion services, waits for their tasks and shuts them down. The
 * singleton keeps no state: each create call returns a new, independent pool that the caller owns
 * and should pass to shutdownExecutor. The expected order is to create an executor, wrap it with
 * createCompletionService, submit tasks through that service while keeping the returned futures,
 * call awaitFutures with that list, then shut the pool down.
 */
package com.evbelor.libmt810.utils;

import com.blankj.utilcode.util.CollectionUtils;
import com.evbelor.libmt810.util.DebugLog;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 */

public final class ThreadPoolManager {
    /**
     * A ThreadPoolExecutor starts threads beyond this core count only when its queue refuses a
     * task, so with the huge queues used below the pool stays near 5 threads.
     */
    private static final int CORE_POOL_SIZE =5;
    private static final int MAX_POOL_SIZE =20;

    private static final long KEEP_ALIVE_SECONDS =60;// 保持活跃时间秒
    /**
     * Created eagerly when the class loads, so getInstance returns this same object.
     */
    private static ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private ThreadPoolManager(){}

    public static ThreadPoolManager getInstance() {
        if (INSTANCE==null)INSTANCE = new ThreadPoolManager();
        return INSTANCE;
    }

    /**
     * 创建默认配置的线程池
     */
    public ExecutorService createDefaultExecutor(){

        // With a capacity of Integer.MAX_VALUE the queue practically never fills, so at most 5
        // tasks run at once.
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(Integer.MAX_VALUE);
        return createExecutor(CORE_POOL_SIZE,MAX_POOL_SIZE,KEEP_ALIVE_SECONDS,workQueue);

    }

    /**
     * 创建指定核心线程数和最大线程数的线程池
     */
    public ExecutorService createFixedExecutor(int corePoolSize,int maximumPoolSize){
        // This queue is unbounded, so the pool runs at most corePoolSize tasks; for example (2, 8)
        // runs two at a time and queues the rest.
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
        return createExecutor(corePoolSize,maximumPoolSize,KEEP_ALIVE_SECONDS,workQueue);
    }

    /**
     * 使用指定队列创建线程池
     */
    public ExecutorService createExecutorWithQueue(int corePoolSize,int maximumPoolSize,BlockingQueue<Runnable> workQueue){
        // The queue decides how the pool grows: a bounded queue lets threads rise toward the
        // maximum once it is full, and the handler then rejects further tasks.
        return createExecutor(corePoolSize,maximumPoolSize,KEEP_ALIVE_SECONDS,workQueue);
    }

    /**
     * 创建Runnable异步对象回调
     */
    public ExecutorCompletionService createCompletionService(ExecutorService executor){
        // The service hands back futures in completion order through take, not in submission
        // order.
        ExecutorCompletionService ecs = new ExecutorCompletionService<>(executor);
        return ecs;
    }

    /**
     * 创建线程池
     */
    public ExecutorService createExecutor(int corePoolSize, int maximumPoolSize,Long keepAliveTime, BlockingQueue<Runnable> workQueue){
        // The three numbers are joined with no separator, so 5, 20 and 60 log as 52060.
        DebugLog.debug(""+corePoolSize+maximumPoolSize+keepAliveTime);

        // Runs when the queue is full and all maximum threads are busy, or after shutdown;
        // throwing makes execute or submit fail in the caller.
        RejectedExecutionHandler rejectedExecutionHandler = (r, executor) -> {
            DebugLog.debug("");
            throw new RejectedExecutionException();
        };

        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,maximumPoolSize, keepAliveTime,TimeUnit.SECONDS,
                workQueue,rejectedExecutionHandler);

        DebugLog.debug("");
        return executor;
    }


    /**
     * 等待线程运行完毕
     */
    public <V> void  awaitFutures(List<Future> futures, CompletionService<V> ecs){
        try {
            // A null or empty list, or a null service, returns at once without waiting.
            if (CollectionUtils.isEmpty(futures) || ecs == null)return;
            DebugLog.debug("" + futures.size());
            // The list is only used for its size: one completed future is taken per entry, so the
            // list must count exactly the tasks submitted through ecs, or take blocks
            // indefinitely.
            for (int i = 0; i < futures.size(); i++) {
                Future<V> future = ecs.take();
                if (future != null) {
                    try {
                        future.get();
                    } catch (ExecutionException e) {
                        // A task's own exception arrives wrapped in ExecutionException; it is
                        // logged and waiting continues with the next future.
                        DebugLog.debug(""+e.getMessage());
                    }
                }
            }
        }catch (Exception e){
            // The interrupt status is restored so the caller can still see it; remaining futures
            // are then not awaited.
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            DebugLog.debug(""+e.getMessage());
        }
    }

    /**
     * 关闭线程池
     */
    public void shutdownExecutor(ExecutorService executor){
        try {
            if (executor != null) {
                // 记得关闭线程池，释放线程池对应的资源
                DebugLog.debug("" + executor);
                // shutdown stops new submissions but lets queued and running tasks finish, and it
                // does not wait for them.
                executor.shutdown();

            }
        }catch (Exception e){
            if (!executor.isTerminated()) {
                executor.shutdownNow();
            }
        }finally {
            try{
                // Repeats shutdown when the earlier attempt did not take effect.
                if (executor != null && !executor.isShutdown()) {
                    executor.shutdown();
                }
            }catch(Exception e){
                DebugLog.debug("" + e.getMessage());
            }

        }
    }
}
