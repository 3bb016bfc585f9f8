/*
 * Shows one day of a challenge: it loads the day and its lesson through ChallengeDayViewModel,
 * then shows the preview image or video, the texts, the miveno list, the rewards and buttons that
 * change with the lesson's status. newInstance stores the arguments, and the view-model factory
 * reads them the first time viewModel is accessed. onViewCreated binds the adapters and the
 * player, starts loading, and observes the view model's LiveData and events. Button and toolbar
 * clicks call the view model, which emits LessonDetailsAction events that onEvent turns into
 * scrolling, sharing, browser launches, error messages or preview/video switches.
 */
package app.challenge3

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import share.shareLink
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.createViewModelLazy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsAction
import com.welmetor.yogaclub.feature.main.databinding.FragmentChallengeDayBinding
import app.miveno.ui2.EltaBexAdapter
import app.common.observers.ViewModelHost
import ui.adapters.FilterItemAdapter
import ui.events.Event
import app.util.DividerDrawables
import decorations.DividerDecoration
import utils.FragmentViewBindingProperty
import loading.LoadingStateHolder
import loading.LoadingState
import app.util.LoadingViews
import utils.dpToPx
import app.util.fade
import app.util.openUrlInBrowser
import utils.setDebouncedClickListener
import app.util.setMenuClickHandler
import app.util.setShown
import javax.inject.Inject
import kotlin.math.roundToInt

class ChallengeDayFragment : ChallengeDayFragment2(), ViewModelHost {

    val binding by FragmentViewBindingProperty(this, FragmentChallengeDayBinding::class)

    /**
     * Must be injected before viewModel is first read, because the factoryProducer lambda below
     * uses it directly.
     */
    @Inject
    lateinit var challengeDayVmFactory: ChallengeDayViewModelFactory

    /**
     * factoryProducer runs only when no ChallengeDayViewModel exists yet in this store. It copies
     * the argument values into the injected factory's fields before the factory builds the model.
     * A missing Int reads as -1 and a missing Boolean as false.
     */
    val viewModel: ChallengeDayViewModel by createViewModelLazy(
        ChallengeDayViewModel::class,
        ViewModelStoreGetter(FragmentGetter(this)),
        factoryProducer = {
            challengeDayVmFactory.apply {
                // These keys are the same ones newInstance writes, so a key renamed in one place
                // must be renamed in the other, or the field silently gets its default.
                challengeIdState = requireArguments().getInt("selected_lesson", -1)
                challengeDayIdState = requireArguments().getInt("selected_day_id", -1)
                lessonIdState = requireArguments().getInt("selected_challenge", -1)
                restored = requireArguments().getBoolean("selected_challenge_is_free", false)
                lessonPositionState = requireArguments().getInt("active_day_position", -1)
                challengeDayPositionState = requireArguments().getInt("days_count", -1)
            }
        }
    )

    /**
     * Every button is debounced at 500 ms. Play, both repeat buttons and the preview image all
     * call onPlayClicked, so a change there affects every entry point.
     */
    override fun setupClickListeners() {
        with(binding) {
            btnPlay.setDebouncedClickListener(viewModel::onPlayClicked, 500L)
            btnRepeat.setDebouncedClickListener(viewModel::onPlayClicked, 500L)
            btnRepeatLastLesson.setDebouncedClickListener(viewModel::onPlayClicked, 500L)
            btnRestartChallenge.setDebouncedClickListener(viewModel::onRestartClicked, 500L)
            imgLessonPreview.setDebouncedClickListener(viewModel::onPlayClicked, 500L)
            btnZenviZo.setDebouncedClickListener(viewModel::onZenviZoClicked, 500L)
            btnSubscribe.setDebouncedClickListener(viewModel::onSubscribeClicked, 500L)
            btnSubscribeWhenGift.setDebouncedClickListener(viewModel::onSubscribeClicked, 500L)
            btnGiveToFriend.setDebouncedClickListener(GiveToFriendClick(viewModel), 500L)
        }

        // The toolbar belongs to the parent fragment's view. If there is no parent, no view or no
        // toolbar, no menu handler is attached.
        parentFragment?.view?.findViewById<Toolbar>(R.id.toolbar)?.let {
            it.setMenuClickHandler { menuItem ->
                when (menuItem.itemId) {
                    // Returning true marks action_share as handled. Every other item returns false
                    // and stays unhandled.
                    R.id.action_share -> {
                        val model = viewModel
                        // Sharing needs both challengeDay and its lesson in the current state.
                        // Before they load, the tap is consumed but nothing happens.
                        model.currentState().challengeDay?.lesson?.let { lesson ->
                            val text = model.resourceProvider.getString(R.string.share_lesson_template, lesson.shareLink)
                            // The event goes into the view model's event stream and comes back
                            // through the ShareLesson branch of onEvent, which opens the share
                            // sheet.
                            model.events += LessonDetailsAction.ShareLesson(text)
                        }
                        true
                    }
                    else -> false
                }
            }
        }
    }

