package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.downloads.DownloadState
import com.welmetor.yogaclub.R
import ui.events.ErrorMessageEvent
import ui.events.Event
import lessondetails2.LessonDetailsViewState
import viewmodel.ViewModelFactory

class LessonDetailsFragment {

    class ScrollToZenviZoClickedRef(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        override fun invoke() { viewModel.events.post(LessonDetailsAction.ScrollToLesson(true)) }
    }

    class FavoriteClickedRef(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.onFavoriteClicked()
        }

    }

    class DownloadVideoClickedRef(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        override fun invoke() {
            val action: Event? = when ((viewModel.state as LessonDetailsViewState).downloadState) {
                is DownloadState.InProgress,
                is DownloadState.Downloaded,
                -> LessonDetailsAction.Refresh
                is DownloadState.NotDownloaded -> if (viewModel.isSyviRixUnlocked) {
                    if (viewModel.selectedLesson.downloadHlsUrls.isEmpty() || !viewModel.connectivityService.isConnected())
                        ErrorMessageEvent(R.string.error_no_connection) else LessonDetailsAction.ShowDownloadQualityPopup(
                        viewModel.selectedLesson.downloadHlsUrls.map { it.name })
                } else {
                    // Without paid access the matching subscription popup is shown instead
                    when (viewModel.popupKind) {
                        "triple" -> viewModel.navigator.showTriplePopup()
                        "gift" -> viewModel.navigator.showDoublePopup()
                        "double" -> viewModel.navigator.showDoublePopup()
                    }
                    null
                }
            }
            action?.also(viewModel.events::post)
        }

    }

    class GiveToFriendClickedRef(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.events.post(LessonDetailsAction.OpenExternalLink(viewModel.resourceProvider.getString(R.string.app_link_give_to_friend)))
        }

    }

    class SubscribeClickedRef(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        override fun invoke() { viewModel.onSubscribeClicked() }
    }

    class SubscribeClickedRef2(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        override fun invoke() { viewModel.onSubscribeClicked() }
    }

    class ZenviZoClickedRef(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.onZenviZoClicked()
        }

    }

    class ViewModelFactoryProvider : () -> ViewModelFactory {
        override fun invoke(): ViewModelFactory = ViewModelFactory()
    }
    class FragmentOwnerProvider(private val owner: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = owner
    }
    class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
        () -> ViewModelStore {
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

    }
    class EventHandlerRef(private val fragment: LessonDetailsFragment) : (Event) -> Unit {
        override fun invoke(event: Event) = fragment.onEvent(event)
    }
}
