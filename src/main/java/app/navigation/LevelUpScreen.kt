package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.di.FullRewardFragment
import com.github.terrakok.cicerone.androidx.Creator
import rewards.Reward

/** The new level a lesson's points reached, shown as a reward card: the level's title and the user's points. */
class LevelUpScreen(
    private val level: Long,
    private val points: Int,
    private val title: String?,
) : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment = FullRewardFragment.newInstance(
        Reward(level.toInt(), null, 1, null, null, title, null, points.toString(), true)
    )
}
