/*
 * Shows a screen with bottom navigation that swaps four tab fragments inside one container. Each
 * tab fragment stays in the child fragment manager under its label tag, and the previous tab is
 * detached. On view creation it registers a messaging-token listener and observes view model
 * events, a tab-number LiveData and a banner flag. It picks the first tab only when the container
 * is empty, so a recreated fragment keeps the child it restored.
 */
package home

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import share.shareLink
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.miveno.ui.MivenoFragment
import app.common.observers.ViewModelHost
import app.lessons.LessonsFragment
import app.meditations.MeditationsFragment
import app.ui.binding.FragmentHomeBinding
import app.util.JsonExceptions
import com.google.firebase.messaging.FirebaseMessaging
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesFragment
import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import messaging.TokenSuccessListener
import navigation.BottomNavigationListener
import notification.NotificationDialog
import ui.events.Event
import utils.FragmentViewBindingProperty

class HomeFragment : BaseHomeFragment(), ViewModelHost {

  /**
   * Each label is also the fragment tag used in showTab, so the labels must stay distinct.
   */
  enum class BottomTabs(val label: String) {
    LESSONS("LESSONS"),
    MEDITATIONS("MEDITATIONS"),
    MIVENO("MIVENO"),
    CHALLENGES("CHALLENGES")
  }

  private val homeViewModel: HomeViewModel by viewModels()
  private val binding: FragmentHomeBinding by FragmentViewBindingProperty(this, FragmentHomeBinding::class)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    FirebaseMessaging.getInstance().token.addOnSuccessListener(
      TokenSuccessListener(
        homeViewModel = homeViewModel
      )
    )

    observeEvents(this, homeViewModel.events, ::onEvent)
    homeViewModel.navigationBottomMenuId
      .observe(viewLifecycleOwner) { currentItem ->
        when (currentItem) {
          // Values 1 to 4 map to the four tabs and any other value is ignored. Every branch resets
          // the value in the view model before it switches tabs.
          1 -> {
            homeViewModel.resetNavigationBottomMenuId()
            showTab(BottomTabs.LESSONS)
            binding.bottomNavigation.selectedItemId = R.id.lessons
          }

          2 -> {
            homeViewModel.resetNavigationBottomMenuId()
            showTab(BottomTabs.MEDITATIONS)
            binding.bottomNavigation.selectedItemId = R.id.meditations
          }

          3 -> {
            homeViewModel.resetNavigationBottomMenuId()
            showTab(BottomTabs.MIVENO)
            binding.bottomNavigation.selectedItemId = R.id.miveno

          }

          4 -> {
            homeViewModel.resetNavigationBottomMenuId()
            showTab(BottomTabs.CHALLENGES)
            binding.bottomNavigation.selectedItemId = R.id.challenges
          }
        }
      }

    // Once the dialog is shown, the state is replaced with a copy whose showNotificationDialog is
    // false.
    homeViewModel.bannersLiveData.observe(viewLifecycleOwner) { shouldShow ->
      if (shouldShow) {
        showDialog(NotificationDialog())
        homeViewModel.setState(homeViewModel.getState2().copy(showNotificationDialog = false))
      }
    }


    HomeViewModelSetup.setUp(homeViewModel)
    // This branch runs only when the container has no child. Otherwise the fragment manager has
    // restored the last shown tab.
    if (childFragmentManager.findFragmentById(R.id.tabContainer) == null) {
      // The stored value is cast to BottomTabs. If there are no arguments, fromArgs is null and
      // the lessons tab is shown.
      val fromArgs = arguments?.let { it.get("tab") as BottomTabs }
      if (fromArgs != null) {
        when (fromArgs) {
          // This branch only sets the selected menu item and makes no showTab call.
          BottomTabs.LESSONS -> binding.bottomNavigation.selectedItemId = R.id.lessons
          BottomTabs.MEDITATIONS -> binding.bottomNavigation.selectedItemId =
            R.id.meditations

          BottomTabs.MIVENO -> binding.bottomNavigation.selectedItemId = R.id.miveno
          BottomTabs.CHALLENGES -> binding.bottomNavigation.selectedItemId =
            R.id.challenges
        }
      } else {
        showTab(BottomTabs.LESSONS)
      }
    } else {
      binding
      val current = childFragmentManager
        .findFragmentById(R.id.tabContainer)
      if (current !is LessonsFragment && current !is MeditationsFragment && current !is MivenoFragment) {
        val isChallenges = current is ChallengesFragment
      }
    }
  }


   override fun setupBottomNavigation() {
    binding.bottomNavigation.setOnNavigationItemSelectedListener(BottomNavigationListener(this))
  }

   override fun handleBackPress() {
    if (!closeDrawerIfOpen()) {
      homeViewModel.goBack()
    }
  }

  /**
   * Returns true when an open drawer was closed, so that back press is used up and never reaches
   * goBack.
   */
  private fun closeDrawerIfOpen(): Boolean {
    val drawer = binding.drawer
    return if (drawer.isDrawerOpen(Gravity.START)) {
      binding.drawer.closeDrawer(GravityCompat.START)
      true
    } else {
      false
    }
  }

  /**
   * Example: LESSONS is shown and MEDITATIONS has never been opened. MeditationsFragment is added
   * under its tag and LESSONS is detached. Switching back finds LESSONS by its tag, detaches
   * MEDITATIONS and reattaches LESSONS.
   */
  internal fun showTab(tab: BottomTabs) {
    val newFrag = childFragmentManager.findFragmentByTag(tab.label)
    val currentFrag = childFragmentManager.findFragmentById(R.id.tabContainer)

    // The requested tab is already in the container, so no transaction is committed.
    if (currentFrag != null && newFrag != null && currentFrag == newFrag) return

    childFragmentManager.commit {
      // Only the first visit to a tab creates a fragment. Later visits reattach the detached
      // instance.
      if (newFrag == null) {
        val createdFrag = when (tab) {
          BottomTabs.LESSONS -> LessonsFragment()
          BottomTabs.MEDITATIONS -> MeditationsFragment()
          BottomTabs.MIVENO -> MivenoFragment()
          BottomTabs.CHALLENGES -> ChallengesFragment()
        }
        add(R.id.tabContainer, createdFrag, tab.label)
      }
      // Detaching keeps the fragment in the manager, so it can be found by tag later.
      currentFrag?.let { detach(it) }
      if (newFrag != null) {
        attach(newFrag)
      }
    }
  }


  /**
   * The base handling runs first, then three event types are handled here.
   */
  override fun onEvent(event: Event) {
    super.onEvent(event)
    when (event) {
      is OpenWebLink -> JsonExceptions.openUrlInBrowser(this, event.url) {
        showMessage(getString(R.string.activity_not_found_error_text, event.url))
      }

      is OrientationPortrait -> {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      }

      is ShareApp -> shareLink(requireContext(), event.link)
    }
  }

  companion object {
    /**
     * The tab is stored under the "tab" key, which onViewCreated reads back when the container is
     * empty.
     */
    fun newInstance(tab: BottomTabs): HomeFragment {
      return HomeFragment().apply {
        arguments = bundleOf("tab" to tab)
      }
    }
  }
}
