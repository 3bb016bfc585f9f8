/*
 * Gives the lessons list screen a LessonsViewModel scoped to this fragment, a fixed screen tag as
 * its text, and the video search hint.
 */
package app.lessons

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.lessons.presentation.LessonsViewModel

class LessonsFragment : LessonsListFragment() {

    companion object

    private val screenTag = "LESSONS"

    /**
     * Lazy, so the ViewModel is built from this fragment's store only when onCreate reads it.
     */
    private val viewModelLazy = createViewModelLazy(LessonsViewModel::class, { viewModelStore })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelLazy.value
    }

    override fun getText(): String = screenTag

    override val searchHint: String get() = getString(R.string.search_video_hint)
}
