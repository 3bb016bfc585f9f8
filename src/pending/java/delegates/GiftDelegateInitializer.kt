package delegates

import adapter.AdapterDelegateViewHolder
import androidx.core.view.isVisible
import app.main.uientity.LessonsGroupUiEntity
import app.ui.binding.ItemLessonsGroupBinding
import com.google.gson.internal.c_2
import imageloading.ImageTransitions
import viewutils.HtmlTextSetter
import viewutils.ViewClickDebouncer

class GiftDelegateInitializer(
    private val onGiftClick: (LessonsGroupUiEntity) -> Unit
) : (AdapterDelegateViewHolder<LessonsGroupUiEntity, ItemLessonsGroupBinding>) -> Unit {

    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<LessonsGroupUiEntity, ItemLessonsGroupBinding>) {
        adapterDelegateViewBinding.bind {
            val item = adapterDelegateViewBinding.item
            adapterDelegateViewBinding.binding.lessonNameText.text = item.lessonName
            adapterDelegateViewBinding.binding.durationsText.text = item.durations
            HtmlTextSetter.setHtml(
                adapterDelegateViewBinding.binding.recentDateLabel, item.recentViewedDate, HtmlTextOptions
            )
            adapterDelegateViewBinding.binding.giftImage.isVisible = item.isGifted

            adapterDelegateViewBinding.setupClickListener(item)
            adapterDelegateViewBinding.loadLessonImage(item)
        }
    }

    private fun AdapterDelegateViewHolder<LessonsGroupUiEntity, ItemLessonsGroupBinding>.setupClickListener(
        item: LessonsGroupUiEntity
    ) {
        ViewClickDebouncer.setOnClickNoDebounce(binding.root, 500L) {
            onGiftClick(item)
        }
    }

    private fun AdapterDelegateViewHolder<LessonsGroupUiEntity, ItemLessonsGroupBinding>.loadLessonImage(
        item: LessonsGroupUiEntity
    ) {
        c_2.d(c_2.f(binding.root, item.imgUrl), item.largeImgUrl)
            .S(ImageTransitions.defaultTransition())
            .r()
            .into(this.binding.lessonPreviewImage)
    }
}
