/*
 * Shows a two-option language picker and saves the choice. On view creation it loads the stored
 * language into the view model state and mirrors the view model's selectedLanguage into the radio
 * buttons. Radio clicks go to the view model's select methods. Save flushes database storage,
 * stores the language and then starts a content update. The screen closes when a LanguageSaved
 * event arrives through observeEvents, and the system back press is routed to the view model.
 */
package changelanguage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseFragment
import app.common.observers.ViewModelHost
import ui.events.Event
import app.ui.binding.FragmentChangeLanguageBinding
import com.welmetor.yogaclub.feature.main.profile.language.presentation.ChangeLanguageViewModel
import dagger.hilt.android.AndroidEntryPoint
import either.doOnSuccess
import either.onSuccess
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.model.Language
import utils.FragmentViewBindingProperty as ViewBindingDelegate
import utils.setDebouncedClickListener as setDebouncedClick
import utils.setDebouncedClickListener

@AndroidEntryPoint
class ChangeLanguageFragment : BaseFragment(), ViewModelHost {

    companion object

    private val binding: FragmentChangeLanguageBinding by ViewBindingDelegate(this, FragmentChangeLanguageBinding::class)

    val viewModel: ChangeLanguageViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {

            // The flow is collected in viewModelScope, so each successful emission updates the
            // view model state. An exception is logged by catch and ends the collection.
            getUserLanguageUseCase(Unit)
                .onEach { language ->
                    language.onSuccess {
                        // A null stored language falls back to EN, so a user with no saved choice
                        // sees the English button checked.
                        setState(state.withLanguage(language = it ?: Language.EN))
                    }
                }
                .catch { Logger.error(it) }
                .launchIn(viewModelScope)


            selectedLanguage.observe(viewLifecycleOwner) {
                when (it) {
                    Language.EN -> binding.rbEng.isChecked = true
                    Language.RU -> binding.rbRu.isChecked = true
                }
            }

            observeEvents(this@ChangeLanguageFragment, events, ::onEvent)
        }
    }

    override fun setupClickListeners() {
        with(binding) {
            // Repeated clicks within 500 ms are debounced on every button here.
            rbEng.setDebouncedClickListener(viewModel::selectEnglish, 500L)

            rbRu.setDebouncedClickListener(viewModel::selectRussian, 500L)

            tvSave.setDebouncedClick(500L) {
                progressRL.visibility = View.VISIBLE
                with(viewModel) {
                    viewModelScope.launch {
                        // setUserLanguageUseCase runs from doOnSuccess after the flush with the
                        // currently selected state.language. fold then sends a Left result to
                        // onError and a Right result on to the content update.
                        flushDBStoragesUseCase(Unit)
                            .doOnSuccess {
                                setUserLanguageUseCase(state.language)
                            }
                            .fold(
                                onRight = {
                                    viewModelScope.launch {
                                        // this@with is the view model from the inner with, so the
                                        // update action works on the same instance whose language
                                        // was just saved.
                                        UpdateUserContentAction(this@with)()
                                    }
                                },
                                fnL = {
                                    onError(it)
                                }
                            )
                    }
                }
            }

            toolbar.setNavigationOnClickListener {
                navigator().back()
            }
        }
    }

    override fun onEvent(event: Event) {

        super.onEvent(event)
        when (event) {
            is ChangeLanguageEvent    -> when (event) {
                // LanguageSaved is emitted by loadLessonsList after the main content request
                // succeeds, which closes this screen.
                ChangeLanguageEvent.LanguageSaved -> navigator().back()
            }
        }
    }

    override fun onBackPressed() {
       viewModel.goBack()
    }

    private fun navigator() = viewModel.navigator
}
