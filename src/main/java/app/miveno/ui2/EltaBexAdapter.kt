/*
 * Shows lesson asanas as a RecyclerView list. The caller assigns items, and onCreateViewHolder
 * inflates a LessonAsanaGreedBinding row. onBindViewHolder fills in the title and the Glide image
 * and wires a debounced click to the callback. It shows the start line only on the first row and
 * the end line only on the last.
 */
package app.miveno.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LessonAsanaGreedBinding
import utils.setDebouncedClickListener
import app.ui.holder.ItemViewHolder
import com.bumptech.glide.Glide
import ui.lessondetails.LessonAsana

class EltaBexAdapter(
    private val onAsanaItemClicked: (LessonAsana) -> Unit
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Binding and getItemCount read this list directly, so an assignment alone does not redraw
     * rows.
     */
    var items: List<LessonAsana> = emptyList()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // With three items lastPosition is 2, and with a single item row 0 is both first and last,
        // so both lines show.
        val lastPosition = items.size - 1

        val layout = holder.binding

        layout.titleText.text = item.title
        // Uses a 500 ms debounce window around the asana callback.
        layout.root.setDebouncedClickListener(500L) { onAsanaItemClicked(item) }
        Glide.with(layout.assetImage).load(item.imageUrl).into(layout.assetImage)
        // Both branches set the visibility because a recycled row keeps the state from its earlier
        // position.
        if (position == 0) {
            layout.startLineDecorator.visibility = View.VISIBLE
        } else {
            layout.startLineDecorator.visibility = View.GONE
        }

        if (position == lastPosition) {
            layout.endLineDecorator.visibility = View.VISIBLE
        } else {
            layout.endLineDecorator.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = LessonAsanaGreedBinding.inflate(inflater, parent, false)
        return ItemViewHolder(viewBinding, onAsanaItemClicked)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
