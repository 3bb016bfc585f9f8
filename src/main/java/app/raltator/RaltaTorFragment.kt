/*
 * Renders a post-lesson summary screen with share or tip actions and up to three subscription
 * offer layouts, whose prices, buttons and terms text follow the view model's observables.
 * onViewCreated subscribes to many view model streams that fill the views, and the click handlers
 * send choices back to the view model through reference objects. The user observer must set
 * isOlderThanDay before the promo observer can switch offer layouts. currentPlan, set by that
 * promo observer, decides how the lesson asset list is shown, and the last asset's currency
 * decides which pay buttons appear. One-off events such as opening a URL or starting a purchase
 * come back through onEvent.
 */
package app.raltator

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.common.observers.BaseFragment
import app.error.AuthRepository
import app.items.LabelAdapter
import app.model.User
import app.ui.binding.RaltaTorBinding
import utils.FragmentViewBindingProperty
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils as SkeletonConfig
import app.ui.view.clickWithDebounce as click
import utils.setDebouncedClickListener as setDebounceClickListener
import utils.setVisible
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.raltator.presentation.RaltaTorFragmentInitViewsLmClosure1x1x1
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionEvent
import decoration.SpaceItemDecoration
import dimens.DimensionUtils
import extensions.openCustomTab
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import subscription.PromoKind
import subscription.SubscriptionUiEntity
import ui.events.Event
import ui.subscriptions.SubscriptionDelegateAdapter
import java.util.SimpleTimeZone
import javax.inject.Inject

class RaltaTorFragment : InjectableFragment() {

    /**
     * View binding tied to this fragment through the property delegate; every observer below reads
     * views through it, so it is only used between onViewCreated and onDestroyView.
     */
    val binding by FragmentViewBindingProperty(
        this, RaltaTorBinding::class
    )
    /**
     * Starts in LOADING so the skeleton shows until dialogState reports another state through
     * update.
     */
    val loadingState = LoadingStateHolder(LoadingState.LOADING)

    /**
     * Holds the composition list shown in layoutComposition.mainList; showSubscription replaces
     * its items in place.
     */
    internal val productAdapter = LabelAdapter()


    @Inject
    lateinit var raltaTorVmFactory: RaltaTorViewModelFactory

    @Inject
    lateinit var billingManager: AuthRepository

    /**
     * The lambda runs only when the ViewModel is first created for this store, so the factory is
     * filled from the arguments just before it builds the ViewModel.
     */
    val viewModel: RaltaTorViewModel by createViewModelLazy(
        RaltaTorViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
    ) {
        // requireArguments throws IllegalStateException if the fragment was not made through
        // newInstance, so arguments must be set before viewModel is first read.
        raltaTorVmFactory.viewedDuration = requireArguments().getLong("viewed_duration")
        raltaTorVmFactory.lessonProgress = requireArguments().getInt("lesson_progress")
        // A missing "sharing_image" string makes requireNotNull throw IllegalArgumentException;
        // its value is stored as promoCode as it stands.
        raltaTorVmFactory.promoCode =
            requireNotNull(requireArguments().getString("sharing_image"))
        raltaTorVmFactory
    }

    companion object {

        /**
         * Packs the three values under the same keys that the viewModel factory lambda reads back;
         * the keys must match on both sides.
         */
        fun newInstance(
            viewedDuration: Long,
            lessonProgress: Int,
            sharingImage: String,
        ): RaltaTorFragment {
            val fragment = RaltaTorFragment()
            fragment.arguments = bundleOf(
                "viewed_duration" to viewedDuration,
                "lesson_progress" to lessonProgress,
                "sharing_image" to sharingImage,
            )
            return fragment
        }
    }

