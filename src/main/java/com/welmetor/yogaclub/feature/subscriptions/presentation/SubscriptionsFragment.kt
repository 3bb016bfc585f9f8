/*
 * Drives the subscription screen by wiring debounced button taps to SubscriptionsViewModel,
 * rendering its LiveData, and acting on its one-off events. The promo kind from planTypeLiveData
 * is cached in selectedType, and both the 12-month tap handler and the items observer branch on
 * it, so their result depends on that value having arrived first. Price items fill the price
 * labels and decide whether card payment is shown. Each period change rebuilds the terms text with
 * clickable spans. PurchaseEvent goes to billingManager, and OpenUrlEvent goes to a custom tab.
 */
package com.welmetor.yogaclub.feature.subscriptions.presentation

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.R
import ui.events.Event
import subscription.views.SubscriptionsWithMatBinding as FragmentSubsriptionsWithMatBinding
import extensions.openCustomTab
import kotlinx.coroutines.launch
import loading.LoadingState
import loading.LoadingStateHolder
import app.delivery.BaseSubscriptionsWithMatFragment
import plans.SubscriptionPeriod
import app.error.AuthRepository as BillingManager
import subscription.PromoKind
import subscription.SubscriptionUiEntity
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener as onDebouncedClick
import javax.inject.Inject

class SubscriptionsFragment : BaseSubscriptionsWithMatFragment() {
    val viewModel by viewModels<SubscriptionsViewModel>()
    val binding by FragmentViewBindingProperty(this, FragmentSubsriptionsWithMatBinding::class)

    /**
     * Field injection must complete before a PurchaseEvent arrives, otherwise reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Starts as LOADING, then follows loadingStateLiveData through update; onDestroyView sets its
     * state to null.
     */
    val loadingState = LoadingStateHolder(LoadingState.LOADING)

    /**
     * Stays null until planTypeLiveData first emits; while null, the 12-month tap does nothing and
     * the DOUBLE_2024 price pass is skipped.
     */
    private var selectedType: PromoKind? = null

    override fun setupClickListeners() {
        binding.btnClose.onDebouncedClick(viewModel::onBackPressed, 500L)
        // Only GIFT and DOUBLE_2024 act here, each pairing a period with a product id; any other
        // kind, or null, makes the tap a no-op.
        binding.rb12Months.onDebouncedClick(500L) {
            when(selectedType){
                PromoKind.GIFT -> {
                    // The lambda runs with the current state as receiver, so copy changes only
                    // subscribeRate.
                    viewModel.updateState {
                        copy(subscribeRate = SubscriptionPeriod.YEAR_WITH_MAT)
                    }
                    viewModel.mGiftProductId = "android.annual.gift"
                }
                PromoKind.DOUBLE_2024 -> {
                    viewModel.updateState {
                        copy(subscribeRate = SubscriptionPeriod.YEAR)
                    }
                    viewModel.mGiftProductId = "android.annual"
                }
                else -> {}
            }

        }
        binding.rbMonth.onDebouncedClick(viewModel::selectMonth, 500L)
        binding.btnGpay.onDebouncedClick(viewModel::onContinueClicked, 500L)

        binding.btnContinueByCard.onDebouncedClick(viewModel::onContinueByCardClicked, 500L)
    }

