package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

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
import colors.colorOf
import databinding.FragmentLessonDetailsBinding
import decorations.DividerDecoration
import decorations.SpaceItemDecoration
import dialogs.DeleteConfirmDialog
import dialogs.DownloadQualityDialog
import app.downloads.DownloadState
import ui.events.Event
import lanrivan.ResultSink
import kotlinx.coroutines.launch
import lessondetails2.AppBarOffsetListener
import lessondetails2.BaseLessonDetailsFragment
import lessondetails2.LessonDetailsViewModelFactory
import lessondetails2.PlayButtonImageListener
import lessondetails2.ResultListenerAdapter
import lessondetails2.ScrollToPositionTask
import lessondetails2.ShareMenuListener
import links.openLink
import loading.LoadingState
import loading.LoadingStateHolder
import loading.StateViews
import app.common.observers.ViewModelHost
import app.soundplayer.SoundSettingsDialog
import utils.FragmentViewBindingProperty
import utils.fadeVisible
import utils.onClick
import utils.onMenuItemClick
import utils.px
import utils.showIf

import kotlin.math.roundToInt

class LessonDetailsFragment : BaseLessonDetailsFragment(), ViewModelHost {

    lateinit var lessonDetailsVmFactory: LessonDetailsViewModelFactory

    val binding by FragmentViewBindingProperty(this, FragmentLessonDetailsBinding::class)

    val viewModel: LessonDetailsViewModel by createViewModelLazy(
        LessonDetailsViewModel::class,
        ViewModelStoreProvider(FragmentOwnerProvider(this))
    ) {
        lessonDetailsVmFactory.also {
            it.lessonGroupName = requireNotNull(requireArguments().getString("lesson_group_name"))
            it.selectedLessonId = requireArguments().getInt("selected_lesson_id", -1)
        }
    }

    val contentAdapter by lazy { EltaBexAdapter(AsanaClickListener(viewModel)) }
    val lessonAdapter by lazy { CheckableFilterAdapter(false, false, DurationFilterClickListener(this)) }
    val rewardsAdapter by lazy { RewardsAdapter() }

    val loadingStateHolder = LoadingStateHolder(LoadingState.LOADING)

    override fun onRefresh() {
        viewModel.onContentLoaded()
    }

    override fun setupClickListeners() {
        parentFragmentManager.setFragmentResultListener("result_dialog_options", viewLifecycleOwner, ResultListenerAdapter(this))
        parentFragmentManager.setFragmentResultListener("result_dialog_confirm_deletion", viewLifecycleOwner, ResultSink(this))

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
        binding.appBar.a(AppBarOffsetListener(binding))
    }

    override fun handleEvent(event: Event) {
        super.handleEvent(event)
        when (event) {
            is LessonDetailsAction.ScrollToLesson -> {
                with(binding) {
                    if (textZenviZo.visibility != View.GONE) {
                        val offset = textZenviZo.y.roundToInt() - requireContext().px(20)
                        if (event.isSmoothScrolling) {
                            scrollView.A(offset)
                        } else {
                            scrollView.scrollY = offset
                        }
                        appBar.d(false, false, true)
                    }
                }
            }
            is LessonDetailsAction.ScrollToPosition -> {
                binding.durationsFilterRecycler.post(ScrollToPositionTask(binding, event.position))
            }
            is LessonDetailsAction.OpenSoundSettings -> showDialog(SoundSettingsDialog())
            is LessonDetailsAction.ShowDownloadQualityPopup -> showDialog(DownloadQualityDialog.newInstance(event.options, false))
            is LessonDetailsAction.ShowDeleteConfirmation -> showDialog(DeleteConfirmDialog.newInstance(false))
            is LessonDetailsAction.SwitchPreviewMode -> {
                binding.playerView.isInvisible = !event.isVideoMode
                binding.imgLessonPreview.fadeVisible(!event.isVideoMode, if (event.isVideoMode) 1000L else 300L)
            }
            is LessonDetailsAction.ShareLesson -> androidx.appcompat.widget.l_2.f(requireContext(), event.link)
            is LessonDetailsAction.OpenExternalLink -> {
                openLink(event.link) {
                    showErrorMessage(getString(R.string.activity_not_found_error_text, event.link))
                }
            }
            is LessonDetailsAction.ShowErrorMessage -> showErrorMessage(event.message)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_lesson_details, menu)
    }

    override fun onDestroyView() {
        loadingStateHolder.views = null
        binding.playerView.player = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            x0()
            val context = requireContext()
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(toolbar)
                supportActionBar?.m()
            }

            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            toolbar.onMenuItemClick(ShareMenuListener(this@LessonDetailsFragment))

