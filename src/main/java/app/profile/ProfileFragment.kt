/*
 * The fragment draws the profile from three LiveData streams of one ProfileViewModel:
 * stateLiveData3 fills the header, stateLiveData2 fills the history list and stateLiveData
 * rebuilds the menu. Every click, menu row and history tap is handed back to that ViewModel.
 * One-off events such as web links and sharing come through onEvent. onViewCreated attaches the
 * adapters and registers every observer first, and only then calls viewModel.onViewCreated().
 */
package app.profile

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.belrovio.dialogs.CallbackDialog
import app.levels.sheet.UserLevelBottomSheet
import app.levels.sheet.nextLevelText
import app.model.User
import app.util.JsonExceptions
import com.bumptech.glide.Glide
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel
import app.ui.binding.FragmentProfileBinding
import share.shareLink
import ui.events.Event
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener

/** The signed-in user's profile: name, avatar, level, counters, the last lessons done and the menu. */
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * This is the one ViewModel instance that the history adapter, every menu row and every click
     * handler call into.
     */
    val viewModel: ProfileViewModel by viewModels()

    private val binding by FragmentViewBindingProperty(this, FragmentProfileBinding::class)

    /**
     * The adapter is lazy because the bound reference reads viewModel, and by viewModels() the
     * ViewModel can be created only once the fragment is attached; it is first read when the view
     * is set up.
     */
    private val historyAdapter by lazy { HistoryAdapter(viewModel::onHistoryItemClicked) }

    /**
     * Its items are replaced as a whole list each time the menu state changes.
     */
    private val menuAdapter = ProfileMenuAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            historyTitle.titleText.setText(R.string.profile_history)
            historyRecycler.adapter = historyAdapter
            menuRecycler.adapter = menuAdapter
            // Inside with(binding), this is the binding, so the touch listener gets both the
            // binding and the fragment.
            scrollView.setOnTouchListener(ProfileScrollTouchListener(this, this@ProfileFragment))
        }
        // A value that is not a User is dropped, so the header keeps the last user shown.
        viewModel.stateLiveData3.observe(viewLifecycleOwner) { (it as? User)?.let(::showUser) }
        // The list is mutated in place and then fully refreshed, with no diffing, so every history
        // row is bound again.
        viewModel.stateLiveData2.observe(viewLifecycleOwner) { history ->
            historyAdapter.items.clear()
            historyAdapter.items.addAll(history)
            historyAdapter.notifyDataSetChanged()
        }
        // Each new state rebuilds all menu rows, and the items setter refreshes the whole list.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { menuAdapter.items = menu(it) }
        observeEvents(viewModel.events, ::onEvent)
        // This runs last, so the adapters and observers are ready before the ViewModel starts.
        viewModel.onViewCreated()
    }

    override fun setupClickListeners() {
        binding.backButton.setOnClickListener(ProfileBackClickListener(this))
        // Only the edit button goes through setDebouncedClickListener with a 500 ms window; the
        // other listeners are plain.
        binding.editButton.setDebouncedClickListener(EditProfileClickHandler(viewModel), 500L)
        // The achievements counter and its label open the same rewards screen.
        binding.achievementsCounter.setOnClickListener { viewModel.onRewardsClicked() }
        binding.achievementsLabel.setOnClickListener { viewModel.onRewardsClicked() }
    }

    override fun onBackPressed() = viewModel.onBackPressed()

    override fun onEvent(event: Event) {
        // The base handling runs first; the when then handles only the two link events and lets
        // any other event pass.
        super.onEvent(event)
        when (event) {
            is OpenWebLink -> JsonExceptions.openUrlInBrowser(this, event.url) {
                showError(getString(R.string.activity_not_found_error_text, event.url))
            }
            is ShareApp -> shareLink(requireContext(), event.link)
        }
    }

    private fun showUser(user: User) = with(binding) {
        // Null names are dropped and the result is trimmed: a null first name with last name "X"
        // gives "X", and an empty first name gives " X" trimmed to "X".
        titleText.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ").trim()
        Glide.with(avatar).load(user.avatarUrl).into(avatar)
        levelText.text = user.level
        // Without a current level the level name falls back to the raw level, and the progress
        // group below is hidden.
        levelNameText.text = user.currentLevel?.title ?: user.level
        progressGroup.isVisible = user.currentLevel != null
        user.currentLevel?.let { level ->
            levelBar.max = level.max
            levelBar.progress = user.total
            progressText.text = getString(R.string.profile_level_progress, user.total, level.max)
        }
        lessonCounter.text = user.lessonsCount.toString()
        // Integer division drops the remainder, so 125 shows as 2.
        timeCounter.text = (user.totalDuration / 60).toString()
        coursesCounter.text = user.challengesFinished.toString()
        // The listener is replaced on every user update, so the sheet always gets the latest user
        // and the level name as currently displayed.
        userLevelLayout.setOnClickListener {
            showDialog(UserLevelBottomSheet.newInstance(user.currentLevel, levelNameText.text.toString(), viewModel.resourceProvider.nextLevelText(user)))
        }
        achievementsCounter.text = user.totalAchievements.toString()
    }

    /**
     * The list order is the row order. Only the statistics row carries a counter, and only the ads
     * row has a switch; its tap does nothing. Reset statistics first opens a CallbackDialog
     * instead of acting directly.
     */
    private fun menu(state: ProfileViewState) = listOf(
        ProfileMenuItem(R.string.profile_menu_challenges, ChallengesClickHandler(viewModel)),
        ProfileMenuItem(R.string.profile_menu_asanas, MivenoScreenClickHandler(viewModel)),
        ProfileMenuItem(R.string.profile_menu_statistics, OpenMyStatsScreenFunction(viewModel), counter = state.countOfReadyAchievements),
        ProfileMenuItem(R.string.profile_menu_notifications, OpenNotificationsAction(viewModel)),
        ProfileMenuItem(R.string.profile_menu_language, OpenLanguageScreenFunction(viewModel)),
        ProfileMenuItem(R.string.profile_menu_google_fit, OpenGoogleFitScreenFunction(viewModel)),
        ProfileMenuItem(R.string.profile_menu_subscription, OpenSubscribeManagementFunction(viewModel)),
        ProfileMenuItem(
            R.string.profile_menu_ads, NoOpActionOne,
            onSwitch = viewModel::onAdvertisementSwitched, checked = state.isAdvertisementShowChecked
        ),
        ProfileMenuItem(R.string.profile_menu_give_to_friend, OpenGiveToFriendFunction(viewModel)),
        ProfileMenuItem(R.string.profile_menu_share, viewModel::onShareAppClicked),
        ProfileMenuItem(R.string.profile_menu_faq, OnFaqClickedFunction(viewModel)),
        ProfileMenuItem(R.string.profile_menu_issue, OpenIssueScreenFunction(viewModel)),
        ProfileMenuItem(R.string.profile_menu_instagram, InstagramClickHandler(viewModel)),
        ProfileMenuItem(R.string.profile_menu_vk, VkClickHandler(viewModel)),
        ProfileMenuItem(R.string.profile_menu_website, WebsiteClickHandler(viewModel)),
        ProfileMenuItem(R.string.profile_menu_blog, RecipesClickAction(viewModel)),
        ProfileMenuItem(R.string.profile_menu_reset_statistics, onClick = {
            showDialog(CallbackDialog.newInstance(ResetStatisticFunction(viewModel)))
        }),
        ProfileMenuItem(R.string.profile_menu_sign_out, SignOutAction(viewModel)),
        ProfileMenuItem(R.string.profile_menu_delete_account, ShowConfirmDialogAction(this)),
    )
}
