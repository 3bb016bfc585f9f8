package lessondetails2

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import app.ui.binding.LessonDetailsBinding
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment
import e5.h_2
import p4.t_2

class PlayButtonImageListener(
    private val fragment: LessonDetailsFragment,
    private val binding: LessonDetailsBinding
) : h_2<Drawable> {
    override fun c(e: t_2?): Boolean {
        if (fragment.player != null) binding.btnPlay.isVisible = true
        return false
    }
    override fun d(resource: Drawable?): Boolean {
        if (fragment.player != null) binding.btnPlay.isVisible = true
        return false
    }
}
