/*
 * Shows one lesson's details screen: preview image or video player, description, stats, rewards,
 * download and subscription buttons, and a row of duration chips for choosing among related
 * lessons. The view model is built lazily from the fragment's arguments through an injected
 * factory, and onViewCreated then wires views, adapters, the loading-state holder, LiveData
 * observers and an event collector. User taps go to the view model through small function classes.
 * One-off actions come back as events to onEvent, which scrolls, opens dialogs, shares or shows
 * errors. Dialog results return through child fragment result listeners, and the player and
 * loading views are detached again in onDestroyView.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.CenterLayoutManager

import ui.adapters.CheckableFilterAdapter
import adapters.RewardsAdapter
import app.miveno.ui2.EltaBexAdapter
import androidx.core.content.ContextCompat
import app.ui.binding.LessonDetailsBinding as FragmentLessonDetailsBinding
import decorations.DividerDecoration
import spacing.FilterSpacingItemDecoration as SpaceItemDecoration
import app.belrovio.dialogs.DeletionDialog as DeleteConfirmDialog
import app.belrovio.dialogs.OptionsDialog as DownloadQualityDialog
import app.downloads.DownloadState
import com.welmetor.yogaclub.presentation.view.DownloadLessonIndicator
import ui.events.Event
import lanrivan.ResultSink
import kotlinx.coroutines.launch
import lessondetails2.AppBarOffsetListener
import lessondetails2.LessonDetailsFragment as BaseLessonDetailsFragment
import lessondetails2.LessonDetailsViewModelFactory
import lessondetails2.PlayButtonImageListener
import lessondetails2.ResultListenerAdapter
import lessondetails2.ScrollToPositionTask
import lessondetails2.ShareMenuListener
import app.util.JsonExceptions
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils
import app.common.observers.ViewModelHost
import app.soundplayer.SoundSettingsDialog
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener as onClick
import utils.dpToPx
import share.shareLink

import kotlin.math.roundToInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import ui.events.ErrorMessageEvent
import lessondetails2.LessonDetailsViewState
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory as ViewModelFactory

class LessonDetailsFragment : BaseLessonDetailsFragment(), ViewModelHost {

    /**
     * Must be assigned before viewModel is first read, or the lazy factory lambda throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lessonDetailsVmFactory: LessonDetailsViewModelFactory

    val binding by FragmentViewBindingProperty(this, FragmentLessonDetailsBinding::class)

    val viewModel: LessonDetailsViewModel by createViewModelLazy(
        LessonDetailsViewModel::class,
        ViewModelStoreProvider(FragmentOwnerProvider(this))
    ) {
        // Runs only when the view model is first created in this fragment's store; the shared
        // factory instance is mutated with the arguments before it builds the view model. A
        // missing "lesson_group_name" makes requireNotNull throw. A missing or null
        // "selected_lesson_id" reads as -1, so newInstance("x", null) yields selectedLessonId =
        // -1.
        lessonDetailsVmFactory.also {
            it.lessonGroupName = requireNotNull(requireArguments().getString("lesson_group_name"))
            it.selectedLessonId = requireArguments().getInt("selected_lesson_id", -1)
        }
    }

    val contentAdapter by lazy { EltaBexAdapter(AsanaClickedRef(viewModel)) }
    val lessonAdapter by lazy { CheckableFilterAdapter(false, false, LessonItemPositionHandler(this)) }
    val rewardsAdapter by lazy { RewardsAdapter() }

    /**
     * Starts in LOADING; its views are attached in onViewCreated and cleared in onDestroyView, so
     * updates between those points touch no views.
     */
    val loadingStateHolder = LoadingStateHolder(LoadingState.LOADING)

    override fun onRetry() {
        viewModel.loadLessonDetails()
    }

    override fun setupClickListeners() {
        // Both listeners are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again with each new view.
        childFragmentManager.setFragmentResultListener("result_dialog_options", viewLifecycleOwner, ResultListenerAdapter(this))
        childFragmentManager.setFragmentResultListener("result_dialog_confirm_deletion", viewLifecycleOwner, ResultSink(this))

        // Each click is debounced by 500 ms; the play button and the preview image both call the
        // same view-model handler.
        binding.btnPlay.onClick(viewModel::onPlayClicked, 500L)
        binding.imgLessonPreview.onClick(viewModel::onPlayClicked, 500L)
        binding.btnZenviZo.onClick(ZenviZoClickedRef(viewModel), 500L)
        binding.btnSubscribe.onClick(SubscribeClickedRef(viewModel), 500L)
        binding.btnSubscribeWhenGift.onClick(SubscribeClickedRef2(viewModel), 500L)
        binding.btnGiveToFriend.onClick(GiveToFriendClickedRef(viewModel), 500L)
        binding.btnDownloadLesson.onClick(DownloadVideoClickedRef(viewModel), 500L)
        binding.imgFavorite.onClick(FavoriteClickedRef(viewModel), 500L)
        binding.imgScrollToZenviZo.onClick(ScrollToZenviZoClickedRef(viewModel), 500L)
        binding.imgSound.onClick(viewModel::onSoundClicked, 500L)
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is LessonDetailsAction.ScrollToLesson -> {
                with(binding) {
                    // Scrolls only when the section header is shown. Example: header y of 840.6
                    // rounds to 841, and with 20 dp equal to 60 px on a 3x screen the target is
                    // 781, leaving 20 dp above the header.
                    if (textZenviZo.visibility != View.GONE) {
                        val offset = textZenviZo.y.roundToInt() - dpToPx(requireContext(), 20)
                        if (event.isSmoothScrolling) {
                            scrollView.smoothScrollTo(0, offset)
                        } else {
                            scrollView.scrollY = offset
                        }
                        // Collapses the app bar without animation so the scroll target is not
                        // pushed down by an expanded bar.
                        appBar.setExpanded(false, false)
                    }
                }
            }
            is LessonDetailsAction.ScrollToPosition -> {
                // Posting defers the scroll to the recycler's message queue, so it runs after
                // chips submitted just before the event have been laid out.
                binding.durationsFilterRecycler.post(ScrollToPositionTask(binding, event.position))
            }
            is LessonDetailsAction.OpenSoundSettings -> showDialog(SoundSettingsDialog())
            is LessonDetailsAction.ShowDownloadQualityPopup -> showDialog(DownloadQualityDialog.newInstance(event.options, false))
            is LessonDetailsAction.ShowDeleteConfirmation -> showDialog(DeleteConfirmDialog.newInstance(false))
            is LessonDetailsAction.SwitchPreviewMode -> {
                // In video mode the player is shown and the preview image is GONE. Otherwise the
                // player is INVISIBLE, which keeps its layout space, and the preview is shown.
                binding.playerView.isInvisible = !event.isVideoMode
                binding.imgLessonPreview.isVisible = !event.isVideoMode
            }
            is LessonDetailsAction.ShareLesson -> shareLink(requireContext(), event.link)
            is LessonDetailsAction.OpenExternalLink -> {
                // The lambda runs when no activity can open the link, showing an error that
                // includes the link text.
                JsonExceptions.openUrlInBrowser(this, event.link) {
                    showError(getString(R.string.activity_not_found_error_text, event.link))
                }
            }
            is LessonDetailsAction.ShowErrorMessage -> showError(event.message)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only this screen's items in the menu, whatever was added before.
        menu.clear()
        inflater.inflate(R.menu.menu_lesson_details, menu)
    }

    override fun onDestroyView() {
        // The holder and the player are detached before the view goes away, because both outlive
        // it: the player belongs to the view model's playerDelegate.
        loadingStateHolder.views = null
        binding.playerView.player = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Needed for onCreateOptionsMenu to be called for this fragment.
            setHasOptionsMenu(true)
            val context = requireContext()
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(toolbar)
                supportActionBar?.show()
            }

            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            toolbar.setOnMenuItemClickListener(ShareMenuListener(this@LessonDetailsFragment))

            mivenoRecycler.adapter = contentAdapter

            // With no item animator, chip rows are rebound without change animations when the list
            // is resubmitted.
            durationsFilterRecycler.itemAnimator = null
            durationsFilterRecycler.adapter = lessonAdapter
            durationsFilterRecycler.addItemDecoration(SpaceItemDecoration(root.resources.getDimension(R.dimen.filter_chip_item_margin).roundToInt(), true))
            durationsFilterRecycler.layoutManager = CenterLayoutManager(context)

            with(rewardsRecycler) {
                addItemDecoration(DividerDecoration(ContextCompat.getColor(root.context, R.color.divider_color)))
                adapter = rewardsAdapter
            }

            // The player comes from the view model, so each recreated view reattaches the same
            // player instance.
            playerView.player = viewModel.playerDelegate.player

            // The first list holds content views and the second the skeleton placeholders;
            // loadingStateHolder.update receives each loadingState value from setupObservers.
            loadingStateHolder.views = (
                UiStateUtils.createFetchState(
                    listOf(
                        btnPlay,
                        llButtons,
                        playerView,
                        textZenviZo,
                        bottomBar,
                        imgLessonPreview,
                        imgGift,
                        playerView,
                        textLessonReward,
                        textDescription,
                        llRecommendation,
                        textNeedSubscription,
                        rewardsRecycler,
                        mivenoRecycler,
                        progressLessonRewards,
                        groupLessonStatContent,
                    ),
                    listOf(
                        groupLessonStatSkeleton,
                        imgLessonPreviewSkeleton,
                        textDescriptionSkeleton,
                    ),
                )
            )

            // Every observer is bound to viewLifecycleOwner, so each stops when the view is
            // destroyed and no observer is duplicated when the view is recreated.
            fun setupObservers() {
                viewModel.contentState.observe(viewLifecycleOwner) {
                    toolbarTitle.text = it
                }

                viewModel.loadingState.observe(viewLifecycleOwner) { loadingStateHolder.update(it) }

                viewModel.lessonState.observe(viewLifecycleOwner) {
                    // A null lesson leaves whatever the screen currently shows untouched.
                    it ?: return@observe

                    with(binding) {
                        btnPlay.isVisible = false
                        // Loads imgUrl and falls back to largeImgUrl if that load fails,
                        // cross-fading into the preview; the listener gets the fragment and
                        // binding once the request finishes.
                        com.bumptech.glide.Glide.with(root).load(it.imgUrl).error(com.bumptech.glide.Glide.with(root).load(it.largeImgUrl))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .listener(PlayButtonImageListener(this@LessonDetailsFragment, binding))
                            .into(imgLessonPreview)

                        txtLessonDuration.text = " ${requireContext().getString(R.string.min, it.durationMinutes)}"
                        textDescription.text = it.description
                        textLessonMivenoCount.text = it.mivenoCountText
                        textLessonPoints.text = it.pointsText
                        textLessonKcalCount.text = it.kcalsText
                        textDownloaded.isVisible = it.isDownloaded
                        imgGift.isVisible = it.isGifted

                        // With no items the section header and list are hidden, and the reward
                        // text is stretched to full width with zero margins to take their place.
                        if (it.mivenoOfLessons.isEmpty()) {
                            textZenviZo.isVisible = false
                            mivenoRecycler.isVisible = false
                            textLessonReward.layoutParams = (textLessonReward.layoutParams as ConstraintLayout.LayoutParams).apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                setMargins(0, 0, 0, 0)
                            }
                        }

                        // The header, the scroll shortcut and the adapter items all need at least
                        // two entries. With size 1 all three stay empty or hidden; with size 3 all
                        // three entries are shown.
                        imgScrollToZenviZo.isVisible = it.mivenoOfLessons.size > 1
                        textZenviZo.isVisible = it.mivenoOfLessons.size > 1

                        with(contentAdapter) {
                            items = if (it.mivenoOfLessons.size < 2) {
                                emptyList()
                            } else {
                                it.mivenoOfLessons
                            }
                            // Replaces the whole list and rebinds every row, since items is
                            // assigned directly rather than diffed.
                            notifyDataSetChanged()
                        }

                        rewardsAdapter.updateRewards(it.rewards)

                        // Sets max, segment colors and segment values of the rewards progress bar
                        // from the lesson's rewardsProgress.
                        with(it.rewardsProgress) {
                            binding.progressLessonRewards.apply {
                                max = rewardMax
                                colorValues = rewardColors
                                progressValues = rewardValues
                            }
                        }

                        // With no description the reward text is anchored below btnZenviZo for
                        // gifted lessons and below btnSubscribe otherwise. Assigning layoutParams
                        // back makes the view lay out again.
                        if (it.description.isNullOrEmpty()) {
                            with(textLessonReward.layoutParams as ConstraintLayout.LayoutParams) {
                                topToBottom = (if (it.isGifted) btnZenviZo else btnSubscribe).id
                                textLessonReward.layoutParams = this
                            }
                        }
                    }
                }

                viewModel.errorState.observe(viewLifecycleOwner) {
                    // The chip list is submitted to the duration filter adapter; chip clicks come
                    // back through LessonItemPositionHandler.
                    lessonAdapter.submitList(it)
                }

                viewModel.listState.observe(viewLifecycleOwner) {
                    binding.imgFavorite.isSelected = it
                }

                viewModel.previewState.observe(viewLifecycleOwner) {
                    // State index expected by the download indicator
                    val index = when (it) {
                        is DownloadState.NotDownloaded -> DownloadLessonIndicator.State.NOT_DOWNLOADED
                        is DownloadState.Downloaded -> DownloadLessonIndicator.State.DOWNLOADED
                        is DownloadState.InProgress -> DownloadLessonIndicator.State.LOADING
                    }
                    binding.btnDownloadLesson.setState(index)
                    // Progress is pushed only while a download runs; the other states just switch
                    // the indicator state.
                    if (it is DownloadState.InProgress) {
                        binding.btnDownloadLesson.setProgress(it.progress)
                    }
                }
                viewModel.progressState.observe(viewLifecycleOwner) {
                    it ?: return@observe
                    binding.apply {
                        // Each flag maps straight to visibility: a false flag hides its button
                        // with GONE, and disabledLessonV covers the content when the lesson is not
                        // available.
                        btnPlay.isSelected = it.isLessonAvailable()
                        disabledLessonV.isVisible = !it.isLessonAvailable()
                        textNeedSubscription.isGone = !it.isSubscriptionNeeded()
                        btnZenviZo.isGone = !it.isZenviZoAvailable()
                        btnSubscribe.isGone = !it.isSubscribeAvailable()
                        btnSubscribeWhenGift.isGone = !it.isSubscribeWhenGiftAvailable()
                        btnGiveToFriend.isGone = !it.isGiveToFriendAvailable()
                    }
                }
            }

            fun setupEventsCollectors() {
                val model = viewModel
                // Launched in viewModelScope, so it outlives this view; it loads the popupKind
                // that DownloadVideoClickedRef reads when the lesson is locked.
                model.viewModelScope.launch { model.loadPopupViewKind() }
                // Events from viewModel.events reach onEvent through EventHandlerRef for as long
                // as this fragment's observation runs.
                observeEvents(this@LessonDetailsFragment, viewModel.events, EventHandlerRef(this@LessonDetailsFragment))
            }

            fun initViewModel() {
                viewModel
            }

            // Touching viewModel first forces its lazy creation, so the factory runs before event
            // collection and the observers start.
            initViewModel()
            setupEventsCollectors()
            setupObservers()
        }
    }

    companion object {
        /**
         * A null selectedLessonId is stored as null and later read as -1 by the view-model factory
         * lambda.
         */
        fun newInstance(lessonGroupName: String, selectedLessonId: Int?) = LessonDetailsFragment().apply {
            arguments = bundleOf(
                "lesson_group_name" to lessonGroupName,
                "selected_lesson_id" to selectedLessonId
            )
        }
    }


    class ScrollToZenviZoClickedRef(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        /**
         * Sends the scroll as a smooth-scroll event, so it runs through onEvent like scrolls
         * coming from the view model.
         */
        override fun invoke() { viewModel.events.enqueue(LessonDetailsAction.ScrollToLesson(true)) }
    }

    class FavoriteClickedRef(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.onFavoriteClicked()
        }

    }

    class DownloadVideoClickedRef(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        override fun invoke() {
            // InProgress and Downloaded both lead to the delete confirmation. NotDownloaded with
            // access unlocked gives a no-connection error when there are no HLS URLs or the device
            // is offline, and otherwise offers the URL names as quality options. Without access,
            // the navigator popup matching popupKind is opened and no event is sent; any other
            // popupKind does nothing.
            val action: Event? = when ((viewModel.state as LessonDetailsViewState).downloadState) {
                is DownloadState.InProgress,
                is DownloadState.Downloaded,
                -> LessonDetailsAction.ShowDeleteConfirmation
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
            // Only a non-null action is enqueued, so the locked branch adds no event.
            action?.also(viewModel.events::enqueue)
        }

    }

    class GiveToFriendClickedRef(private val viewModel: LessonDetailsViewModel) : () -> Unit {
        override fun invoke() {
            // The link is sent as an event, so opening it and handling a failure both happen in
            // onEvent.
            viewModel.events.enqueue(LessonDetailsAction.OpenExternalLink(viewModel.resourceProvider.getString(R.string.app_link_give_to_friend)))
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
        /**
         * Returns a new NewInstanceFactory on each call.
         */
        override fun invoke(): ViewModelFactory = ViewModelFactory()
    }
    class FragmentOwnerProvider(private val owner: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = owner
    }
    class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
        () -> ViewModelStore {
        /**
         * Reads the store from the owner each time it is called; with FragmentOwnerProvider(this)
         * the view model is scoped to this fragment.
         */
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

    }
    class EventHandlerRef(private val fragment: LessonDetailsFragment) : (Event) -> Unit {
        /**
         * Adapts onEvent to the (Event) -> Unit type that observeEvents takes.
         */
        override fun invoke(event: Event) = fragment.onEvent(event)
    }
}
