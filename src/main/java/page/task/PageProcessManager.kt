/*
 * Runs one shared page pipeline. configure stores the split rule, compose rule, page attributes
 * and cache source. buildPageItems turns the cached sources into pages of frames, and processPage
 * queues each page on an executor that the object starts when it is first used. Each queued task
 * processes a deep copy of its page and hands the result, or an error message, to every registered
 * finish callback. configure must run before building or processing, because the rules are
 * lateinit and are read without a check.
 */
package page.task

import android.view.Gravity
import app.layout.ComposeRule
import app.layout.SpiltRule
import app.printcache.PrintCacheFiles
import com.evbelor.familyprint.release.print.process.attr.FrameItem
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.print.process.creator.PageProcessor
import com.evbelor.familyprint.release.print.process.task.PageProcessTaskExecutor
import page.utils.deepCopy
import java.util.concurrent.CopyOnWriteArrayList

object PageProcessManager {
    /**
     * 切版，排版，部分排版attr
     */
    private lateinit var mSpiltRule: SpiltRule
    private lateinit var mComposeRule: ComposeRule
    private lateinit var mPageAttr: PageAttr

    /**
     * 文件创建器
     */
    private var sourceCreator: PrintCacheFiles? = null

    /**
     * 执行器
     */
    private val executor = PageProcessTaskExecutor()

    /**
     * 处理器
     */
    private val processor = PageProcessor()

    /**
     * Runs once, on first access to the object, so the executor is started before any task can be
     * added.
     */
    init {
        executor.start()
    }

    /**
     * 处理完成回调
     */
    private val finishCallbacks = CopyOnWriteArrayList<((PageItem) -> Unit)>()

    /**
     * 取消任务
     */
    fun cancelTasks() {
        // Drops queued work only; callbacks, configuration and cached files are kept, unlike
        // reset.
        executor.clearTasks()
    }

    /**
     * 重置
     */
    fun reset() {
        // The configured rules are kept, so configure need not run again, but the creator is asked
        // to clear its cache.
        finishCallbacks.clear()
        executor.clearTasks()
        sourceCreator?.clearCache()
    }

    /**
     * 配置
     */
    fun configure(
        spiltRule: SpiltRule,
        composeRule: ComposeRule,
        pageAttr: PageAttr,
        sourceCreator: PrintCacheFiles
    ) {
        this.mSpiltRule = spiltRule
        this.mComposeRule = composeRule
        this.mPageAttr = pageAttr
        this.sourceCreator = sourceCreator
    }

    /**
     * 移除完成回调
     */
    fun removeFinishCallback(finishCallback: ((PageItem) -> Unit)) {
        finishCallbacks.remove(finishCallback)
    }

    /**
     * 添加完成回调
     */
    fun addFinishCallback(finishCallback: ((PageItem) -> Unit)) {
        finishCallbacks.add(finishCallback)
    }

    /**
     * 构建编辑页
     */
    fun buildPageItems(
        gravity: Int = Gravity.CENTER,
        removeNoise: Boolean,
        defaultFilterConfig: FrameItem.FilterConfig
    ): List<PageItem> {
        // Both rules are read before the null check below, so configure must have run even when
        // this returns an empty list.
        val frameCount = mComposeRule.getCellCount()
        val splitCount = mSpiltRule.splitCount
        val sourceCreator = sourceCreator ?: return emptyList()

        // Integer division drops a partial last page: splitCount 2 with 3 cached files gives 6
        // cells, and 4 cells per page yields 1 page, leaving 2 cells unused. frameCount must not
        // be zero.
        val pageCount = (splitCount * sourceCreator.cachedCount) / frameCount
        val result = ArrayList<PageItem>(pageCount)
        repeat(pageCount) { pageIndex ->
            val frameList = ArrayList<FrameItem>(frameCount)
            // Frame indexes run on across pages: with 4 frames per page, page 1 frame 2 gets index
            // 6. Each frame gets its own copy() of the filter config rather than the passed
            // instance.
            repeat(frameCount) { frameIndex ->
                frameList.add(
                    FrameItem(
                        index = pageIndex * frameCount + frameIndex,
                        process = FrameItem.FrameProcess(
                            0,
                            gravity,
                            false,
                            false,
                            true,
                            defaultFilterConfig.copy(),
                            removeNoise
                        )
                    )
                )
            }
            result.add(
                PageItem(
                    pageNow = pageIndex,
                    frameList = frameList
                )
            )
        }
        return result
    }

    fun processPage(pageItem: PageItem) {
        // The page number also serves as the task id.
        executor.addTask(PageProcessTask(pageItem, pageItem.pageNow))
    }

    fun processRange(start: Int, end: Int) {
        // Only forwards the bounds to the executor's removeTasks; nothing is queued here.
        executor.removeTasks(start, end)
    }

    class PageProcessTask(
        private val pageItem: PageItem,
        taskId: Int
    ) : PageTask(
        taskId = taskId
    ) {

        override fun execute() {
            // Works on a deep copy, so resultPath and errorMsg are set on a new object and not on
            // the item the caller queued.
            val executePageItem = pageItem.deepCopy()
            // With no source creator the task ends quietly and no callback fires.
            sourceCreator?.let { creator ->
                try {
                    executePageItem.resultPath =
                        processor.process(
                            creator,
                            mPageAttr,
                            executePageItem,
                            mComposeRule,
                            mSpiltRule
                        )
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    // Failures still reach the callbacks below, with the message and full stack
                    // trace in errorMsg and resultPath left as copied.
                    executePageItem.errorMsg = "不好意思，出错了~\n${throwable.stackTraceToString()}"
                }
                // Iterates a snapshot of the copy-on-write list, so callbacks added or removed
                // meanwhile do not disturb this pass.
                finishCallbacks.forEach {
                    it(executePageItem)
                }
            }
        }
    }
}
