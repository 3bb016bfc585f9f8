/*
 * Binds LessonsGroupUiEntity rows to the lessons group layout. Everything happens inside the bind
 * block, which runs each time a holder shows an item. The block fills the texts and visibility
 * flags. It then replaces the click listener so it captures the current item. Finally it starts an
 * image load that falls back to a second URL.
 */
package delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import androidx.core.view.isVisible
import app.main.uientity.LessonsGroupUiEntity
import app.ui.binding.ItemLessonsGroupBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import utils.setDebouncedClickListener

class GiftDelegateInitializer(
    private val onGiftClick: (LessonsGroupUiEntity) -> Unit
) : (AdapterDelegateViewHolder<LessonsGroupUiEntity, ItemLessonsGroupBinding>) -> Unit {

    /**
     * Nothing is set up at creation time; all work is deferred to bind because both helpers need
     * the bound item.
     */
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<LessonsGroupUiEntity, ItemLessonsGroupBinding>) {
        adapterDelegateViewBinding.bind {
            val item = adapterDelegateViewBinding.item
            adapterDelegateViewBinding.binding.textLessonName.text = item.lessonName
            adapterDelegateViewBinding.binding.textLessonDurations.text = item.durations
            adapterDelegateViewBinding.binding.textRecentDate.text = item.recentViewedDate
            // The date view is hidden when recentViewedDate is null, so a recycled row never shows
            // an empty date line.
            adapterDelegateViewBinding.binding.textRecentDate.isVisible = item.recentViewedDate != null
            adapterDelegateViewBinding.binding.imgGift.isVisible = item.isGifted

            // Called on each bind, so the listener is replaced and always refers to the item now
            // shown, not one from an earlier binding.
            adapterDelegateViewBinding.setupClickListener(item)
            adapterDelegateViewBinding.loadLessonImage(item)
        }
    }

    private fun AdapterDelegateViewHolder<LessonsGroupUiEntity, ItemLessonsGroupBinding>.setupClickListener(
        item: LessonsGroupUiEntity
    ) {
        // The item is captured in the lambda rather than read from the holder at click time;
        // clicks within 500 ms are debounced.
        binding.root.setDebouncedClickListener(500L) {
            onGiftClick(item)
        }
    }

    private fun AdapterDelegateViewHolder<LessonsGroupUiEntity, ItemLessonsGroupBinding>.loadLessonImage(
        item: LessonsGroupUiEntity
    ) {
        // imgUrl is tried first; if it fails, the error request loads largeImgUrl instead, with a
        // cross-fade and center crop into the preview view.
        Glide.with(binding.root).load(item.imgUrl).error(Glide.with(binding.root).load(item.largeImgUrl))
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(this.binding.imgLessonPreview)
    }
}
