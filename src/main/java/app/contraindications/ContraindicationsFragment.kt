/*
 * Shows the contraindication groups held by the view model, plus a summary line whose text depends
 * on a count. On each emission, the contraindications observer installs the view model's group
 * adapter, refills it and rebinds the toolbar, reset and view actions. That observer also sets
 * hasItems, which gates the count observer, so counts are ignored until a non-empty list has
 * arrived. Reset clears the selections in place before notifying the view model.
 */
package app.contraindications

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.binding.FragmentContraindicationsBinding
import app.common.observers.BaseFragment
import app.common.observers.ViewModelHost
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener as debounceAction
import app.ui.view.clickWithDebounce as debounceClick
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.domain.entity.contraindications.ContraindicationId
import com.welmetor.yogaclub.domain.entity.contraindications.ContraindicationsUser
import com.welmetor.yogaclub.feature.main.profile.contraindications.presentation.ContraindicationsViewModel
import kotlin.math.abs
import kotlinx.coroutines.launch

class ContraindicationsFragment : BaseFragment(), ViewModelHost {

    private val binding by FragmentViewBindingProperty(this, FragmentContraindicationsBinding::class)
    private val viewModel by viewModels<ContraindicationsViewModel>()
    /**
     * Becomes true once any non-empty list is seen, and nothing here sets it back to false.
     */
    private var hasItems: Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        model.viewModelScope.launch { onViewCreatedCoroutine(model) }
        viewModel.contraindications.observe(viewLifecycleOwner) { contraindicationList ->
            val adapter = viewModel.groupAdapter
            binding.mainRv.adapter = adapter
            // The adapter lives in the view model and outlasts the view, so it is cleared before
            // refilling; otherwise a new emission would stack onto the old groups.
            adapter.groups.clear()
            adapter.notifyDataSetChanged()
            adapter.groups.addAll(contraindicationList)
            adapter.notifyDataSetChanged()
            binding.toolbar.setNavigationOnClickListener {
                viewModel.goBack()
            }
            binding.tvReset.debounceClick(500L) { _ ->
                val adapter = viewModel.groupAdapter
                adapter.groups.forEach { group ->
                    group.contraindications?.forEach { contraindication ->
                        contraindication.selected = false
                    }
                }
                adapter.notifyDataSetChanged()
                // Reset is sent as a ContraindicationsUser holding a single null id, after the
                // visible selections have already been cleared locally.
                val user = ContraindicationsUser(ContraindicationId(mutableListOf(null)))
                viewModel.resetContraindications(user)
            }
            binding.viewTV.debounceAction(viewModel::openMiveno, 500L)
            if (contraindicationList.isNotEmpty()) {
                hasItems = true
                binding.titleTV.isVisible = true
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { count ->
            if (hasItems) {
                // A positive count shows both actions and a count sentence. Zero or a negative
                // count makes them invisible, which keeps their layout space, and shows a prompt
                // string instead.
                if (count > 0) {
                    binding.viewTV.isVisible = true
                    binding.tvReset.isVisible = true
                    binding.titleTV.text = if (getString(R.string.app_language) == getString(R.string.russian)) {
                        // Russian plural form of "asana" for the given count
                        val lastTwoDigits = abs(count) % 100
                        // Counts whose last two digits are 5 to 20 take "асан"; otherwise the last
                        // digit decides. For example, 21 ends in 1 and gives "асана", 112 gives 12
                        // and so "асан", and 3 gives "асаны".
                        val ending = if (lastTwoDigits in 5..20) {
                            "асан"
                        } else {
                            when (lastTwoDigits % 10) {
                                1 -> "асана"
                                in 2..4 -> "асаны"
                                else -> "асан"
                            }
                        }
                        "$count $ending не рекомендуются к выполнению"
                    } else {
                        val append1 = "$count"
                        // The second word is "asana" only for a count of exactly 1, giving "Please
                        // practice mindfully – 1 asana might cause side effects".
                        val append2 = if (count == 1) "asana" else "miveno"
                        val append3 = " might cause side effects"
                        "Please practice mindfully – $append1 $append2$append3"
                    }
                } else {
                    binding.viewTV.isInvisible = true
                    binding.tvReset.isInvisible = true
                    binding.titleTV.text = getString(R.string.tell_us_more_about_yourself_to_get_customised_tips)
                }
            }
        }
    }

    override fun setupClickListeners() {}

    override fun onBackPressed() {
        viewModel.goBack()
    }

    companion object
}
