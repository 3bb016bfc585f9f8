/*
 * Sets up a topic view holder by registering a BoundAdapterBinder for the same holder as its bind
 * callback, so every later bind refills the topic name from the current item.
 */
package delegates

import app.main.uientity.TopicUiEntity
import app.ui.binding.ItemLessonTopicBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object ContentDelegateInitializer : (AdapterDelegateViewBindingViewHolder<TopicUiEntity, ItemLessonTopicBinding>) -> Unit {

    override fun invoke(binding: AdapterDelegateViewBindingViewHolder<TopicUiEntity, ItemLessonTopicBinding>) {
		binding.bind(BoundAdapterBinder(binding = binding))
    }

}
