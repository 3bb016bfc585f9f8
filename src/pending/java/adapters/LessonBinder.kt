package adapters

import androidx.core.view.isVisible
import app.ui.binding.LessonBinding
import ui.items.LessonUiEntity

class LessonBinder(
    private val holder: vd.a_2<LessonUiEntity, LessonBinding>
) : Function1<List<*>, Unit> {
    override fun invoke(payloads: List<*>) {
        with(holder.w) {
            nameText.text = holder.z().title
            durationText.text = holder.z().durationText
            mivenoCountText.text = holder.z().mivenoCountText
            pointsText.text = holder.z().pointsText
            kcalCountText.text = holder.z().kcalsText
            imgGift.isVisible = holder.z().gifted
            textDownloaded.isVisible = holder.z().downloaded
            // Loads the lesson preview image into the card
            com.google.gson.internal.c_2.d(
                com.google.gson.internal.c_2.f(root, holder.z().imgUrl),
                holder.z().largeImgUrl
            )
                .S(y4.d_2.c())
                .r()
                .M(lessonPreviewImage)
        }
    }
}
