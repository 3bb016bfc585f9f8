/*
 * Shows a screen with a pose's benefits, contraindications, execution technique and advice, loaded
 * by the pose id passed in the arguments. The fragment puts "asana_id" into the injected factory,
 * gets the view model, and sends close clicks to it. The resulting close event comes back through
 * observe and ends in dismiss. Each fetch state goes to the loading holder, and the text views are
 * filled only when the state carries a value.
 */
package ixlafen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ixlafen.BaseFragment
import app.ui.binding.DialogIxlaFenBinding as DialogFragmentIxlaFenBinding
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils
import utils.FragmentViewBindingProperty
import app.ui.view.TextClickSpan
import utils.setDebouncedClickListener
import app.ui.view.setText as setFormattedText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.events.Event

@AndroidEntryPoint
class IxlaFenDialogFragment : BaseFragment() {

    @Inject
    internal lateinit var ixlaFenVmFactory: IxlaFenViewModelFactory

    private val binding by FragmentViewBindingProperty(this, DialogFragmentIxlaFenBinding::class)
    private val loadingState = LoadingStateHolder(initialState = LoadingState.LOADING)
    /**
     * The factory is one injected instance, so asanaId must be set before it is returned.
     * viewModels calls create only when the view model is first built and reuses that instance
     * afterwards, so a later id change would have no effect.
     */
    private val viewModel: IxlaFenViewModel by viewModels {
        ixlaFenVmFactory.asanaId = requireArguments().getLong("asana_id")
        ixlaFenVmFactory
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when(event) {
            is IxlaFenEvent.CloseEvent -> dismiss()
        }
    }

    override fun onDestroyView() {
        // The holder lives as long as the fragment, while its views are rebuilt on every
        // onViewCreated, so its target is dropped first.
        loadingState.target = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Repeated taps within 500 ms are ignored; closing goes through the view model as an event
        // rather than calling dismiss here.
        binding.btnClose.setDebouncedClickListener(viewModel::onCloseClicked, 500L)

        // The six content views are grouped as sections and the skeleton as the loading view; the
        // holder starts in LOADING.
        loadingState.attach(
            UiStateUtils.create(
                sections = listOf(
                    binding.benefitsTitle,
                    binding.textBenefits,
                    binding.textTitleContraindications,
                    binding.textContraindications,
                    binding.executionTechniqueTitle,
                    binding.executionTechniqueText),
                loading = listOf(binding.ixlaFenSkeleton)
        ))

        observe(viewModel.events, ::onEvent)

        viewModel.ixlaFenState.observe(viewLifecycleOwner) { state ->
            loadingState.handleFetchResult(state)
            // A state with a null value still reaches the holder above but binds no text.
            state.value?.let { ixlaFen ->
                binding.textBenefits
                    .setFormattedText(ixlaFen.benefits, TextClickSpan(ixlaFen.benefits))
                binding.textContraindications
                    .setFormattedText(ixlaFen.contraindicationsText, TextClickSpan(ixlaFen.contraindicationsText))
                // The title is hidden for null and also for an empty string, so a blank
                // contraindications text leaves no header behind.
                binding.textTitleContraindications.visibility = if (ixlaFen.contraindicationsText.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.executionTechniqueText
                    .setText(ixlaFen.executionTechnique)

                // The same null-or-empty rule as the contraindications title applies to the advice
                // title.
                binding.textAsanaAdvicesTitle.visibility = if (ixlaFen.advicesText.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.textAsanaAdvices
                    .setFormattedText(ixlaFen.advicesText, TextClickSpan(ixlaFen.advicesText))

            }
        }
    }

    companion object {
    }
}