    /**
     * The base handler runs first; events that are neither purchase nor URL events get no extra
     * handling here.
     */
    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event){
            is SubscriptionEvent.PurchaseEvent -> billingManager.purchase(requireActivity(), event.skuDetails)
            is SubscriptionEvent.OpenUrlEvent -> {
                val context = requireContext()
                // The trailing lambda reports failure by showing the invalid_url string through
                // showError.
                context.openCustomTab(event.url, event.lang) {
                    showError(getString(R.string.invalid_url))
                }
            }
            else -> {}
        }
    }

    /**
     * The player is detached from playerView before the view is torn down, so it is not left
     * referencing a destroyed view.
     */
    override fun onDestroyView() {
        loadingState.state = null
        binding.playerView.player = null
        super.onDestroyView()
    }

    /**
     * Builds the header, then the terms link, then the word "and" padded with spaces, then the
     * privacy link. For example, with a 10-char header, a 5-char terms label and a 3-char "and",
     * the terms span covers 10..15 and the privacy span starts at 20.
     */
    fun createTermsText(headerString: String): SpannedString {
        val result = SpannableStringBuilder()
            .append(headerString)

        val termsSpan = object: ClickableSpan(){
            override fun onClick(widget: View) {
                viewModel.onTermsClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The colour is reapplied on every draw; requireContext throws if the fragment has
                // been detached.
                ds.color = requireContext().getColor(R.color.brand_green_text_color)
            }
        }

        val startTermsIndex = result.length
        result.append(getString(R.string.subscriptions_terms_link_terms))
        result.setSpan(termsSpan, startTermsIndex, result.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        result.append(" ")
            .append(getString(R.string.subscriptions_terms_text_and))
            .append(" ")

        val privacySpan = object: ClickableSpan(){
            override fun onClick(widget:View) {
                // The coroutine runs in the view model's scope, so it is not cancelled when this
                // view is destroyed.
                viewModel.viewModelScope.launch { viewModel.privacyClickedCoroutine() }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = requireContext().getColor(R.color.brand_green_text_color)
            }
        }

        val startPrivacyIndex = result.length
        result.append(getString(R.string.subscriptions_terms_link_privacy))
        result.setSpan(privacySpan, startPrivacyIndex, result.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Returns an immutable copy of the builder's text and spans.
        return SpannedString(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents(viewModel.events, ::onEvent)

        // Besides hiding views, each emission updates selectedType, which later taps and price
        // updates read.
        viewModel.planTypeLiveData.observe(viewLifecycleOwner){
            selectedType = it
            when(it) {
                PromoKind.NO_ADS -> {
                    binding.tvTwelveMonth.isGone = true
                    binding.playerView.isGone = true
                    binding.tvNoAds.isGone = true
                    binding.tvEconomy.isGone = true
                }
                PromoKind.SEND_TO_RUSSIA -> {
                    binding.tvSendToRussia.isGone = true
                    // The constraint is changed on the params object and then reassigned, so the
                    // layout picks up the new anchor below player_view.
                    val params = binding.llText.layoutParams as ConstraintLayout.LayoutParams
                    params.topToBottom = R.id.player_view
                    binding.llText.layoutParams = params
                    binding.tvTwelveMonthWithMat.isGone = true
                    binding.imageView.isGone = true
                    binding.tvPromo.isGone = true
                    binding.llMat.isGone = true
                    // The player is attached only for SEND_TO_RUSSIA, but onDestroyView clears it
                    // for every kind.
                    viewModel.playerDelegate.attachPlayer(binding.playerView)
                }
                else -> {}
            }
        }

        // The first pass fills both prices from the gift-annual and monthly ids. For DOUBLE_2024,
        // a second pass lets "yearly.subscription" overwrite the year price. Items with other ids
        // leave the labels unchanged.
        viewModel.itemsLiveData.observe(viewLifecycleOwner){ list ->
            list.forEach{
                if(it is SubscriptionUiEntity) {
                    Log.d("GetSubscriptions", "item = $it")
                    when (it.id) {
                        "android.annual.gift" -> binding.tvYearPrice.text = it.price + getString(R.string.rub_for_year)
                        "monthly.subscription.1" -> binding.tvMonthPrice.text = it.price + getString(R.string.rub_for_month)
                    }
                }
            }
            if (selectedType == PromoKind.DOUBLE_2024){
                list.forEach {
                    if(it is SubscriptionUiEntity) {
                        Log.d("GetSubscriptions", "item = $it")
                        when (it.id) {
                            "yearly.subscription" -> binding.tvYearPrice.text = it.price + getString(R.string.rub_for_year)
                            "monthly.subscription.1" -> binding.tvMonthPrice.text = it.price + getString(R.string.rub_for_month)
                        }
                    }
                }
                // The title reads tvYearPrice after the second pass, so it bolds whichever year
                // price was written last, across its full length.
                val title = SpannableStringBuilder()
                    .append(getString(R.string.popup_double_title))
                    .append(" ")
                    .append(SpannableString(binding.tvYearPrice.text.toString()).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    })
                    .append(" ")
                    .append(getString(R.string.popup_double_title_end))
                binding.tvTitle.text = title
            }
            // Card payment is offered only when the first item is priced in rubles
            val isContinueByCardVisible = (list.firstOrNull() as? SubscriptionUiEntity)?.let{
                (it.currencyCode == "RUB")
            }

            // The value is null for an empty list or a non-entity first item, and the button's
            // visibility is then left as it was.
            isContinueByCardVisible?.let { binding.btnContinueByCard.isVisible = it }
        }
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner, ::setLoading)
        // loadingStateLiveData is passed to the holder created at construction, not to setLoading.
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner, loadingState::update)
        viewModel.periodLiveData.observe(viewLifecycleOwner) {
            when (it) {
                SubscriptionPeriod.MONTH -> {
                    // OR sets only the strike-through bit, so the old price on tvMat appears
                    // crossed out for the monthly plan.
                    binding.tvMat.paintFlags = binding.tvMat.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.rbMonth.isChecked = true
                    binding.rb12Months.isChecked = false
                    binding.textTerms.text =
                        createTermsText(getString(R.string.subscriptions_terms_text, getString(R.string.every_month)))
                }
                SubscriptionPeriod.YEAR,
                SubscriptionPeriod.YEAR_WITH_MAT -> {
                    // AND with the inverted flag clears only that bit and keeps the others; for
                    // example, flags 0x10|0x01 become 0x01.
                    binding.tvMat.paintFlags = binding.tvMat.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    binding.rb12Months.isChecked = true
                    binding.rbMonth.isChecked = false
                    binding.textTerms.text =
                        createTermsText(getString(R.string.subscriptions_terms_text, getString(R.string.every_year)))
                }
            }
        }
        // Without this movement method, taps on the ClickableSpans would not reach their onClick
        // handlers.
        binding.textTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * Empty companion with no members.
     */
    companion object

}