    /**
     * Set from the currency code of the last lesson asset; true only for "RUB".
     */
    internal var isRubPrice = false
    /**
     * Becomes true once the user record shows an account created more than a day ago; gates every
     * offer layout change.
     */
    private var isOlderThanDay: Boolean = false
    /**
     * Last PromoKind from navigationEvents; null until the first one arrives, and then no branch
     * of the lesson asset observer runs.
     */
    private var currentPlan: PromoKind? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Locks the host activity to portrait as soon as the fragment is attached, before any view
        // exists.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroyView() {
        // Clears the holder's callback before the view is torn down; onViewCreated registers a new
        // one built from the new view's bindings.
        loadingState.callback = null
        super.onDestroyView()
    }

    /**
     * Wires three offer layouts, each with its own reference objects for the view model; every
     * debounced listener gets the same 500L value.
     */
    override fun setupClickListeners() {
        with(binding.subscriptionsLayout) {
            btnCloseSubscriptions.setDebounceClickListener(OnBackPressedReference(viewModel), 500L)
            // A zero height keeps the skip button out of the layout.
            btnSkip.layoutParams.height = 0
            btnContinueByGoogle.setDebounceClickListener(OnContinueClickedReference(viewModel), 500L)
            // Starts the Google button in the non-RUB look; the lesson asset observer switches it
            // to the G Pay icon once a RUB price arrives.
            btnContinueByGoogle.text = getRubPrice()
            btnContinueByGoogle.icon = null
            btnContinueByGoogle.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.brand_green)
            )
            btnContinueByCard.setDebounceClickListener(OnContinueByCardClickedReference(viewModel), 500L)
        }
        binding.editProfileTV.click(500L) {
            viewModel.router.closeSubscriptionsPage()
        }

        //With Material
        with(binding.subscriptionsWithMaterial) {
            rb12Months.setDebounceClickListener(SelectYearWithMatReference(viewModel), 500L)
            rbMonth.setDebounceClickListener(SelectMonthReference(viewModel), 500L)

            btnGpay.setDebounceClickListener(OnContinueClickedReferenceAlt(viewModel), 500L)
            btnContinueByCard.setDebounceClickListener(OnContinueByCardClickedReferenceAlt(viewModel), 500L)
        }

        with(binding.subscriptionDoubleLayout) {
            rb12Months.setDebounceClickListener(SelectYearReference(viewModel), 500L)
            rbMonth.setDebounceClickListener(SelectMonthReferenceAlt(viewModel), 500L)
            btnGpay.setDebounceClickListener(OnContinueClickedReferenceSecond(viewModel), 500L)
            btnContinueByCard.setDebounceClickListener(OnContinueByCardClickedReferenceSecond(viewModel), 500L)
        }
    }

    /**
     * Handles one-off view model events posted to viewModel.events, including the one posted by
     * the terms link in buildTermsText.
     */
    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is SubscriptionEvent.OpenUrlEvent -> {
                // The trailing lambda is passed to openCustomTab; when it runs, the invalid URL
                // message is shown to the user.
                requireContext().openCustomTab(event.url, event.lang) {
                    showError(getString(R.string.invalid_url))
                }
            }

            is SubscriptionEvent.PurchaseEvent -> {
                // Starts the purchase on the activity with the sku details carried by the event.
                billingManager.launchPurchaseFlow(requireActivity(), event.skuDetails)
            }
        }
    }

    /**
     * Created lazily on first use in onViewCreated, so the RecyclerView and the TRIPLE branch
     * share one instance.
     */
    private val itemsAdapter: SubscriptionDelegateAdapter by lazy {
        SubscriptionDelegateAdapter(SubscriptionItemListener(viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        // Runs in the view model's scope, so the review request is not tied to this view's
        // lifecycle; the activity is captured before launch.
        viewModel.viewModelScope.launch {
            viewModel.showInAppReview(activity)
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // init view stuff
        with(binding.subscriptionsLayout) {
            // Horizontal list of subscription items using the layout manager class from the
            // presentation package.
            subscriptions.layoutManager = RaltaTorFragmentInitViewsLmClosure1x1x1(requireContext()).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            val adapter = itemsAdapter
            subscriptions.adapter = adapter
            // No item animator, so replacing the items redraws them without change animations.
            subscriptions.itemAnimator = null

            subscriptions.addItemDecoration(
                SpaceItemDecoration(
                    DimensionUtils.round(
                        subscriptions.resources
                            .getDimension(R.dimen.subscription_item_list_right_margin)
                    ),
                    false
                )
            )

            // LinkMovementMethod is needed for the ClickableSpans from buildTermsText to receive
            // taps; the material layout gets the same at the end of this method.
            textTerms.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.layoutComposition.mainList.adapter = productAdapter


        // The emitted value is the header string for both terms texts; each view gets its own
        // spanned copy.
        viewModel.loadingState.observe(viewLifecycleOwner) { terms ->
            binding.subscriptionsLayout.textTerms.text = buildTermsText(terms)
            binding.subscriptionsWithMaterial.textTerms.text = buildTermsText(terms)
        }

        // Only User values are handled; any other value leaves the views unchanged.
        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            when (error) {
                is User -> {

                    val currentTime = System.currentTimeMillis()

                    val createdAt = error.createdAt
                    // A zero-offset zone, so createdAt is converted as UTC before its epoch millis
                    // are compared with the current time.
                    val timeZone = SimpleTimeZone(0, DateTimeZone.UTC.id)
                    val createdAtTime = createdAt.toDate(timeZone).time
                    // one day in milliseconds
                    isOlderThanDay = createdAtTime < currentTime - 86_400_000L

                    binding.youAreAmazingText.text = getString(R.string.you_are_amazing, error.name)
                    // All three offer containers first follow the age check; navigationEvents then
                    // narrows the choice to one.
                    binding.subscriptionsLL.setVisible(isOlderThanDay)
                    binding.subscriptionGift.setVisible(isOlderThanDay)
                    binding.subscriptionDouble.setVisible(isOlderThanDay)

                    val expireDataStatus = error.expireDataStatus
                    // A null status counts as 0, so the block is shown; 49 shows it, 50 hides it.
                    binding.morePossibilitiesLL.setVisible((expireDataStatus ?: 0) < 50)
                }
            }
        }

        // How the asset list is shown depends on currentPlan, so assets that arrive before the
        // first PromoKind only get the currency handling at the end.
        viewModel.lessonState.observe(viewLifecycleOwner) { lessonAssets ->
            if (currentPlan == PromoKind.TRIPLE) {
                itemsAdapter.setItems(lessonAssets)
                // Expects at least one SubscriptionUiEntity in the list; first() throws
                // NoSuchElementException otherwise.
                lessonAssets
                    .filterIsInstance<SubscriptionUiEntity>()
                    .first()
                    .let { showSubscription(it) }
            } else if (currentPlan == PromoKind.GIFT) {
                // Only the two known product ids fill the gift layout's price labels; other
                // entries are ignored.
                lessonAssets.forEach {
                    if (it is SubscriptionUiEntity) {
                        if (it.id == "android.annual.gift")
                            binding.subscriptionsWithMaterial.tvYearPrice.text = it.price + getString(R.string.rub_for_year)
                        else if (it.id == "monthly.subscription.1")
                            binding.subscriptionsWithMaterial.tvMonthPrice.text = it.price + getString(R.string.rub_for_month)
                    }
                }
            } else if (currentPlan == PromoKind.DOUBLE_2024) {
                // Same matching for the double layout, but the year price comes from the
                // "yearly.subscription" id.
                lessonAssets.forEach {
                    if (it is SubscriptionUiEntity) {
                        if (it.id == "yearly.subscription")
                            binding.subscriptionDoubleLayout.tvYearPrice.text = it.price + getString(R.string.rub_for_year)
                        else if (it.id == "monthly.subscription.1")
                            binding.subscriptionDoubleLayout.tvMonthPrice.text = it.price + getString(R.string.rub_for_month)
                    }
                }

                // The title is built from tvYearPrice as set just above, so it shows the yearly
                // price in bold between the two title strings; with no yearly item it uses
                // whatever text the label already had.
                val sb = SpannableStringBuilder()
                sb.append(getString(R.string.popup_double_title))
                sb.append(" ")
                val boldText = SpannableString(binding.subscriptionDoubleLayout.tvYearPrice.text.toString())
                boldText.setSpan(StyleSpan(Typeface.BOLD), 0, boldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.append(boldText)
                sb.append(" ")
                sb.append(getString(R.string.popup_double_title_end))
                binding.subscriptionDoubleLayout.tvTitle.text = sb
            }

            (lessonAssets.lastOrNull() as? SubscriptionUiEntity)?.let {
                isRubPrice = it.currencyCode == "RUB"
                binding.subscriptionsLayout.apply {
                    // For RUB the Google button becomes an icon-only G Pay button on black, and
                    // pay-by-card appears in all three layouts; otherwise it goes back to the text
                    // on green from setupClickListeners.
                    if (isRubPrice) {
                        btnContinueByGoogle.text = ""
                        btnContinueByGoogle.icon = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_g_pay
                        )
                        btnContinueByGoogle.setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                    } else {
                        btnContinueByGoogle.text = getRubPrice()
                        btnContinueByGoogle.icon = null
                        btnContinueByGoogle.setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.brand_green)
                        )
                    }
                    this.btnContinueByCard.isVisible = isRubPrice
                }
                binding.subscriptionsWithMaterial.btnContinueByCard.isVisible = isRubPrice
                binding.subscriptionDoubleLayout.btnContinueByCard.isVisible = isRubPrice
            }
        }

        // Routes view model events to onEvent through a reference object bound to this fragment.
        observeEvent(this, viewModel.events, OnEventReference(this))

        viewModel.shareEvents.observe(viewLifecycleOwner) { event ->
            with(binding) {
                event.run {
                    val context = requireContext()
                    // Glide shows the default asana image until the load of asanaImgUrl finishes.
                    Glide.with(context)
                        .asDrawable()
                        .placeholder(R.drawable.img_default_asana)
                        .load(asanaImgUrl)
                        .into(asanaImage)

                    Log.e("testImageAsana", asanaImgUrl.toString())
                    this@with.mivenoCountText.text = event.mivenoCountText
                    this@with.pointsText.text = event.pointsText
                    kcalCountText.text = event.kcalsText
                    composition.text = lessonNamePlusTime
                }
            }
        }

        // Drives the skeleton: each dialog state is passed to the holder, which runs the callback
        // added at the end of this method.
        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            loadingState.update(state)
        }

        viewModel.subscriptionProducts.observe(viewLifecycleOwner) {
            showSubscription(it)
        }


        viewModel.purchaseState.observe(viewLifecycleOwner) {
            with(binding) {
                // A null value or shouldDisplay false turns the button back into a plain share
                // button; each branch sets the label and the click handler together.
                if (it != null && it.shouldDisplay) {
                    btnShare.text = getString(R.string.tip_the_team)
                    btnShare.click(1000L, OnTipTheTeamClick(this@RaltaTorFragment, it))
                } else {
                    btnShare.text = getString(R.string.share)
                    btnShare.click(1000L, OnShareClick(this@RaltaTorFragment))
                }
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            binding
            // The plan is kept even when the account is too new, so the lesson asset observer
            // still knows which layout's prices to fill.
            currentPlan = it
            // Without isOlderThanDay, all three containers stay hidden as the user observer left
            // them; other PromoKind values change nothing.
            if (isOlderThanDay) {
                when (it) {
                    PromoKind.TRIPLE -> {
                        binding.subscriptionsLL.isVisible = true
                        binding.subscriptionGift.isVisible = false
                        binding.subscriptionDouble.isVisible = false
                    }
                    PromoKind.GIFT -> {
                        binding.subscriptionsLL.isVisible = false
                        binding.subscriptionGift.isVisible = true
                        binding.subscriptionDouble.isVisible = false
                    }
                    PromoKind.DOUBLE_2024 -> {
                        binding.subscriptionsLL.isVisible = false
                        binding.subscriptionGift.isVisible = false
                        binding.subscriptionDouble.isVisible = true
                    }
                    else -> { }
                }
            }
        }

        viewModel.balanceState.observe(viewLifecycleOwner) {
            binding.run {
                // Branches on the ordinal alone: 0 selects the year option in the double layout, 1
                // the year option in the material layout, and 2 the month option in both; other
                // ordinals change nothing.
                when (it.ordinal) {
                    0 -> {
                        subscriptionDoubleLayout.rb12Months.isChecked = true
                        subscriptionDoubleLayout.rbMonth.isChecked = false
                        // Terms text is rebuilt with the yearly period string so the link text
                        // matches the checked option.
                        subscriptionDoubleLayout.textTerms.text = this@RaltaTorFragment.buildTermsText(
                            getString(
                                R.string.subscriptions_terms_text,
                                getString(R.string.every_year)
                            )
                        )
                    }

                    1 -> {
                        subscriptionsWithMaterial.rb12Months.isChecked = true
                        subscriptionsWithMaterial.rbMonth.isChecked = false
                        subscriptionsWithMaterial.textTerms.text = this@RaltaTorFragment.buildTermsText(
                            getString(
                                R.string.subscriptions_terms_text,
                                getString(R.string.every_year)
                            )
                        )
                    }

                    2 -> {
                        subscriptionsWithMaterial.rbMonth.isChecked = true
                        subscriptionsWithMaterial.rb12Months.isChecked = false
                        subscriptionsWithMaterial.textTerms.text = this@RaltaTorFragment.buildTermsText(
                            getString(
                                R.string.subscriptions_terms_text,
                                getString(R.string.every_month)
                            )
                        )
                        subscriptionDoubleLayout.rbMonth.isChecked = true
                        subscriptionDoubleLayout.rb12Months.isChecked = false
                        subscriptionDoubleLayout.textTerms.text = this@RaltaTorFragment.buildTermsText(
                            getString(R.string.subscriptions_terms_text,
                            getString(R.string.every_month))
                        )
                    }
                }
            }
        }

        // Shows or hides the progress indicator while a purchase is loading.
        viewModel.isPurchaseLoading.observe(viewLifecycleOwner) { isLoading ->
            showProgress(isLoading)
        }

        binding.subscriptionsWithMaterial.textTerms.movementMethod = LinkMovementMethod.getInstance()

        // setup skeletonView
        loadingState.addCallback(
            SkeletonConfig.create(
                listOf(
                    binding.subscriptionsLayout.groupWithoutSubscription,
                    binding.subscriptionsLayout.textTerms
                ),
                listOf(binding.subscriptionsLayout.skeletonContainer)
            )
        )
    }

    /**
     * Back goes through the view model's close instead of the default back handling.
     */
    override fun onBackPressed() {
        viewModel.close()
    }

    /**
     * Replaces the composition list and title with this subscription's data; null gives an empty
     * list and an empty title.
     */
    fun showSubscription(subscription: SubscriptionUiEntity?) = with(binding) {
        layoutComposition.run {
            productAdapter.items.clear()
            productAdapter.items.addAll(subscription?.composition ?: listOf())
            // A full data set change, since the whole list was replaced.
            productAdapter.notifyDataSetChanged()
            // The title is parsed as HTML and then trimmed of leading and trailing whitespace.
            mainTitle.text = Html.fromHtml(subscription?.compositionTitle ?: "").trim()
        }
    }

    /**
     * Appends the given header, then a terms link, the localized "and" text, and a privacy link;
     * both links use the brand green text color.
     */
    fun buildTermsText(headerString: String): SpannedString {
        return buildSpannedString {
            append(headerString)

            // Tapping the terms link posts an OpenUrlEvent with the current language code, which
            // onEvent opens in a custom tab.
            val termsSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val lang = viewModel.language.code
                    viewModel.events.setValue(
                        SubscriptionEvent.OpenUrlEvent(
                            url = "https://studio.example/terms".replace("https", "http"),
                            lang = lang
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Sets the link color after the default link style is applied, so it replaces
                    // the default color.
                    ds.color = requireContext().getColor(R.color.brand_green_text_color)
                }
            }

            inSpans(termsSpan) {
                append(getString(R.string.subscriptions_terms_link_terms))
            }

            append(" ")
            append(getString(R.string.subscriptions_terms_text_and))
            append(" ")

            val privacySpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Privacy is opened from a coroutine in the view model's scope instead of
                    // through an event.
                    viewModel.viewModelScope.launch {
                        viewModel.showPrivacy()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = requireContext().getColor(R.color.brand_green_text_color)
                }
            }

            inSpans(privacySpan) {
                append(getString(R.string.subscriptions_terms_link_privacy))
            }
        }
    }
}
