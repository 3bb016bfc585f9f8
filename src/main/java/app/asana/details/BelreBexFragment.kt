/*
 * Shows the details of one asana, identified by the id that newInstance puts into the arguments.
 * onViewCreated sets up the toolbar, the options menu, the bottom navigation and two lists, and
 * builds a loading state from the content and skeleton views. It then observes the view model:
 * asanaState fills the detail views, lessonsState fills the horizontal lessons list, and
 * statusState drives the loading state. Events from the view model reach onEvent, where ShareAsana
 * shares its link. Taps on play, the toolbar and the menu go either to the view model or to small
 * listener classes that are given this fragment.
 */
package app.asana.details

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearSnapHelper
import app.common.observers.ViewModelHost
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.decorators.HorizontalAspectLayoutManager
import app.ui.binding.FragmentBelreBexBinding
import app.asana.adapter.AsanaDividerDecoration as DividerItemDecoration
import app.image.loader.ImageLoader
import app.ui.view.TextClickSpan
import app.ui.view.setText as setTextWithSpans
import drawables.getDivider
import kotlin.math.roundToInt
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils
import share.shareLink
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener as debounceClick
import ui.adapters.FilterItemAdapter
import ui.adapters.LessonAdapter

class BelreBexFragment : BelreBexBaseFragment(), ViewModelHost {

    private val binding by FragmentViewBindingProperty(this, FragmentBelreBexBinding::class)
    private val lessonsAdapter by lazy { FilterItemAdapter() }
    private val popularLessonsAdapter by lazy {
        LessonAdapter(viewModel::onLessonClick)
    }
    val viewModel: BelreBexViewModel by viewModels {
        // Runs only when the view model is first created, so the id is read once. requireArguments
        // throws if the fragment has no arguments, and newInstance always supplies them.
        belreBexVmFactory.asanaId = requireArguments().getLong(ARG_ASANA_ID)
        belreBexVmFactory
    }

    /**
     * Starts as LOADING. Its state is built from this layout's widgets in onViewCreated and
     * cleared in onDestroyView before super, so it stops referring to views once the layout is
     * destroyed.
     */
    private val fetchState = LoadingStateHolder(LoadingState.LOADING)

    companion object {
        private const val ARG_ASANA_ID =
            "com.welmetor.yogaclub.feature.main.miveno.details.presentation.BelreBexFragment.ARG_ASANA_ID"

        fun newInstance(asanaId: Long): BelreBexFragment {
            val fragment = BelreBexFragment()
            fragment.arguments = bundleOf(ARG_ASANA_ID to asanaId)
            return fragment
        }
    }

