/*
 * An image view that, once a long click starts, keeps calling repeatListener on the main thread
 * for as long as it stays pressed. The long click starts a thread that polls isPressed in small
 * ticks and posts the listener on every fifth tick.
 */
package com.evbelor.familyprint.release.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evbelor.lib.mvvm.utils.KLogger

/**
 * 长按时按间隔重复调用 repeatListener
 */
class KImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                 defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Stays 0 until setRepeatListener is called. With the default 100 the thread sleeps 20 ms per
     * tick, so the listener fires about every 100 ms.
     */
    private var intervalTime = 0L
    var repeatListener: () -> Unit = {}

    init {
        setOnLongClickListener {
            KLogger.d("setOnLongClickListener")
            Thread(repeatRunnable).start()
            true
        }
    }

    fun setRepeatListener(listener: () -> Unit, intervalTime: Long = 100L) {
        repeatListener = listener
        this.intervalTime = intervalTime
    }

    /**
     * A single instance is reused for every long press, and pressCount is never reset. A new press
     * therefore continues the previous count of ticks.
     */
    inner class RepeatRunnable : Runnable {
        var pressCount = 0
        override fun run() {
            //此线程会一直在后台执行 只要KImageView被按住
            while (isPressed) {
                if (++pressCount % 5 == 0) {
                    // The loop runs off the main thread, so the listener is posted to the main
                    // looper, where it can touch views.
                    mainHandler.post {
                        repeatListener.invoke()
                    }
                }
                //支持可配置 每次长按时间间隔
                SystemClock.sleep((intervalTime / 5))
            }
        }
    }

    class MainHandler : Handler(Looper.getMainLooper())

    private val mainHandler = MainHandler()

    private val repeatRunnable = RepeatRunnable()

}
