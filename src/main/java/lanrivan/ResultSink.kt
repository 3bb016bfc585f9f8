package lanrivan

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment

/** The answer of the deletion dialog: once confirmed, the lesson's download is removed. */
class ResultSink(private val fragment: LessonDetailsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("selected_chosen_option")) {
            val model = fragment.viewModel
            model.videoDownloadDelegate.removeDownload(model.selectedLesson.id)
        }
    }
}
