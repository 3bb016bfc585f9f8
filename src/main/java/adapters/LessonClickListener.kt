/*
 * Click callback that reads the holder's item only when the click happens and passes it to
 * onClick. The clicked view is unused.
 */
package adapters

import android.view.View
import app.ui.binding.LessonBinding
import ui.items.LessonUiEntity

class LessonClickListener(
    val onClick: (LessonUiEntity) -> Unit,
    val holder: com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<LessonUiEntity, LessonBinding>
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onClick(holder.item)
    }
}
