package delegates

import adapter.AdapterDelegateViewHolder
import androidx.recyclerview.widget.w_2
import app.main.uientity.PopularLessonsUiEntity
import app.ui.binding.ItemPopularLessonsBinding
import ui.items.LessonUiEntity
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.decorators.HorizontalAspectLayoutManager
import ui.adapters.LessonAdapter
import utils.DimensionUtils

class ProductListInitializer(
    private val onItemClick: (LessonUiEntity) -> Unit
) : (AdapterDelegateViewHolder<PopularLessonsUiEntity, ItemPopularLessonsBinding>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<PopularLessonsUiEntity, ItemPopularLessonsBinding>) {
        val adapter = LessonAdapter(onItemClick)
        w_2().a(adapterDelegateViewBinding.binding.lessonsRecycler)
        adapterDelegateViewBinding.binding.lessonsRecycler.setAdapter(adapter)
        adapterDelegateViewBinding.binding.lessonsRecycler
            .layoutManager = HorizontalAspectLayoutManager(
            context = adapterDelegateViewBinding.binding.root.context,
            horizontalPadding = DimensionUtils.roundToInt(
                adapterDelegateViewBinding.binding.root.resources.getDimension(R.dimen.root_recycler_horizontal_padding)
            )
        )

        adapterDelegateViewBinding.bind {
            adapter.submitLessons(adapterDelegateViewBinding.item.lessons)
            adapterDelegateViewBinding.binding.lessonsRecycler.k0(0)
        }
    }

}
