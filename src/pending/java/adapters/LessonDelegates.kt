package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LessonBinding
import app.ui.click.ViewClickDebouncer
import ui.items.AdapterItem
import ui.items.LessonUiEntity

fun lessonAdapterDelegate(
    onLessonClick: (LessonUiEntity) -> Unit
): ud.c_2<List<AdapterItem>> {
    return vd.b_2(
        LessonBindingInflater,
        IsLessonPredicate,
        { holder: vd.a_2<LessonUiEntity, LessonBinding> ->
            ViewClickDebouncer.debounceClick(
                holder.w.root,
                500L,
                callback = LessonClickListener(onLessonClick, holder)
            )
            holder.y(LessonBinder(holder))
        },
        ParentInflater
    )
}

private object ParentInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}

private object LessonBindingInflater :
    Function2<LayoutInflater, ViewGroup, LessonBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LessonBinding =
        LessonBinding.inflate(inflater, parent, false)
}

private object IsLessonPredicate :
    Function3<AdapterItem, List<AdapterItem>, Int, Boolean> {
    override fun invoke(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is LessonUiEntity
}