            mivenoRecycler.adapter = contentAdapter

            durationsFilterRecycler.itemAnimator = null
            durationsFilterRecycler.adapter = lessonAdapter
            durationsFilterRecycler.addItemDecoration(SpaceItemDecoration(root.resources.getDimension(R.dimen.filter_chip_item_margin).roundToInt(), true))
            durationsFilterRecycler.layoutManager = CenterLayoutManager(context)

            with(rewardsRecycler) {
                addItemDecoration(DividerDecoration(root.colorOf(R.color.divider_color)))
                adapter = rewardsAdapter
            }

            playerView.player = viewModel.playerDelegate.player

            loadingStateHolder.attach(
                StateViews.of(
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

            fun setupObservers() {
                viewModel.lessonsState.observe(viewLifecycleOwner) {
                    toolbarTitle.text = it
                }

                viewModel.loadingState.observe(viewLifecycleOwner) { loadingStateHolder.applyState(it) }

                viewModel.lessonDetails.observe(viewLifecycleOwner) {
                    it ?: return@observe

                    with(binding) {
                        btnPlay.isVisible = false
                        com.google.gson.internal.c_2.d(com.google.gson.internal.c_2.f(root, it.imgUrl), it.largeImgUrl)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .listener(PlayButtonImageListener(this@LessonDetailsFragment, binding))
                            .into(imgLessonPreview)

                        lessonDurationText.text = " ${requireContext().getString(R.string.min, it.durationMinutes)}"
                        textDescription.text = it.description
                        mivenoCountText.text = it.mivenoCountText
                        pointsText.text = it.pointsText
                        kcalCountText.text = it.kcalsText
                        textDownloaded.isVisible = it.isDownloaded
                        imgGift.isVisible = it.isGifted

                        if (it.mivenoOfLessons.isEmpty()) {
                            textZenviZo.isVisible = false
                            mivenoRecycler.isVisible = false
                            textLessonReward.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(0, 0, 0, 0)
                            }
                        }

                        imgScrollToZenviZo.showIf(it.mivenoOfLessons.size > 1)
                        textZenviZo.showIf(it.mivenoOfLessons.size > 1)

                        with(contentAdapter) {
                            items = if (it.mivenoOfLessons.size < 2) {
                                emptyList()
                            } else {
                                it.mivenoOfLessons
                            }
                            g()
                        }

                        rewardsAdapter.updateRewards(it.rewards)

                        with(it.rewardsProgress) {
                            binding.progressLessonRewards.apply {
                                setMax(rewardMax)
                                setColorValues(rewardColors)
                                setProgressValues(rewardValues)
                            }
                        }

                        if (it.description.isNullOrEmpty()) {
                            with(textLessonReward.layoutParams as ConstraintLayout.LayoutParams) {
                                j = (if (it.isGifted) btnZenviZo else btnSubscribe).id
                                textLessonReward.layoutParams = this
                            }
                        }
                    }
                }

                viewModel.mivenoState.observe(viewLifecycleOwner) {
                    lessonAdapter.updateItems(it)
                }

                viewModel.favoriteState.observe(viewLifecycleOwner) {
                    binding.imgFavorite.isSelected = it
                }

                viewModel.downloadState.observe(viewLifecycleOwner) {
                    // State index expected by the download indicator
                    val index = when (it) {
                        is DownloadState.NotDownloaded -> 1
                        is DownloadState.Downloaded -> 2
                        is DownloadState.InProgress -> 3
                    }
                    binding.btnDownloadLesson.updateState(index)
                    if (it is DownloadState.InProgress) {
                        binding.btnDownloadLesson.setProgress(it.progress)
                    }
                }
                viewModel.popupState.observe(viewLifecycleOwner) {
                    it ?: return@observe
                    binding.apply {
                        btnPlay.isSelected = it.isLessonAvailable()
                        disabledLessonV.showIf(!it.isLessonAvailable())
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
                model.viewModelScope.launch { model.loadPopupViewKind() }
                observeEvents(this@LessonDetailsFragment, viewModel.events, EventHandlerRef(this@LessonDetailsFragment))
            }

            fun initViewModel() {
                viewModel.initialize()
            }

            initViewModel()
            setupEventsCollectors()
            setupObservers()
        }
    }

    companion object {
        fun newInstance(lessonGroupName: String, selectedLessonId: Int?) = LessonDetailsFragment().apply {
            arguments = bundleOf(
                "lesson_group_name" to lessonGroupName,
                "selected_lesson_id" to selectedLessonId
            )
        }
    }
}
