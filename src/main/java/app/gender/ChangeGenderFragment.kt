/*
 * Gender-selection screen. Radio-button taps and save go to ChangeGenderViewModel, and its gender
 * LiveData checks the matching button. Back navigation from the toolbar or the system is delegated
 * to the view model.
 */
package app.gender

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.model.Gender
import app.ui.binding.FragmentChangeGenderBinding
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener as click
import com.welmetor.yogaclub.feature.main.profile.gender.presentation.ChangeGenderViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeGenderFragment : BaseGenderFragment() {

    companion object

    private val binding by FragmentViewBindingProperty(this, FragmentChangeGenderBinding::class)

    private val viewModel: ChangeGenderViewModel by viewModels()

    override fun setupClickListeners() {
        with(binding) {
            // Every control passes 500L to the debounced listener, so repeated taps within that
            // window trigger the view-model action once.
            rbWoman.click(viewModel::selectFemale, 500L)
            rbMan.click(viewModel::selectMale, 500L)
            rbUnknown.click(viewModel::selectUnknown, 500L)
            tvSave.click(viewModel::updateGender, 500L)
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        viewModel.goBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Notifies the view model before observing gender. The observer checks the matching radio
        // button on each emission, scoped to the view lifecycle.
        viewModel.onViewCreated()
        viewModel.gender.observe(viewLifecycleOwner) { gender ->
            when (gender) {
                Gender.OTHER -> binding.rbUnknown.isChecked = true
                Gender.MALE -> binding.rbMan.isChecked = true
                Gender.FEMALE -> binding.rbWoman.isChecked = true
            }
        }
    }
}
