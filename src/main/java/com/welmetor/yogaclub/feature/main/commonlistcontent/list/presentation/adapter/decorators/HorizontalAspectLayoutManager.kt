/*
 * A horizontal linear layout manager that adds its own item decoration when attached to a
 * RecyclerView and removes it on detach. The decoration sets each child's width to the inner width
 * minus twice the spacing. The first and last items get the full spacing on their outer side, and
 * every other side gets a quarter of it. When there is only one item, its width is left unchanged
 * and it gets the full spacing on both sides.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.decorators

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalAspectLayoutManager(
    context: Context,
    private val spacing: Int
) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    /**
     * Fixed at true, so the single-item branch runs whenever the layout manager holds one item.
     */
    private val fillWidth: Boolean = true
    private val aspectDecoration = AspectItemDecoration()

    override fun onAttachedToWindow(view: RecyclerView) {
        view.addItemDecoration(aspectDecoration)
        super.onAttachedToWindow(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView) {
        view.removeItemDecoration(aspectDecoration)
        super.onDetachedFromWindow(view)
    }

    inner class AspectItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position: Int = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            // itemCount here is the enclosing layout manager's count, not the adapter's.
            if (itemCount == 0) return
            if (itemCount == 1 && fillWidth) {
                // A single item only gets equal spacing on both sides.
                if (parent.adapter != null && position == 0) {
                    outRect.set(spacing, 0, spacing, 0)
                }
            } else {
                val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = parent.adapter
                val layoutParams = view.layoutParams
                // With a width of 1080, no padding and a spacing of 40, each child is 1000 wide.
                // The first item gets offsets of 40 on the left and 10 on the right, so
                // neighbouring items are 20 apart.
                val width: Int = width - paddingLeft - paddingRight
                layoutParams.width = width - spacing * 2
                if (adapter != null && position != RecyclerView.NO_POSITION) {
                    when (position) {
                        0 -> outRect.set(spacing, 0, spacing / 4, 0)
                        adapter.itemCount - 1 -> outRect.set(spacing / 4, 0, spacing, 0)
                        else -> outRect.set(spacing / 4, 0, spacing / 4, 0)
                    }
                }
            }
        }
    }
}
