/*
 * Shows the subscription screen: a horizontal list of plans, purchase buttons, a terms line with
 * two links, and a player view fed by the view model's player. Once the view is created, it
 * subscribes to the view model's events and LiveData, then builds the views. Clicks go to the view
 * model, which answers with events; onEvent turns those into a custom tab or a billing flow. Each
 * list update checks its first item to decide how the Google button looks and whether the card
 * button shows. onDestroyView releases the state holder and the player before the view goes away.
 */
package com.welmetor.yogaclub.feature.subscriptions.presentation

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.delivery.BaseSubscriptionsFragment
import app.delivery.LinkSpan
import app.delivery.ModelLinkSpan
import app.error.AuthRepository
import extensions.openCustomTab
import com.welmetor.yogaclub.R
import ui.events.Event
import subscription.views.SubscriptionsBinding as FragmentSubscriptionsBinding
import subscription.SubscriptionItem2
import subscription.SubscriptionUiEntity
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener as setDebounceOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpaceItemDecoration
import dimension.DimensionUtils
import javax.inject.Inject
import ui.subscriptions.SubscriptionDelegateAdapter
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils
import loading.bindStateViews
import loading.createState

@AndroidEntryPoint
class SubscriptionsFragment2 : BaseSubscriptionsFragment() {

	val viewModel: SubscriptionsViewModel by viewModels()
	private val binding: FragmentSubscriptionsBinding by FragmentViewBindingProperty(this, FragmentSubscriptionsBinding::class)
	/**
	 * Starts in the loading state. thirdLiveData updates it, and initViews binds it to the content
	 * and skeleton views.
	 */
	private val viewState = LoadingStateHolder(LoadingState.LOADING)

	@Inject
	lateinit var billingManager: AuthRepository

	/**
	 * Built on first use, in initViews; a tapped item goes straight to onSubscriptionItemSelected.
	 */
	private val adapter: SubscriptionDelegateAdapter by lazy {
		SubscriptionDelegateAdapter(viewModel::onSubscriptionItemSelected)
	}

	/**
	 * All buttons are debounced at 500 ms; three different buttons here lead to the same back
	 * action.
	 */
	override fun bindClickListeners() {
		binding.closeButton.setDebounceOnClickListener(
			action = {
				viewModel.onBackPressed()
			},
			500L
		)
		binding.contentSubscriptions.apply {
			btnCloseSubscriptions.setDebounceOnClickListener(
				action = {
					viewModel.onBackPressed()
				},
				500L
			)
			btnSkip.setDebounceOnClickListener(
				action = {
					viewModel.onBackPressed()
				},
				500L
			)
			// Default look of the Google button; the items observer replaces it with the pay icon
			// on black for ruble prices.
			btnContinueByGoogle.text = getGoogleButtonText()
			btnContinueByGoogle.icon = null
			btnContinueByGoogle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brand_green))

			btnContinueByGoogle.setDebounceOnClickListener(
				action = {
					viewModel.onContinueClicked()
				},
				500L
			)

			btnContinueByCard.setDebounceOnClickListener(
				action = {
					viewModel.onContinueByCardClicked()
				},
				500L
			)
		}


	}


	/**
	 * The base class sees every event first; this only acts on the two subscription events and
	 * ignores the rest.
	 */
	override fun onEvent(event: Event) {
		super.onEvent(event)
		when (event) {
			is SubscriptionEvent.OpenUrlEvent -> {
				// If the url cannot be opened, an error message is shown instead of a tab.
				requireContext().openCustomTab(event.url, event.lang) {
					showError(getString(R.string.invalid_url))
				}

			}
			is SubscriptionEvent.PurchaseEvent -> {
				// Billing needs the host activity; requireActivity throws if the fragment is
				// detached.
				billingManager.launchBillingFlow(requireActivity(), event.skuDetails)
			}
		}
	}

	override fun onDestroyView() {
		// Both are cleared before super.onDestroyView, so the player no longer points at this
		// view's player view.
		viewState.state = null
		binding.playerView.player = null
		super.onDestroyView()

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Routes one-off requests from the view model to onEvent.
		observeEvents(events = viewModel.events, this::onEvent)
		// The emitted text starts the terms line, followed by the terms link, " and ", and the
		// privacy link, each link in its own span.
		viewModel.firstLiveData.observe(viewLifecycleOwner) { nameFirst: String ->
			val oldtextview = binding.contentSubscriptions.textTerms
			val myText = SpannableStringBuilder()
			myText.append(nameFirst)
				.append(getString(R.string.subscriptions_terms_link_terms), LinkSpan(fragment = this), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
				.append(" ").append(getString(R.string.subscriptions_terms_text_and)).append(" ")
				.append(getString(R.string.subscriptions_terms_link_privacy), ModelLinkSpan(fragment = this), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			oldtextview.text = SpannedString(myText)
		}
		viewModel.itemsLiveData.observe(viewLifecycleOwner) { items: List<SubscriptionItem2> ->
			adapter.setItems(items)
			// Only the first item is checked; an empty list or a first item of another type leaves
			// the buttons unchanged.
			val subscriptionUiEntity = items.firstOrNull()
			if (subscriptionUiEntity is SubscriptionUiEntity) {
				// Prices in rubles get the Google Pay button and the card option
				val needCard = subscriptionUiEntity.currencyCode.equals("RUB")
				binding.contentSubscriptions.apply {
					if (needCard) {
						btnContinueByGoogle.text = ""
						btnContinueByGoogle.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_g_pay)
						btnContinueByGoogle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
					} else {
						// Restores the default look, so moving from rubles back to another
						// currency undoes the pay icon.
						btnContinueByGoogle.text = getGoogleButtonText()
						btnContinueByGoogle.icon = null
						btnContinueByGoogle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brand_green))
					}
					btnContinueByCard.isVisible = needCard
				}


			}
		}
		viewModel.secondLiveData.observe(viewLifecycleOwner) { needShowButton: Boolean ->
			showLoading(needShowButton)
		}
		// Each state from the view model switches between the content and skeleton views.
		viewModel.thirdLiveData.observe(viewLifecycleOwner, viewState::update)

		initViews()
	}

	private fun initViews() {
		with(binding.contentSubscriptions) {
			recyclerSubscriptions.layoutManager = SubscriptionsFragmentInitViewsLmClosure1x1x1x1(requireContext()).apply {
				orientation = RecyclerView.HORIZONTAL
			}
			recyclerSubscriptions.adapter = adapter
			recyclerSubscriptions.itemAnimator = null
			// getDimension returns pixels, which are converted to dp before reaching the
			// decoration.
			recyclerSubscriptions.addItemDecoration(
				SpaceItemDecoration(
					DimensionUtils.pxToDp(recyclerSubscriptions.resources.getDimension(R.dimen.subscription_item_list_right_margin)),
					false
				)
			)
			// Without this, taps on the link spans in textTerms would not fire.
			textTerms.movementMethod = LinkMovementMethod.getInstance()
		}
		(binding.playerView).player = viewModel.playerDelegate.player
		// The no-subscription group and the terms text act as content; the skeleton container is
		// the loading view.
		viewState.apply {
			bindStateViews(
				UiStateUtils.createState(
					contentViews = listOf(
						binding.contentSubscriptions.groupWithoutSubscription,
						binding.contentSubscriptions.textTerms
					),
					loadingView = listOf(binding.contentSubscriptions.skeletonContainer)

				)
			)
		}
	}

	/**
	 * System back takes the same path as the close and skip buttons.
	 */
	override fun onBackPressed() {
		viewModel.onBackPressed()
	}
}
