package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.di.FullRewardFragment
import com.github.terrakok.cicerone.androidx.Creator
import rewards.Reward

/** The reward a lesson earned, shown in full over the lesson's end (close goes on). */
class RewardScreen(
    private val reward: Reward,
    private val challengeId: Long?,
    private val amount: Int?,
    private val message: String?,
) : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment =
        FullRewardFragment.newInstance(reward.copy(amount = amount ?: reward.amount, description = message ?: reward.description))
}
