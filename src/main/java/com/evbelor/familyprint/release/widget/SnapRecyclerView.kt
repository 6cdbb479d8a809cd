package com.evbelor.familyprint.release.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The preview's page list: pages snap one at a time, and the snap listener gets the adapter
 * position of the page that settled.
 */
class SnapRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val snapHelper = PagerSnapHelper()
    private var snapListener: ((Int) -> Unit)? = null
    private var lastPosition = NO_POSITION

    init {
        snapHelper.attachToRecyclerView(this)
    }

    fun setSnapListener(listener: (Int) -> Unit) {
        snapListener = listener
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE) return
        val view = layoutManager?.let { snapHelper.findSnapView(it) } ?: return
        val position = getChildAdapterPosition(view)
        if (position != NO_POSITION && position != lastPosition) {
            lastPosition = position
            snapListener?.invoke(position)
        }
    }
}
