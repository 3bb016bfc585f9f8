/*
 * Builds the adapter delegate for lesson rows. The delegate library uses IsLessonPredicate to
 * claim LessonUiEntity items, ParentInflater and LessonBindingInflater to create a LessonBinding,
 * and the init block once for each new holder.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LessonBinding
import utils.setDebouncedClickListener
import ui.items.AdapterItem
import ui.items.LessonUiEntity

object LessonDelegates {
fun lessonAdapterDelegate(
    onLessonClick: (LessonUiEntity) -> Unit
): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<AdapterItem>> {
    return com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding<LessonUiEntity, AdapterItem, LessonBinding>(
        LessonBindingInflater,
        IsLessonPredicate,
        ParentInflater,
        {
            val holder = this
            // The listener is attached once per holder, not on every bind. It still reports the
            // right lesson after recycling because LessonClickListener reads holder.item at click
            // time. 500L is the interval passed to setDebouncedClickListener.
            holder.binding.root.setDebouncedClickListener(500L, { LessonClickListener(onLessonClick, holder)(holder.binding.root) })
            holder.bind(LessonBinder(holder))
        }
    )
}
}

private object ParentInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}

private object LessonBindingInflater :
    Function2<LayoutInflater, ViewGroup, LessonBinding> {
    /**
     * attachToParent is false because RecyclerView adds the item view to its parent itself.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LessonBinding =
        LessonBinding.inflate(inflater, parent, false)
}

private object IsLessonPredicate :
    Function3<AdapterItem, List<AdapterItem>, Int, Boolean> {
    override fun invoke(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is LessonUiEntity
}
