/*
 * Shows a running yoga lesson one asana at a time and relays the user's actions to
 * ZenviZoViewModel. Swipes and taps on the content area move between asanas, and the buttons
 * forward to view-model handlers with a 500 ms debounce. LiveData observers fill in the title,
 * image, counters and progress bars. One-off ZenviZoEffect events rearrange the layout between the
 * loading and running states, run the image flip, open dialogs or share a link. The view-model
 * factory is set up from the fragment arguments, so zenviZoVmFactory must be injected before
 * viewModel is first read.
 */
package zenvizo

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.transition.TransitionManager
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.addListener
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import asana.getCounterIcon
import ixlafen.IxlaFenDialogFragment
import api.request.CustomFields
import com.bumptech.glide.Glide
import com.welmetor.yogaclub.R
import app.ui.binding.FragmentZenviZoBinding
import da.y0_2
import belrovio.AsanaBelroVioDialogFragment
import imaging.applyEffect
import lessonrestart.LessonRestartDialogFragment
import theme.resolveAttribute
import ui.events.Event
import utils.FragmentViewBindingProperty as ViewBindingDelegate
import utils.dpToPx
import utils.getScreenWidth
import utils.setDebouncedClickListener as onPreventingMultipleClick
import utils.setVisibleAnimated
import utils.showIfNotNull
import volume.VolumeDialogFragment
import kotlin.math.abs
import kotlin.math.roundToInt
import share.shareLink

class ZenviZoFragment : BaseFragment() {
  /**
   * Must be assigned before viewModel is first read; otherwise, being lateinit, it throws.
   */
  lateinit var zenviZoVmFactory: ZenviZoViewModelFactory

  internal val binding by ViewBindingDelegate(this, FragmentZenviZoBinding::class)
  /**
   * The factory lambda runs only when the view model is first created, copying the asana index,
   * challenge flag and day id from the arguments into the factory so the new view model can use
   * them.
   */
  private val viewModel by viewModels<ZenviZoViewModel> {
    zenviZoVmFactory.apply {
      selectedAsanaIndex = requireArguments().getInt(ARG_SELECTED_ASANA_INDEX)
      isChallengeLesson = requireArguments().getBoolean(ARG_IS_CHALLENGE_LESSON)
      selectedDayId = requireArguments().getInt(ARG_SELECTED_DAY_ID)
    }
  }

  /**
   * Lazy because binding.root exists only once the view is created, and because gestureListener is
   * declared further down.
   */
  private val gestureDetector by lazy {
    GestureDetector(binding.root.context, gestureListener)
  }
  /**
   * Minimum horizontal travel in pixels before onFling counts a swipe; lazy because requireContext
   * only works once the fragment is attached.
   */
  private val flingThreshold by lazy {
    requireContext().dpToPx(150)
  }
  /**
   * Width in pixels of each edge strip in which a single tap changes the asana.
   */
  private val tapZoneWidth by lazy {
    requireContext().dpToPx(80)
  }
  private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(event: MotionEvent): Boolean {
      // When this is false, the touch listener reports the down event as unhandled, so
      // layoutContent gets no more events of that gesture and neither flings nor taps fire.
      return viewModel.isGestureEnabled()
    }

    override fun onFling(
      e1: MotionEvent?,
      e2: MotionEvent,
      velocityX: Float,
      velocityY: Float
    ): Boolean {
      if (e1 == null) return false

      val diffX = e2.x - e1.x
      val diffY = e2.y - e1.y

      // A swipe counts only if it is mostly horizontal and longer than flingThreshold. For
      // example, with a threshold of 400 px, moving from x 100 to 600 with 50 px of vertical drift
      // gives diffX 500 and goes back one asana.
      return if (abs(diffX) > abs(diffY) &&
        abs(diffX) > flingThreshold
      ) {
        // Moving the finger rightwards goes back one asana, but never below index 0. Moving
        // leftwards asks the view model for the next asana.
        if (diffX > 0) {
          if (viewModel.currentAsanaIndex != 0) {
            viewModel.currentAsanaIndex--
            viewModel.updateAsana()
          }
        } else {
          viewModel.nextAsana()
        }
        true
      } else {
        false
      }
    }

