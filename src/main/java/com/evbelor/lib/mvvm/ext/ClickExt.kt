/*
 * Click helpers that drop repeated taps inside a delay window, keeping the last tap time and the
 * delay in view tags so each view holds its own state. withTrigger and clickWithTrigger store the
 * delay; click and clickWithTrigger install a listener that asks clickEnable before running the
 * block.
 */
package com.evbelor.lib.mvvm.ext

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.dralatro.rbmanager.R

const val VIEW_PRESS_ALPHA = 0.8F

fun <T : View> T.click(block: (T) -> Unit) {
    this.setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

/**
 * 防抖，默认300毫秒
 * block 执行事件
 */
fun <T : View> T.actionWithTrigger(time: Long = 300, block: () -> Unit) {
    setTriggerDelay(time)
    if (clickEnable()) {
        block()
    }
}

/**
 * 点击事件添加（防抖功能 + 按压变色）
 * @param delay  防抖间隔，默认300ms
 * @param block  执行事件
 */
fun <T : View> T.clickWithTrigger(delay: Long = 300, withAlpha: Boolean = true, block: (T) -> Unit) {
    if (withAlpha) {
        ClickUtils.applyPressedViewAlpha(this, VIEW_PRESS_ALPHA)
    }
    setTriggerDelay(delay)
    this.setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

private fun <T : View> T.getTriggerLastTime(): Long {
    return if (getTag(R.id.triggerLastTime) != null) getTag(R.id.triggerLastTime) as Long else 0
}

private fun <T : View> T.setTriggerLastTime(lastTime: Long) {
    setTag(R.id.triggerLastTime, lastTime)
}

private fun <T : View> T.getTriggerDelay(): Long {
    // With no stored delay this gives -1, so plain click lets every tap through.
    return if (getTag(R.id.triggerDelay) != null) getTag(R.id.triggerDelay) as Long else -1
}

private fun <T : View> T.setTriggerDelay(delay: Long) {
    setTag(R.id.triggerDelay, delay)
}

/**
 * The time is recorded even for a rejected tap: with delay 300, taps at 1000, 1200 and 1400 ms
 * give pass, drop, drop, as each gap to the previous tap is 200.
 */
private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    if (currentClickTime - getTriggerLastTime() >= getTriggerDelay()) {
        flag = true
    }
    setTriggerLastTime(currentClickTime)
    return flag
}

fun <T : View> T.withTrigger(delay: Long = 300): T {
    setTriggerDelay(delay)
    return this
}
