/*
 * Base for queued page work: an id for the task plus an execute step that subclasses implement.
 */
package page.task

abstract class PageTask(
    val taskId: Int
) {
    abstract fun execute()
}
