/*
 * Meditations screen built on BaseHiltFragment. It supplies the view model, the title text and a
 * localized search hint.
 */
package app.meditations

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.meditations.presentation.MeditationsViewModel

class MeditationsFragment : BaseHiltFragment() {
    private val meditationsViewModel: MeditationsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading meditationsViewModel here creates it lazily through viewModels(), and the
        // instance is then handed to the base class's viewModel.
        viewModel = meditationsViewModel
    }

    override fun getText(): String = "MEDITATIONS"
    override val searchHint: String get() = getString(R.string.search_meditation_hint)

    companion object
}
