/*
 * Fills a lesson card from the holder's current item each time the holder is bound. The payloads
 * are ignored, so every bind rewrites all the texts, both badges and the preview image.
 */
package adapters

import androidx.core.view.isVisible
import app.ui.binding.LessonBinding
import ui.items.LessonUiEntity

class LessonBinder(
    private val holder: com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<LessonUiEntity, LessonBinding>
) : Function1<List<*>, Unit> {
    override fun invoke(payloads: List<*>) {
        // holder.item is read inside the call rather than stored, so a recycled holder always
        // shows the lesson it is bound to now.
        with(holder.binding) {
            nameText.text = holder.item.title
            durationText.text = holder.item.durationText
            mivenoCountText.text = holder.item.mivenoCountText
            pointsText.text = holder.item.pointsText
            kcalCountText.text = holder.item.kcalsText
            // isVisible switches between VISIBLE and GONE, so a hidden gift icon or downloaded
            // label gives up its space instead of leaving a gap.
            giftImage.isVisible = holder.item.isGifted
            downloadedText.isVisible = holder.item.isDownloaded
            // Loads the lesson preview image into the card
            com.bumptech.glide.Glide.with(root).load(holder.item.imgUrl)
                .error(com.bumptech.glide.Glide.with(root).load(holder.item.largeImgUrl))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into(lessonPreviewImage)
        }
    }
}
