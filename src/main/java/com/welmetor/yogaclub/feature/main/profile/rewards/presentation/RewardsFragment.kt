/*
 * Shows the user's level, taken from the fragment arguments, and the reward groups that come from
 * RewardsViewModel. onViewCreated fills the level bar once from the arguments. It then registers
 * the rewards observer and the event handler, and only after that tells the ViewModel the view
 * exists. Each rewards update picks a main reward for the header and rebuilds the group list.
 * Every row of that list holds two nested lists fed to RewardsAdapter. newInstance supplies the
 * arguments.
 */
package com.welmetor.yogaclub.feature.main.profile.rewards.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common.observers.BaseFragment
import app.common.observers.ViewModelHost
import app.levels.sheet.RewardsAdapter
import app.levels.sheet.UserLevelBottomSheet
import app.model.Level
import app.ui.binding.RewardsBinding
import app.ui.binding.RewardsGroupItemBinding
import com.bumptech.glide.Glide
import com.welmetor.yogaclub.R
import rewards.Reward
import rewards.RewardsData
import utils.FragmentViewBindingProperty

/** The user's level and rewards: the level bar (its sheet), the main reward and the reward groups from the server. */
class RewardsFragment : BaseFragment(R.layout.fragment_rewards), ViewModelHost {

    private val binding by FragmentViewBindingProperty(this, RewardsBinding::class)
    private val viewModel: RewardsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment was created without
        // newInstance's bundle.
        val args = requireArguments()
        // This is null when the argument is absent or was stored as null; the progress line below
        // treats that as a full bar.
        val level = BundleCompat.getParcelable(args, ARG_LEVEL, Level::class.java)
        val levelName = args.getString(ARG_LEVEL_NAME)
        val nextLevel = args.getString(ARG_NEXT_LEVEL_TEXT).orEmpty()
        with(binding) {
            toolbar.setNavigationOnClickListener { viewModel.onBackClick() }
            levelText.setText(R.string.profile_level)
            levelNameText.text = levelName
            // The bar is disabled so the user cannot drag it; it only displays the level's
            // progress.
            levelSeekBar.isEnabled = false
            levelSeekBar.max = 100
            // process is scaled to 0..100 and truncated, so 0.375 gives 37. A null level uses 1.0,
            // which gives a full bar of 100.
            levelSeekBar.progress = ((level?.process ?: 1.0f) * 100).toInt()
            nextLevelText.text = nextLevel
            // The sheet receives the same three values the header shows, captured here rather than
            // read again on click.
            userLevelLayout.setOnClickListener { showDialog(UserLevelBottomSheet.newInstance(level, levelName, nextLevel)) }
        }
        // Runs on each update while the view is alive. All groups' rewards are flattened, with
        // null lists counted as empty. The main reward is the first one whose isLast is true,
        // where null counts as false, or else the very first reward. With no rewards at all, the
        // header keeps what it showed before.
        viewModel.rewards.observe(viewLifecycleOwner) { groups ->
            val rewards = groups.flatMap { it.rewards.orEmpty() }
            (rewards.firstOrNull { it.isLast == true } ?: rewards.firstOrNull())?.let { main ->
                binding.mainRewardTitleText.text = main.title
                binding.mainRewardSubtitleText.text = main.description
                // Glide.with(view) ties the load to that view, so the request is dropped when the
                // view goes away.
                Glide.with(binding.mainRewardImage).load(main.iconUrl).into(binding.mainRewardImage)
            }
            // A new adapter is built for the full group list on every update. The app_language
            // string is passed down to each nested RewardsAdapter.
            binding.rewardsGroupRecycler.adapter = RewardsGroupAdapter(groups, viewModel::onRewardClick, getString(R.string.app_language))
        }
        // Observers are attached before onViewCreated is called, so anything the ViewModel posts
        // in response already has a listener.
        observeEvents(viewModel.events, ::onEvent)
        viewModel.onViewCreated()
    }

    /**
     * The back key and the toolbar arrow both go to onBackClick.
     */
    override fun onBackPressed() = viewModel.onBackClick()

    /** One row per reward group: its title, its rewards and the challenges' rewards. */
    private class RewardsGroupAdapter(
        private val groups: List<RewardsData>,
        private val listener: (Reward) -> Unit,
        private val language: String,
    ) : RecyclerView.Adapter<RewardsGroupAdapter.GroupViewHolder>() {

        class GroupViewHolder(val binding: RewardsGroupItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = groups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GroupViewHolder(RewardsGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        // Binding a row builds two fresh RewardsAdapters, one for the group's rewards and one for
        // its challenge rewards. A null list shows as empty. Both adapters share the listener, so
        // a tap in either list reaches onRewardClick.
        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) = with(holder.binding) {
            val group = groups[position]
            titleText.text = group.title
            rewardsRecycler.adapter = RewardsAdapter(listener, language).apply { setItems(group.rewards.orEmpty()) }
            challengeRewardsRecycler.adapter = RewardsAdapter(listener, language).apply { setItems(group.challengeRewards.orEmpty()) }
        }
    }

    companion object {
        private const val ARG_LEVEL = "arg_current_level_info"
        private const val ARG_LEVEL_NAME = "arg_level_name"
        private const val ARG_NEXT_LEVEL_TEXT = "arg_for_next_level_text"

        /**
         * level and levelName may be null. Level is stored as a Parcelable, and onViewCreated
         * reads it back with BundleCompat.
         */
        fun newInstance(level: Level?, levelName: String?, nextLevelText: String) = RewardsFragment().apply {
            arguments = bundleOf(ARG_LEVEL to level, ARG_LEVEL_NAME to levelName, ARG_NEXT_LEVEL_TEXT to nextLevelText)
        }
    }
}
