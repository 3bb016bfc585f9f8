/*
 * Shows one reward from the argument bundle that newInstance fills. onViewCreated reads the title,
 * description, image URL, date and amount back out of that bundle and sets the views once. The
 * toolbar's navigation icon, the reward button and the system back all end in the ViewModel's
 * onBackClick.
 */
package app.di

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.dates.DateFormats
import app.ui.binding.FullRewardBinding
import com.bumptech.glide.Glide
import com.welmetor.yogaclub.feature.main.profile.reward.full.presentation.FullRewardViewModel
import org.joda.time.DateTime
import rewards.Reward
import utils.FragmentViewBindingProperty

/** One reward in full: its image, title, description, when it was earned and how many times; close goes back. */
class FullRewardFragment : HiltFragmentBase() {

    private val binding by FragmentViewBindingProperty(this, FullRewardBinding::class)
    private val viewModel: FullRewardViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val amount = args.getInt(ARG_AMOUNT)
        // A reward with no createdAt comes back as null, so dateText gets no text. A digits-only
        // value such as "60" is read as 60 seconds and becomes 60000 ms for Joda's DateTime before
        // it is formatted.
        val date = args.getString(ARG_DATE)
        with(binding) {
            titleText.text = args.getString(ARG_TITLE)
            descriptionText.text = args.getString(ARG_DESCRIPTION)
            // A digits-only date holds epoch seconds, anything else is shown as is
            dateText.text = date?.let { if (TextUtils.isDigitsOnly(it)) DateTime(it.toLong() * 1000).toString(DateFormats.historyDate) else it }
            // The count shows only for two or more. Both 1 and a missing amount (stored as 0) hide
            // the card. For an amount of 3 the card is visible and reads the character with code
            // 215 followed by 3.
            counterCard.isVisible = amount > 1
            counterText.text = "${Char(215)}$amount"
            // Glide is tied to mainImage through with(view), so the load follows the lifecycle of
            // that view's screen.
            Glide.with(mainImage).load(args.getString(ARG_IMAGE)).into(mainImage)
            toolbar.setNavigationOnClickListener { viewModel.onBackClick() }
            rewardButton.setOnClickListener { viewModel.onBackClick() }
        }
    }

    /**
     * System back ends in the same onBackClick as the toolbar and the button.
     */
    override fun onBackPressed() = viewModel.onBackClick()

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"
        private const val ARG_IMAGE = "arg_image"
        private const val ARG_DATE = "arg_date"
        private const val ARG_AMOUNT = "arg_amount"

        // Only this method writes the argument keys that onViewCreated reads, so any new field has
        // to be added in both places.
        fun newInstance(reward: Reward) = FullRewardFragment().apply {
            arguments = bundleOf(
                ARG_TITLE to reward.title, ARG_DESCRIPTION to reward.description, ARG_IMAGE to reward.iconUrl,
                ARG_DATE to reward.createdAt, ARG_AMOUNT to (reward.amount ?: 0),
            )
        }
    }
}
