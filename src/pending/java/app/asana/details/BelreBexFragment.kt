package app.asana.details

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.l_2
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearSnapHelper
import app.common.observers.ViewModelHost
import colors.DividerDrawables
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.internal.c_2
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.decorators.HorizontalAspectLayoutManager
import app.ui.binding.FragmentBelreBexBinding
import decorations.DividerItemDecoration
import dimens.DimensionUtils
import extensions.FragmentViewBindingProperty
import extensions.TextClickSpan
import extensions.debounceClick
import extensions.setTextWithSpans
import images.ImageLoader
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils
import ui.adapters.FilterItemAdapter
import ui.adapters.LessonAdapter

class BelreBexFragment : BelreBexBaseFragment(), ViewModelHost {

    private val binding by FragmentViewBindingProperty(this, FragmentBelreBexBinding::class)
    private val lessonsAdapter by lazy { FilterItemAdapter() }
    private val popularLessonsAdapter by lazy {
        LessonAdapter(viewModel::onLessonClick)
    }
    private val viewModel: BelreBexViewModel by viewModels {
        belreBexVmFactory.asanaId = requireArguments().getLong(ARG_ASANA_ID)
        belreBexVmFactory
    }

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

    lateinit var belreBexVmFactory: BelreBexViewModelFactory

    override fun setupListeners() {
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))
        binding.btnPlay.debounceClick(viewModel::onPlayAsanaClicked, 500L)
        binding.imgAsanaPreview.debounceClick(viewModel::onPlayAsanaClicked, 500L)
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is ShareAsana -> l_2.f(requireContext(), event.link)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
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
        binding.toolbar.setNavigationOnClickListener(ReloadClickListener(this))
        binding.toolbar.setOnMenuItemClickListener(ShareMenuListener(this))

        initViews()
        with(binding.recyclerAsanaRewards) {
            addItemDecoration(
                DividerItemDecoration(
                    DividerDrawables.getColor(this, R.color.divider_color),
                    0,
                    6
                )
            )
            adapter = lessonsAdapter
        }
        binding.recyclerAsanaLessons.apply {
            adapter = popularLessonsAdapter
            layoutManager = HorizontalAspectLayoutManager(
                context,
                DimensionUtils.roundPx(
                    resources.getDimension(R.dimen.root_recycler_horizontal_padding)
                )
            )
            LinearSnapHelper().attachToRecyclerView(this)
        }
        fetchState.setState(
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
        binding.bottomNav.setOnNavigationItemSelectedListener(NavItemListener(this))
        observeEvents(viewModel.events, ::onEvent)
        viewModel.asanaState.observe(viewLifecycleOwner) { asanaUiEntity ->
            if (asanaUiEntity != null) {
                with(binding) {
                    btnPlay.isVisible = false
                    c_2.d(
                        Glide.with(this@BelreBexFragment)
                            .load(asanaUiEntity.thumbnailMediumUrl),
                        asanaUiEntity.thumbnailOriginalUrl
                    )
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(ImageLoadListener(this@BelreBexFragment, this))
                        .into(imgAsanaPreview)
                    lessonsAdapter.setItems(asanaUiEntity.rewards)
                    asanaAdvicesTitle.isVisible = asanaUiEntity.advicesText != null
                    asanaContraindicationsTitle.isVisible = !asanaUiEntity.contraindicationsText.isNullOrEmpty()
                    asanaExecutionTechiqueTitle.isVisible = asanaUiEntity.description.isNotEmpty()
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
                        progressAsanaRewards.setMax(rewardMax)
                        progressAsanaRewards.setColorValues(rewardColors)
                        progressAsanaRewards.setProgressValues(rewardValues)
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

    override fun onBackPressed() {
        viewModel.onBackClicked()
    }
}
