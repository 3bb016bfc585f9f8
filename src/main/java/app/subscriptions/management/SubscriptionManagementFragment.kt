/*
 * Renders the subscription management screen from the view model's LiveData. Subscription details
 * fill in the days-left text, expiry date, total days, terms text, progress bar and payment row,
 * and delivery info switches an icon to a tick. The observer also writes back into the view model:
 * it stores days left in pendingRequests and a (total, current) day pair in state. So within one
 * emission the expiry step has to run before the plan-type step. Events open URLs, and the click
 * listeners either navigate with the delivery info or open a Play Store help page.
 */
package app.subscriptions.management

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.raltator.NavigationClickListener
import app.ui.utils.FragmentViewBindingProperty
import app.ui.utils.click
import app.util.JsonExceptions
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.databinding.FragmentSubscriptionManagementBinding
import com.welmetor.yogaclub.feature.main.profile.subscriptionmanagement.SubscriptionManagementViewModel
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionEvent
import java.text.SimpleDateFormat
import java.util.Locale
import localization.SubscriptionUtils

class SubscriptionManagementFragment: SubscriptionManagementFragmentBase() {

    /**
     * Binding obtained by the delegate for this fragment's view, used by the observers and the
     * click listeners.
     */
    private val binding by FragmentViewBindingProperty(this, FragmentSubscriptionManagementBinding::class)

    private val viewModel by viewModels<SubscriptionManagementViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The expiry block must come first because it stores days left in pendingRequests, and the
        // type block reads that value. When expireDate is null, pendingRequests keeps whatever
        // value it held before.
        viewModel.languages.observe(viewLifecycleOwner) {
            if (it.expireDate != null) {
                val daysLeft = SubscriptionUtils.daysLeft(it.expireDate)
                viewModel.pendingRequests = daysLeft
                binding.daysLeftText.text =
                    viewModel.resourceProvider.getQuantityString(
                        R.plurals.days_left,
                        daysLeft,
                        daysLeft
                    )
                val validDate = viewModel.resourceProvider.getString(R.string.valid_until)
                // The 'Z' is a quoted literal, so no zone is parsed and the timestamp is read in
                // the device's default zone. The output is the day number, full month name and
                // year in the default locale.
                val inFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                val outFormat =
                    SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                val date = inFormat.parse(it.expireDate)
                val formatted = outFormat.format(date)
                binding.expireDateText.text = "$validDate $formatted"
            }
            if (it.type != null) {
                // Months map to a day count: 6 gives 180, 12 gives 365, null gives 0, and any
                // other value, including 1, gives 30.
                val totalDays = when (it.type?.months) {
                    null -> 0
                    6 -> 180
                    12 -> 365
                    else -> 30
                }
                if (it.type?.months != null) {
                    // This is the number of days already used: a six-month plan with 40 days left
                    // puts the pair (180, 140) into state.
                    val currentDay = totalDays - viewModel.pendingRequests

                    viewModel.state =
                        viewModel.state.copy(totalAndProgress = Pair(totalDays, currentDay))
                }

                binding.totalDaysText.text = viewModel.resourceProvider.getQuantityString(
                    R.plurals.days, totalDays, totalDays
                )

                // Months 1, 6 and 12 fill the same terms template with their period string and
                // make its links clickable. Any other value clears the text, and null leaves it as
                // it was.
                when (it.type?.months) {
                    null -> Unit

                    1 -> {
                        binding.termsText.text =
                            viewModel.buildLegalText(
                                getString(
                                    R.string.subscriptions_terms_text,
                                    getString(R.string.every_month)
                                )
                            )
                        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
                    }

                    6 -> {
                        binding.termsText.text =
                            viewModel.buildLegalText(
                                getString(
                                    R.string.subscriptions_terms_text,
                                    getString(R.string.every_six_months)
                                )
                            )
                        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
                    }

                    12 -> {
                        binding.termsText.text =
                            viewModel.buildLegalText(
                                getString(
                                    R.string.subscriptions_terms_text,
                                    getString(R.string.every_year)
                                )
                            )
                        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
                    }

                    else -> {
                        binding.termsText.text = SpannedString("")
                        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }

            // Complementary subscriptions hide the delivery row and take their range from the
            // start and expiry dates, overwriting the progress and total-days text that were set
            // from the plan type.
            if (it.kind == "complementary") {
                binding.isActiveText.text = resources.getText(R.string.complementary_sub)
                binding.deliveryInfoLayout.visibility = View.GONE
                val totalAndProgressPair =
                    SubscriptionUtils.totalAndProgress(it.startedAt, it.expireDate)
                binding.subscribeProgress.max = totalAndProgressPair.first
                binding.subscribeProgress.progress = totalAndProgressPair.second
                binding.totalDaysText.text =
                    resources.getQuantityString(
                        R.plurals.days,
                        totalAndProgressPair.first,
                        totalAndProgressPair.first
                    )
            }

            // An unrecognised payment system leaves the payment text and icons as they were; the
            // Google web row is shown only for Android.
            when (it.paymentSystem) {
                "ios" -> {
                    binding.paymentText.text = resources.getText(R.string.apple_store)
                    binding.cardIcon.visibility = View.GONE
                    binding.llGoogleWeb.visibility = View.GONE
                }

                "cloudpayments" -> {
                    binding.paymentText.text = resources.getText(R.string.cloudpayment)
                    binding.cardIcon.visibility = View.VISIBLE
                    binding.llGoogleWeb.visibility = View.GONE
                }

                "android" -> {
                    binding.paymentText.text = resources.getText(R.string.google_play)
                    binding.cardIcon.visibility = View.GONE
                    binding.llGoogleWeb.visibility = View.VISIBLE
                }
            }
        }

        // Progress also arrives here as a (max, progress) pair, so whichever of this observer and
        // the complementary branch runs last decides the bar.
        viewModel.subscribeInfo.observe(viewLifecycleOwner) {
            binding.subscribeProgress.max = it.first
            binding.subscribeProgress.progress = it.second
        }

        // Delivery info can only turn the arrow into a tick; a later null does not bring the arrow
        // back.
        viewModel.deliveryInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.deliveryInfoArrow.setImageResource(R.drawable.ic_green_tick)
            }

        }



        observeEvents(viewModel.events, ::onEvent)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))
    }

    /**
     * Base handling runs first. URL events open a custom tab with the event's language and pass a
     * callback that shows the invalid-URL message; all other events are ignored here.
     */
    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is SubscriptionEvent.OpenUrlEvent -> {
                JsonExceptions.openCustomTab(requireContext(), event.url, event.lang) {
                    showError(getString(R.string.invalid_url))
                }
            }

            else -> Unit
        }
    }


    override fun initClickListeners() {
        // Navigates with whatever delivery info the state holds at the moment of the tap, under
        // the key deliveryInfoKey.
        binding.llSendGift.click(500) {
            viewModel.navigator.navigate(bundleOf("deliveryInfoKey" to viewModel.state.deliveryInfo))
        }
        binding.llGoogleWeb.click(500) {
            val playLink =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid")
                )
            startActivity(playLink)
        }
    }

    /**
     * Refreshing is handed to the view model's onBackClick.
     */
    override fun refreshData() {
        viewModel.onBackClick()
    }

    companion object

}
