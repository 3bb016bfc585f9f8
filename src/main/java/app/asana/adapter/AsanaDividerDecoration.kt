/*
 * Spaces the rows of a RecyclerView and draws a divider between them. getItemOffsets gives each
 * row a full spacing on the left and right and half a spacing above and below, so neighbouring
 * rows end up one spacing apart. onDraw puts the divider midway through that gap and insets it by
 * spacing inside the parent's padding.
 */
package app.asana.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.toPx

class AsanaDividerDecoration(private val spacing: Float, private val divider: Drawable) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views without an adapter position keep the zero offsets the base call set.
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return
        }
        outRect.set(
            spacing.toPx(),
            (spacing / 2).toPx(),
            spacing.toPx(),
            (spacing / 2).toPx()
        )
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft + spacing.toPx()
        val dividerRight = parent.width - parent.paddingRight - spacing.toPx()
        (0..parent.childCount - 1).forEach {
            // child.bottom excludes decoration offsets, so adding half the spacing reaches the
            // middle of the gap; with spacing 16 the divider starts 8.toPx() below the row.
            val dividerTop = parent.getChildAt(it).bottom + (spacing / 2).toPx()
            val dividerBottom = dividerTop + divider.intrinsicHeight
            divider.setBounds(
                dividerLeft.toInt(),
                dividerTop,
                dividerRight.toInt(),
                dividerBottom
            )
            divider.draw(canvas)
        }
    }

}
