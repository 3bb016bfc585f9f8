package feature.main.list

import app.challenges.ui.ChallengeUiEntity
import com.welmetor.yogaclub.app.list.AdapterDelegate
import com.welmetor.yogaclub.app.list.DelegatingAdapter
import app.list.delegates.CourseItemMatcher
import app.list.delegates.CourseParentInflater
import app.list.delegates.CourseViewBindingInflater
import app.list.delegates.EmptyDelegateInitializer
import com.welmetor.yogaclub.app.list.delegates.createChallengeDelegate
import resources.ResourceProvider
import ui.items.StableIdItem

open class ChallengeListBaseAdapter(
    onChallengeClick: (ChallengeUiEntity) -> Unit,
    resourceProvider: ResourceProvider,
) : DelegatingAdapter<StableIdItem>(diffCallback = MainItemDiffCallback()) {

    init {
        differ.addDelegate(
            0,
            createChallengeDelegate(
                rp = resourceProvider,
                clickHandler = onChallengeClick
            )
        )
        differ.addDelegate(
            1,
            AdapterDelegate(
                CourseViewBindingInflater,
                CourseItemMatcher,
                EmptyDelegateInitializer,
                CourseParentInflater,
            )
        )
    }

    companion object
}
