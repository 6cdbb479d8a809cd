/*
 * Runs queued page tasks one after another on its own thread, taking each from a blocking queue in
 * the order added. To stop it, set running to false and interrupt the thread so the waiting take
 * throws and the loop ends.
 */
package com.evbelor.familyprint.release.print.process.task

import com.blankj.utilcode.util.LogUtils
import page.task.PageTask
import java.util.concurrent.LinkedBlockingQueue

/**
 * 图片，打印任务处理线程
 */
class PageProcessTaskExecutor : Thread() {

    val taskQueue = LinkedBlockingQueue<PageTask>()
    var running = true


    fun addTask(task: PageTask) {
        // Only pending tasks are checked, so a task with the same id as the one now running can be
        // queued again.
        if (taskQueue.none {
                it.taskId == task.taskId
            }) {
            taskQueue.add(task)
            LogUtils.d("添加任务${task.taskId} 总共${taskQueue.size}个任务")
        }
    }

    override fun run() {
        while (running) {
            try {
                val pageTask = taskQueue.take()
                LogUtils.d("当前在执行 taskId -> ${pageTask.taskId} 剩余${taskQueue.size}个任务")
                val start = System.currentTimeMillis()
                pageTask.execute()
                LogUtils.d("任务${pageTask.taskId}执行完成 耗时 -> ${System.currentTimeMillis() - start}")
            } catch (e: Exception) {
                e.printStackTrace()
                if (running) {
                    continue
                } else {
                    interrupt()
                    break
                }
            }
        }
    }

    fun removeTasks(start: Int, end: Int) {
        // Keeps only tasks whose ids lie in start..end inclusive.
        taskQueue.removeAll { task ->
            task.taskId < start || task.taskId > end
        }
    }

    fun clearTasks() {
        taskQueue.clear()
    }
}
