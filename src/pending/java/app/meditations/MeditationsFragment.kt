package app.meditations

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.meditations.presentation.MeditationsViewModel

class MeditationsFragment : BaseMeditationsFragment() {
    private val meditationsViewModel: MeditationsViewModel by viewModels()

    override fun P(savedInstanceState: Bundle?) {
        super.P(savedInstanceState)
        viewModel = meditationsViewModel
    }

    override fun getTitle(): String = "MEDITATIONS"
    override fun getSearchHint(): String = getString(R.string.search_meditation_hint)

    companion object
}