    /**
     * Must be assigned before viewModel is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var belreBexVmFactory: BelreBexViewModelFactory

    override fun setupClickListeners() {
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))
        // The play button and the preview image both start playback. Each passes 500 ms as the
        // debounce interval, so quick repeated taps do not fire the action twice.
        binding.btnPlay.debounceClick(viewModel::onPlayAsanaClicked, 500L)
        binding.imgAsanaPreview.debounceClick(viewModel::onPlayAsanaClicked, 500L)
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is ShareAsana -> shareLink(requireContext(), event.link)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps menu items added elsewhere from appearing next to the
        // lesson-details menu.
        menu.clear()
        inflater.inflate(R.menu.menu_lesson_details, menu)
    }

    override fun onDestroyView() {
        fetchState.state = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomNav.selectedItemId = R.id.miveno
        with(requireActivity() as AppCompatActivity) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.show()
        }
        // Clicks on the navigation icon and on menu items go to listener classes that receive this
        // fragment.
        binding.toolbar.setNavigationOnClickListener(ReloadClickListener(this))
        binding.toolbar.setOnMenuItemClickListener(ShareMenuListener(this))

        initViews()
        with(binding.recyclerAsanaRewards) {
            addItemDecoration(
                DividerItemDecoration(0f, getDivider())
            )
            adapter = lessonsAdapter
        }
        binding.recyclerAsanaLessons.apply {
            adapter = popularLessonsAdapter
            // Lays the list out horizontally with padding from the root recycler dimension,
            // rounded to whole pixels. The snap helper then settles a fling on the nearest item.
            layoutManager = HorizontalAspectLayoutManager(
                context,
                resources.getDimension(R.dimen.root_recycler_horizontal_padding).roundToInt()
            )
            LinearSnapHelper().attachToRecyclerView(this)
        }
        // The first list holds the views for loaded content and the second holds the skeleton
        // placeholders. statusState later passes each status to fetchState.update.
        fetchState.state = (
            UiStateUtils.createFetchState(
                listOf(
                    binding.btnPlay,
                    binding.asanaRewardTitle,
                    binding.asanaBenefitsTitle,
                    binding.asanaKcalCountTv,
                    binding.asanaPointsTv,
                    binding.asanaDurationTv
                ),
                listOf(
                    binding.groupAsanaStatSkeleton,
                    binding.imgAsanaPreviewSkeleton,
                    binding.asanaDescriptionSkeleton
                )
            )
        )
        binding.bottomNav.setOnNavigationItemReselectedListener(NavItemListener(this))
        observeEvents(viewModel.events, ::onEvent)
        // A null entity is ignored, so the views keep whatever they already show.
        viewModel.asanaState.observe(viewLifecycleOwner) { asanaUiEntity ->
            if (asanaUiEntity != null) {
                with(binding) {
                    // The button stays hidden until the preview request ends, and
                    // ImageLoadListener shows it again on success or on failure.
                    btnPlay.isVisible = false
                    // Loads the medium thumbnail first. If that fails, Glide runs the nested
                    // request for the original-size URL.
                    Glide.with(this@BelreBexFragment)
                        .load(asanaUiEntity.thumbnailMediumUrl)
                        .error(Glide.with(this@BelreBexFragment).load(asanaUiEntity.thumbnailOriginalUrl))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(ImageLoadListener(this@BelreBexFragment, this))
                        .into(imgAsanaPreview)
                    lessonsAdapter.submitList(asanaUiEntity.rewards)
                    // The advices and benefits titles need only non-null text, even if it is
                    // empty. The contraindications title needs non-empty text, and the technique
                    // title needs a non-empty description.
                    asanaAdvicesTitle.isVisible = asanaUiEntity.advicesText != null
                    asanaContraindicationsTitle.isVisible = !asanaUiEntity.contraindicationsText.isNullOrEmpty()
                    asanaExecutionTechniqueTitle.isVisible = asanaUiEntity.description.isNotEmpty()
                    asanaBenefitsTitle.isVisible = asanaUiEntity.benefitsText != null
                    toolbarTitle.text = asanaUiEntity.title
                    asanaSanskritTitle.setTextWithSpans(
                        asanaUiEntity.titleSanskrit,
                        TextClickSpan(asanaUiEntity.titleSanskrit)
                    )
                    asanaDurationTv.text = asanaUiEntity.durationText
                    asanaPointsTv.text = asanaUiEntity.pointsText
                    asanaKcalCountTv.text = asanaUiEntity.kcalsText
                    textAsanaAdvices.setTextWithSpans(
                        asanaUiEntity.advicesText,
                        TextClickSpan(asanaUiEntity.advicesText)
                    )
                    textAsanaBenefits.setTextWithSpans(
                        asanaUiEntity.benefitsText,
                        TextClickSpan(asanaUiEntity.benefitsText)
                    )
                    textAsanaContraindications.setTextWithSpans(
                        asanaUiEntity.contraindicationsText,
                        TextClickSpan(asanaUiEntity.contraindicationsText)
                    )
                    textAsanaExecutionTechique.text = asanaUiEntity.description
                    with(asanaUiEntity.rewardsProgress) {
                        progressAsanaRewards.max = rewardMax
                        progressAsanaRewards.colorValues = rewardColors
                        progressAsanaRewards.progressValues = rewardValues
                    }
                    ImageLoader()
                        .load(asanaUiEntity.imageSvgUrl, imgAsanaSchemeThumbnail)
                }
            }
        }
        viewModel.lessonsState.observe(viewLifecycleOwner) { lessons ->
            binding.asanaLessonsTitle.isVisible = lessons.isNotEmpty()
            binding.recyclerAsanaLessons.isVisible = lessons.isNotEmpty()
            popularLessonsAdapter.setItems(lessons)
        }
        viewModel.statusState.observe(viewLifecycleOwner) {
            fetchState.update(it)
        }
    }

    /** The toolbar's share item comes from this screen's options menu. */
    private fun initViews() {
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onBackPressed() {
        // Back handling is left entirely to the view model, and the fragment pops nothing itself.
        viewModel.onBackClicked()
    }
}
