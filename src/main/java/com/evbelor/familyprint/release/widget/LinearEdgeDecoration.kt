package com.evbelor.familyprint.release.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets a linear list: [start] before the first item, [end] after the last, [spacing] between
 * neighbours, along the list's orientation.
 */
class LinearEdgeDecoration(private val start: Int, private val end: Int, private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        val before = if (position == 0) start else spacing
        val after = if (position == last) end else 0
        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
        if (vertical) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }
}
