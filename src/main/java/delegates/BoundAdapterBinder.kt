/*
 * Bind callback for a topic row that writes the holder's topicName into textTopicName each time
 * the holder is bound.
 */
package delegates

import app.main.uientity.TopicUiEntity
import app.ui.binding.ItemLessonTopicBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class BoundAdapterBinder(
	private val binding: AdapterDelegateViewBindingViewHolder<TopicUiEntity, ItemLessonTopicBinding>
) : (List<*>) -> Unit {

    /**
     * The payload list is ignored; the text comes from binding.item, so it shows whichever item
     * the holder has at bind time.
     */
    override fun invoke(item: List<*>) {
		binding.binding.textTopicName.setText(binding.item.topicName)
	}
}
