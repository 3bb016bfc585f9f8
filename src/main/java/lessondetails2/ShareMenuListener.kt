/*
 * Menu click handler that builds share text from the selected lesson's id and queues a ShareLesson
 * event on the view model.
 */
package lessondetails2

import android.view.MenuItem
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsAction
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment

class ShareMenuListener(
    private val fragment: LessonDetailsFragment
) : (MenuItem) -> Boolean {
    override fun invoke(
        item: MenuItem
    ): Boolean {
        if (item.itemId == R.id.action_share) {
            val model = fragment.viewModel
            val lesson = model.state.selectedLessonDetailUiEntity
            val shareLessonText = if (lesson == null) null else model.resourceProvider.getString(R.string.share_lesson_template, lesson.id)
            shareLessonText?.run {
                model.events.enqueue(LessonDetailsAction.ShareLesson(this))
            }
            // The share item is reported as handled even when no lesson is selected and nothing is
            // queued; other items return false.
            return true
        }
        return false
    }
}