    // Taps on the left or right edge switch to the previous or next asana
    override fun onSingleTapUp(e: MotionEvent): Boolean {
      val screenWidth = requireActivity().getScreenWidth()
      val x = e.x.roundToInt()
      // With a tapZoneWidth of 210 px on a 1080 px wide screen, taps at x 0..210 go back and taps
      // at 870..1080 go forward; both ranges are inclusive. Taps in between return false.
      return when {
        x in 0..tapZoneWidth -> {
          if (viewModel.currentAsanaIndex != 0) {
            viewModel.currentAsanaIndex--
            viewModel.updateAsana()
          }
          true
        }
        x in screenWidth - tapZoneWidth..screenWidth -> {
          viewModel.nextAsana()
          true
        }
        else -> false
      }
    }
  }

  /**
   * The touch listener hands every event to the gesture detector and never calls performClick,
   * hence the suppression.
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun setUpClickListeners() {
    with(binding) {
      btnPlay.setOnStartListener(viewModel::onPlayBtnClicked)
      btnPlay.setOnStepListener(viewModel::onPlayBtnAnimationStep)
      btnPlay.setOnEndListener {}
      layoutContent.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
      btnIxlaFen.onPreventingMultipleClick(viewModel::onIxlaFenClicked, 500L)
      imgPlayVideo.onPreventingMultipleClick(viewModel::onPlayVideoClicked, 500L)
      imgZenviZo.onPreventingMultipleClick(viewModel::onZenviZoClicked, 500L)
      imgFavorite.onPreventingMultipleClick(viewModel::onFavoriteClicked, 500L)
      imgSound.onPreventingMultipleClick(viewModel::onSoundClicked, 500L)
      imgVolume.onPreventingMultipleClick(viewModel::onVolumeClicked, 500L)
    }
  }

  override fun onEvent(event: Event) {
    super.onEvent(event)
    when (event) {
      is ZenviZoEffect.ShowLessonStarted -> with(binding) {
        val constraints = ConstraintSet()
        constraints.clone(layoutContent)
        with(constraints) {
          // For the running lesson the title moves up against the parent top, above the level
          // icon. The toolbar is pinned above the parent's top edge and the bottom panel below its
          // bottom edge, so both slide off screen. The step counter moves between the two progress
          // bars.
          getConstraint(textAsanaTitle.id).layout.apply {
            topToTop = ConstraintSet.PARENT_ID
            bottomToTop = imgAsanaLevel.id
            topMargin = 0
          }

          textAsanaSanskritTitle.maxWidth = Integer.MAX_VALUE

          getConstraint(toolbar.id).layout.apply {
            topToTop = ConstraintSet.UNSET
            bottomToTop = ConstraintSet.PARENT_ID
          }
          getConstraint(bottomPanel.id).layout.apply {
            bottomToBottom = ConstraintSet.UNSET
            topToBottom = ConstraintSet.PARENT_ID
          }
          getConstraint(textStepCounter.id).layout.apply {
            topToBottom = progressAsana.id
            bottomToTop = progressLesson.id
          }
        }
        // The delayed transition has to start before applyTo so that the constraint changes are
        // animated rather than jumping into place.
        TransitionManager.beginDelayedTransition(root)
        constraints.applyTo(layoutContent)
        btnIxlaFen.setVisibleAnimated(false, 500L)
      }
      is ZenviZoEffect.ShowLessonLoading -> with(binding) {
        // Stops the running play button animations and resets it
        val playButtonViews = btnPlay.binding
        playButtonViews.imgCircle.animation?.cancel()
        playButtonViews.imgCircle.clearAnimation()
        playButtonViews.imgIcon.animation?.cancel()
        playButtonViews.imgIcon.clearAnimation()
        // Detaching every animation listener after cancelling keeps callbacks from the old
        // animation chain off the button before showInitialState resets it.
        btnPlay.appearAnimation.setAnimationListener(null)
        btnPlay.pulseAnimation.setAnimationListener(null)
        btnPlay.stepAnimation.setAnimationListener(null)
        btnPlay.shrinkAnimation.setAnimationListener(null)
        btnPlay.expandAnimation.setAnimationListener(null)
        btnPlay.disappearAnimation.setAnimationListener(null)
        btnPlay.showInitialState()
        val constraints = ConstraintSet()
        constraints.clone(layoutContent)
        with(constraints) {
          // Reverses the ShowLessonStarted layout: the toolbar and bottom panel return on screen,
          // the title sits below the toolbar with its dimension margin, and the step counter sits
          // between the IxlaFen button and the bottom panel.
          getConstraint(textAsanaTitle.id).layout.apply {
            topToTop = ConstraintSet.UNSET
            topToBottom = toolbar.id
            bottomToTop = ConstraintSet.UNSET
            topMargin =
              root.resources.getDimension(R.dimen.lesson_scheme_title_top_margin).roundToInt()
          }
          val sanskritWidth =
            resources.getDimension(R.dimen.lesson_scheme_title_sanskrit_width).roundToInt()
          textAsanaSanskritTitle.maxWidth = sanskritWidth

          getConstraint(toolbar.id).layout.apply {
            topToTop = ConstraintSet.PARENT_ID
            bottomToTop = ConstraintSet.UNSET
          }
          getConstraint(bottomPanel.id).layout.apply {
            bottomToBottom = ConstraintSet.PARENT_ID
            topToBottom = ConstraintSet.UNSET
          }
          getConstraint(textStepCounter.id).layout.apply {
            topToBottom = btnIxlaFen.id
            bottomToTop = bottomPanel.id
          }
        }
        TransitionManager.beginDelayedTransition(root)
        constraints.applyTo(layoutContent)
        // The asana image stays dimmed behind the play button until the lesson starts.
        imgAsana.alpha = 0.2f
        btnPlay.isVisible = true
        btnIxlaFen.setVisibleAnimated(true, 500L)
      }
      is ZenviZoEffect.SetCurrentAsanaProgressMax -> binding.progressAsana.max = event.max
      is ZenviZoEffect.SetTotalProgressMax -> with(binding) {
        progressLesson.max = event.max
        // The lesson bar gets its maximum and the time markers together.
        progressLesson.setMarkers(event.timeMarkers)
      }
      is ZenviZoEffect.ShowLessonIntro -> with(binding) {
        // Each half of the flip lasts 200 ms, so the whole swap takes 400 ms.
        val animationOut = ObjectAnimator.ofFloat(imgAsana, "scaleX", 1f, 0f).apply {
          interpolator = DecelerateInterpolator()
          duration = 200L
        }
        val animationIn = ObjectAnimator.ofFloat(imgAsana, "scaleX", 0f, 1f).apply {
          interpolator = AccelerateDecelerateInterpolator()
          duration = 200L
        }
        // The image is flipped out, replaced by the processed bitmap and flipped back in
        val bitmap = applyEffect(imgAsana.drawToBitmap())
        animationOut.addListener(
          onEnd = {
            imgAsana.setImageBitmap(bitmap)
            animationIn.start()
          }
        )
        animationOut.start()
      }
      is ZenviZoEffect.ShowBelroVioDialog -> {
        val dialogFragment = AsanaBelroVioDialogFragment(
          onExitClick = { viewModel.stopLesson() }
        )
        dialogFragment.arguments = bundleOf(
          "total_lesson_progress" to event.totalLessonProgress
        )
        showDialogFragment(dialogFragment)
      }
      is ZenviZoEffect.ShowLessonRestart ->
        showDialogFragment(LessonRestartDialogFragment())
      is ZenviZoEffect.ShowVolumeSettings ->
        showDialogFragment(VolumeDialogFragment())
      is ZenviZoEffect.ShowIxlaFen -> {
        val ixlaFenDialog = IxlaFenDialogFragment()
        ixlaFenDialog.arguments = bundleOf("asana_id" to event.asanaId)
        showDialogFragment(ixlaFenDialog)
      }
      is ZenviZoEffect.ShowLessonOutro ->
        binding.imgFavorite.isVisible = false
      is ZenviZoEffect.ShareLesson ->
        shareLink(requireContext(), event.link)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // Menu items added earlier by the host are cleared, so only this lesson menu is shown.
    menu.clear()
    inflater.inflate(R.menu.menu_lesson_scheme, menu)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Makes sure the view binding is created
    binding
    x0()
    with(binding) {
      (requireActivity() as AppCompatActivity).run {
        // The toolbar becomes the support action bar and is then hidden at once. Its navigation
        // and menu listeners are still set up below.
        setSupportActionBar(toolbar)
        supportActionBar?.hide()
      }
      toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
      // Every menu item, whatever it is, toggles the favorite.
      toolbar.setOnMenuItemClickListener {
        viewModel.favoriteClick()
        true
      }
    }
    observeEvents(viewModel.events, ::onEvent)
    viewModel.title.observe(viewLifecycleOwner) { label ->
      binding.textToolbarTitle.text = label
    }
    viewModel.isFavorite.observe(viewLifecycleOwner) { isEnabled ->
      this.binding.imgFavorite.isSelected = isEnabled
    }
    viewModel.asana.observe(viewLifecycleOwner) { asanaToDisplay ->
      asanaToDisplay?.run {
        with(binding) {
          val context = requireContext()
          // Glide decodes the picture as a bitmap and loads placeholderUrl if it fails.
          // AsanaImageTarget receives the withAnimation flag along with this fragment and the
          // image view.
          Glide.with(context)
            .asBitmap()
            .load(urlToPicture)
            .error(placeholderUrl)
            .into(AsanaImageTarget(withAnimation, this@ZenviZoFragment, imgAsana))
          textAsanaTitle.text = name
          textAsanaSanskritTitle.showIfNotNull(subtitle) { text = subtitle }
          // A counter of 0 passes null, so there is no level icon to show.
          imgAsanaLevel.showIfNotNull(
            if (asanaCounter != 0) getCounterIcon(asanaCounter) else null
          ) { setImageResource(it) }

          // The part before the divider gets the primary color, the rest the secondary one
          val colorContext = requireContext()
          val primaryColor =
            y0_2.a(root, colorContext.resolveAttribute(android.R.attr.textColorPrimary))
          val secondaryColor =
            y0_2.a(root, colorContext.resolveAttribute(android.R.attr.textColorSecondary))
          val divider = getString(R.string.miveno_counter_divider)
          // For a counter of "3/12" with a divider of "/", dividerIndex is 1, so "3" gets the
          // primary color and "/12" the secondary color.
          val dividerIndex = mivenoCounter.indexOf(divider)
          val counterText = SpannableString(mivenoCounter)
          counterText.setSpan(ForegroundColorSpan(primaryColor), 0, dividerIndex, 33)
          counterText.setSpan(
            ForegroundColorSpan(secondaryColor),
            dividerIndex,
            mivenoCounter.length,
            33
          )
          textMivenoCounter.text = counterText
        }
      }
    }
    viewModel.lessonProgress.observe(viewLifecycleOwner) {
      binding.progressLesson.progress = it
    }
    viewModel.asanaProgress.observe(viewLifecycleOwner) { progress: Int ->
      with(binding) {
        // Zero means a reset: the running animator is cancelled first so that it cannot keep
        // moving the bar after it is set to 0. Any other value animates to the new progress.
        if (progress == 0) {
          progressAsana.progressAnimator?.cancel()
          progressAsana.progress = 0
        } else {
          progressAsana.setProgressWithAnimation(progress)
        }
      }
    }
    viewModel.counterText.observe(viewLifecycleOwner) { counterText ->
      binding.textStepCounter.text = counterText
    }
    viewModel.isCounterEnabled.observe(viewLifecycleOwner) { isPrevBtnEnabled ->
      binding.textStepCounter.isEnabled = isPrevBtnEnabled
    }
    // The challenge id and custom fields reach the view model only when both are present in the
    // arguments. newInstance stores null for both, so on that path nothing is assigned.
    arguments?.run {
      getString(ARG_CHALLENGE_ID)?.let { challengeId ->
        arguments?.run {
          val customFields =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              getParcelable(ARG_CUSTOM_FIELDS, CustomFields::class.java)
            } else {
              getParcelable<Parcelable>(
                ARG_CUSTOM_FIELDS
              ) as? CustomFields
            }
          customFields?.let {
            viewModel.challengeId = challengeId
            viewModel.customFields = it
          }
        }
      }
    }
  }

  override fun onExit() {
    // Leaving the screen stops the lesson in the view model.
    viewModel.stopLesson()
  }

  companion object {
    private const val ARG_SELECTED_ASANA_INDEX = "selected_asana_index"
    private const val ARG_IS_CHALLENGE_LESSON = "is_challenge_lesson"
    private const val ARG_SELECTED_DAY_ID = "selected_day_id"
    private const val ARG_CHALLENGE_ID = "CHALLENGE_ID"
    private const val ARG_CUSTOM_FIELDS = "CUSTOM_FIELDS"

    /**
     * The flag is nullable; a null value stored in the bundle reads back as false through
     * getBoolean, as a missing key does.
     */
    fun newInstance(
      selectedAsanaIndex: Int = 0,
      isChallengeLesson: Boolean? = false,
      selectedDayId: Int = 0
    ): ZenviZoFragment = ZenviZoFragment().apply {
      arguments = bundleOf(
        ARG_SELECTED_ASANA_INDEX to selectedAsanaIndex,
        ARG_IS_CHALLENGE_LESSON to isChallengeLesson,
        ARG_SELECTED_DAY_ID to selectedDayId,
        ARG_CHALLENGE_ID to null,
        ARG_CUSTOM_FIELDS to null
      )
    }
  }
}
