package adapters

import android.view.View
import app.ui.binding.LessonBinding
import ui.items.LessonUiEntity

class LessonClickListener(
    val onClick: (LessonUiEntity) -> Unit,
    val holder: vd.a_2<LessonUiEntity, LessonBinding>
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onClick(holder.z())
    }
}