    // Only the day shown is resumed (the pager's behaviour): its clicks, and the details' share, are its own.
    override fun onResume() {
        super.onResume()
        setupClickListeners()
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is LessonDetailsAction.SwitchPreviewMode -> {
                val enabled = event.isVideoMode
                with(binding) {
                    // isInvisible keeps the player's layout space, so switching modes does not
                    // shift the views around it. The preview fades over 1000 ms when entering
                    // video mode and over 300 ms when leaving it.
                    playerView.isInvisible = !enabled
                    imgLessonPreview.fade(!enabled, if (enabled) 1000L else 300L)
                }
            }

            is LessonDetailsAction.ShowErrorMessage -> {
                showErrorMessage(event.message)
            }

            is LessonDetailsAction.ShareLesson -> {
                shareLink(requireContext(), event.link)
            }

            is LessonDetailsAction.ScrollToLesson -> {
                val smooth = event.isSmoothScrolling
                // The scroll target is textZenviZo. If it is gone, the event does nothing.
                val view = binding.textZenviZo.takeUnless { it.isGone } ?: return
                // The target is 20 dp above the view's top. For example, y = 600 px at 2 px per dp
                // gives 600 − 40 = 560.
                val offsetY = view.y.roundToInt() - dpToPx(requireContext(), 20)
                if (smooth) binding.rootScrollView.smoothScrollTo(0, offsetY)
                else binding.rootScrollView.scrollY = offsetY
            }

            is LessonDetailsAction.OpenExternalLink -> {
                // The lambda is the fallback passed to openUrlInBrowser. It shows an error message
                // built from the same link.
                openUrlInBrowser(event.link) {
                    showErrorMessage(getString(R.string.activity_not_found_error_text, event.link))
                }
            }
        }
    }

    /**
     * Lazy, so one adapter lives per fragment instance and is reattached to the new RecyclerView
     * each time the view is created.
     */
    private val mivenoAdapter by lazy { EltaBexAdapter(AsanaClickHandler(viewModel)) }

    private val rewardsAdapter by lazy {
        FilterItemAdapter()
    }

    /**
     * Starts in LOADING. After onViewCreated binds the views listed there, lessonLiveData drives
     * it.
     */
    val loadingState = LoadingStateHolder(LoadingState.LOADING)

    /**
     * Mirrors isPlayBtnVisible from the most recent status update.
     */
    var lessonPlaying = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            mivenoRecycler.adapter = mivenoAdapter

            rewardsRecycler.addItemDecoration(DividerDecoration(DividerDrawables.getColor(root, R.color.divider_color)))
            rewardsRecycler.adapter = rewardsAdapter

            // The player comes from the view model's holder, so a recreated view attaches to the
            // same holder instead of creating a player.
            playerView.player = viewModel.playerHolder.player

            loadingState.bind(
                LoadingViews.of(
                    listOf(
                        root, btnPlay, btnRepeat, titleTv, llButtons, playerView, textZenviZo,
                        imgLessonPreview, textLessonDuration, textLessonReward, textDescription, llRecommendation,
                        textNeedSubscription, rewardsRecycler, mivenoRecycler, progressLessonRewards,
                        groupLessonStatContent, groupRestartChallenge
                    )
                )
            )
        }

        // Loading starts after the adapters, player and loading views are bound, and runs again
        // every time the view is recreated.
        viewModel.getChallengeDay()

        viewModel.loadLesson()

        observeEvents(this, viewModel.events, EventForwarder(this))

        with(viewModel) {

            lessonLiveData.observe(viewLifecycleOwner) { loadingState.setState(it) }

            // A null status is ignored, which leaves every view as the previous status set it.
            statusLiveData.observe(viewLifecycleOwner) { lessonState ->
                lessonState?.let {
                    binding.btnPlay.isSelected = lessonState.isPlayBtnAvailable
                    binding.btnPlay.isVisible = lessonState.isPlayBtnVisible
                    binding.textNeedSubscription.isVisible = lessonState.isSubscriptionInfoTextVisible
                    binding.btnZenviZo.isVisible = lessonState.isZenviZoButtonVisible
                    binding.btnSubscribeWhenGift.isVisible = lessonState.isSubscribeButtonWhenGiftVisible
                    binding.btnSubscribe.isVisible = lessonState.isSubscribeButtonVisible
                    binding.btnGiveToFriend.isVisible = lessonState.isGiveToFriendButtonVisible
                    binding.btnUnactiveZenviZo.isVisible = lessonState.isZenviZoButtonUnActiveVisible
                    binding.textBeAbleTomorrow.isVisible = lessonState.isLessonWillBeAvailableTomorrowInfoTextVisible
                    binding.textUnavailableNow.isVisible = lessonState.isLessonUnAvailableYetInfoTextVisible
                    binding.btnRepeat.isVisible = lessonState.isRepeatBtnVisible
                    // The overlay shows when play is unavailable or when any of repeat, inactive
                    // ZenviZo, subscribe or restart is visible. For example, if play is available
                    // but repeat is visible, the overlay is shown.
                    binding.disabledLessonV.setShown(with(lessonState) { !isPlayBtnAvailable || isRepeatBtnVisible || isZenviZoButtonUnActiveVisible || isSubscribeButtonVisible || isRestartChallengeGroupVisible })
                    binding.textRepeatLesson.isVisible = lessonState.isLessonRepeatTextVisible
                    binding.groupRestartChallenge.isVisible = lessonState.isRestartChallengeGroupVisible
                    lessonPlaying = lessonState.isPlayBtnVisible
                }
            }

            itemsLiveData.observe(viewLifecycleOwner) {
                it?.run {
                    lesson?.let { lesson ->
                        viewModel.updateChallengeDay(this)
                        // btnPlay is hidden while the new preview loads. The Glide listener
                        // receives the fragment and binding for when loading ends.
                        binding.btnPlay.isVisible = false
                        Glide.with(binding.root).load(lesson.previewUrl).placeholder(lesson.previewPlaceholder)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .listener(PlayButtonListener(this@ChallengeDayFragment, binding))
                            .into(binding.imgLessonPreview)
                        // The formatted minutes get one leading space, so 15 minutes becomes " "
                        // plus the R.string.min text for 15.
                        binding.durationText.text = " " + requireContext().getString(R.string.min, lesson.durationMinutes)
                        binding.titleTv.text = lesson.title
                        binding.textDescription.text = lesson.description
                        binding.textLessonDuration.text = lesson.duration
                        binding.mivenoCountText.text = lesson.mivenoCount
                        binding.rewardText.text = lesson.reward
                        binding.pointsText.text = lesson.points
                        binding.textZenviZo.isVisible = true
                        // Read from the arguments on every update, and -1 if newInstance passed
                        // null. The same number fills both repeat texts.
                        val day = requireArguments().getInt("selected_day_position", -1)
                        binding.textRepeatLesson.text = getString(R.string.lesson_repeat, day)
                        binding.repeatLastLessonText.text = getString(R.string.lesson_repeat, day)
                        // This overrides the unconditional isVisible = true above, so the section
                        // is visible only when the lesson has miveno items.
                        binding.textZenviZo.setShown(lesson.miveno.isNotEmpty())
                        // An empty miveno list is passed through as an empty list, which clears
                        // the adapter.
                        mivenoAdapter.setItems(lesson.miveno.takeIf(List<Any>::isNotEmpty).orEmpty())
                        rewardsAdapter.submitList(lesson.rewards)
                        // rewardProgress must be non-null whenever a lesson arrives, or this
                        // throws.
                        lesson.rewardProgress!!.let { reward ->
                            with(binding.progressLessonRewards) {
                                setMax(reward.rewardMax)
                                setColorValues(reward.rewardColors)
                                setProgressValues(reward.rewardValues)
                            }
                        }

                        val subtitle = lesson.description
                        // When the description is null or empty, the reward text is anchored below
                        // btnZenviZo if ZenviZo is available and below btnSubscribe otherwise. A
                        // non-empty description leaves the constraints as the layout defines them.
                        if (subtitle.isNullOrEmpty()) {
                            binding.textLessonReward.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                topToBottom = if (lesson.isZenviZoAvailable) binding.btnZenviZo.id else binding.btnSubscribe.id
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Every parameter is nullable and stored as given. Bundle.getInt returns its default for a
         * null entry, so a null Int reads back as -1 and a null Boolean as false.
         */
        fun newInstance(
            lessonId: Int?,
            dayId: Int?,
            challengeId: Int?,
            dayPosition: Int?,
            isChallengeFree: Boolean?,
            activeDayPosition: Int?,
            daysCount: Int?
        ): ChallengeDayFragment {
            val fragment = ChallengeDayFragment()
            fragment.arguments = bundleOf(
                "selected_lesson" to lessonId,
                "selected_day_id" to dayId,
                "selected_challenge" to challengeId,
                "selected_day_position" to dayPosition,
                "selected_challenge_is_free" to isChallengeFree,
                "active_day_position" to activeDayPosition,
                "days_count" to daysCount
            )
            return fragment
        }
    }
}
