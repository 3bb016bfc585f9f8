/*
 * Covers the filter screens of the lessons, meditations and challenges tabs, and the search
 * screens of the lessons, challenges and asanas tabs. Each test starts from Home with an account
 * just signed in. Filters are checked through the apply button's count text, then through the
 * tab's list after applying. Searches are checked through the result list's texts, the empty
 * state, and the key of the details screen a result opens. The private helpers open a tab, start a
 * search from it, and tap a result, then press back to the same tab.
 */
package com.welmetor.yogaclub

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.filters.challenges.FiltersChallengesFragment
import app.lessons.LessonsFragment
import app.meditations.MeditationsFragment
import app.miveno.ui.MivenoFragment
import app.search2.LessonSearchFragment
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import filters.presentation.FiltersFragment
import home.HomeFragment
import miveno.search.SearchAsanaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.challenge.presentation.SearchChallengeFragment

/** The lists' filters and the searches, each opened from its Home tab. */
@RunWith(RobolectricTestRunner::class)
class FiltersSearchTest {

    @Test
    fun lessonFiltersKeepOnlyLessonsOfBothTheTopicAndTheDurationAndClearShowsAllAgain() {
        val activity = startSignedIn("filters.lessons@example.com")
        val tab = activity.waitForScreen<HomeFragment>().waitForTab<LessonsFragment>()
        // Waits for a known title, so the tab's list is filled before the filters are opened.
        waitFor("the lessons") { tab.list().takeIf { "Morning Wake-Up Flow" in it } }

        tab.requireView().findViewById<View>(R.id.menu_filters).tap()
        val filters = activity.waitForScreen<FiltersFragment>().requireView()
        // A topic counts its lessons (not its header row): Back health holds one, Flexibility five (two of them Morning
        // Wake-Up Flow); 20 min alone holds two (one of them Strength): Flexibility and 20 min together only one
        filters.findViewById<View>(R.id.topics_filter_recycler).clickText("Back health")
        waitFor("the Back health lesson counted") { filters.applyText().takeIf { it == "Show 1 lesson" } }
        filters.findViewById<View>(R.id.topics_filter_recycler).clickText("Flexibility")
        waitFor("the Flexibility lessons counted") { filters.applyText().takeIf { it == "Show 5 lessons" } }
        filters.findViewById<View>(R.id.durations_filter_recycler).clickText("20 min")
        waitFor("one lesson to show") { filters.applyText().takeIf { it == "Show 1 lesson" } }
        filters.findViewById<View>(R.id.btn_apply_filters).tap()

        val narrowed = activity.waitForScreen<HomeFragment>().waitForTab<LessonsFragment>()
        // The list must gain Hip Opening Practice and lose both other titles. Checking only one
        // title could pass on a list that has not changed yet.
        waitFor("only Hip Opening Practice") {
            narrowed.list().takeIf { "Hip Opening Practice" in it && "Core Strength" !in it && "Morning Wake-Up Flow" !in it }
        }

        narrowed.requireView().findViewById<View>(R.id.menu_filters).tap()
        val again = activity.waitForScreen<FiltersFragment>().requireView()
        // Reopening shows the applied choice still selected, as read from the count it gives.
        waitFor("the applied filters chosen again") { again.applyText().takeIf { it == "Show 1 lesson" } }
        again.findViewById<View>(R.id.btn_clear_filters).tap()
        // Clear deselects everything, which the button shows as Show all. Applying then brings
        // back the full list.
        waitFor("the filters cleared") { again.applyText().takeIf { it == "Show all" } }
        again.findViewById<View>(R.id.btn_apply_filters).tap()

        val all = activity.waitForScreen<HomeFragment>().waitForTab<LessonsFragment>()
        waitFor("all lessons again") { all.list().takeIf { "Morning Wake-Up Flow" in it } }
    }

    @Test
    fun meditationFiltersOfferTheMeditationTopicsAndBackLeavesTheTabAsItWas() {
        val activity = startSignedIn("filters.meditations@example.com")
        val home = activity.waitForScreen<HomeFragment>()
        home.tapTab(R.id.meditations)
        val tab = home.waitForTab<MeditationsFragment>()
        waitFor("the meditations") { tab.list().takeIf { "Morning Intention" in it } }

        tab.requireView().findViewById<View>(R.id.menu_filters).tap()
        val filters = activity.waitForScreen<FiltersFragment>().requireView()
        val topics = filters.findViewById<View>(R.id.topics_filter_recycler)
        // The topics are waited for before checking that Strength, a topic offered for lessons, is
        // absent here.
        waitFor("the meditation topics") { topics.texts().takeIf { "Relaxation" in it } }
        assertFalse("Strength" in topics.texts())
        // The search field's hint also names meditations.
        assertEquals("Search meditations", filters.findViewById<android.widget.TextView>(R.id.edit_search).hint)

        // Going back without applying must leave the tab with its full list.
        activity.onBackPressedDispatcher.onBackPressed()
        val back = activity.waitForScreen<HomeFragment>().waitForTab<MeditationsFragment>()
        waitFor("the meditations again") { back.list().takeIf { "Morning Intention" in it } }
    }

    @Test
    fun lessonSearchFindsByNameShowsTheEmptyStateClearsAndOpensTheLesson() {
        val activity = startSignedIn("search.lessons@example.com")
        val results = activity.searchFromTab<LessonsFragment, LessonSearchFragment>(R.id.lessons, R.id.root_recycler, "Morning Wake-Up Flow", R.id.edit_search, "Stretch")
        val search = activity.waitForScreen<LessonSearchFragment>().requireView()
        val field = search.findViewById<EditText>(R.id.edit_search)
        waitFor("Evening Stretch") { results.texts().takeIf { "Evening Stretch" in it && "Core Strength" !in it } }
        field.type("core")
        // core must give exactly these texts, in this order, and the empty state stays hidden
        // while there are results.
        waitFor("Core Strength") { results.texts().takeIf { it == listOf("Core Strength", "Strength") } }
        assertFalse(search.findViewById<View>(R.id.text_empty).isShown)

        field.type("Breath")
        // A query with no match shows the empty state and hides the result list.
        waitFor("the empty state") { search.findViewById<View>(R.id.text_empty).takeIf { it.isShown } }
        assertFalse(results.isShown)

        search.findViewById<View>(R.id.btn_clear_filter).tap()
        waitFor("an empty field") { field.text.takeIf { it.isEmpty() } }
        // The clear button empties the field. With no query, the list shows popular lessons under
        // the Popular heading.
        field.type("")
        waitFor("the popular lessons") { results.texts().takeIf { "Morning Wake-Up Flow" in it } }
        assertEquals("Popular", search.findViewById<android.widget.TextView>(R.id.text_popular).text.toString())

        field.type("Hip")
        // A result opens the lesson details, checked by key. Back then returns to Home with the
        // lessons tab.
        activity.opensThenBack<LessonsFragment>("LessonDetailsFragment") { results.clickText("Hip Opening Practice") }
    }

    @Test
    fun challengeFiltersNarrowTheChallengesTab() {
        val activity = startSignedIn("filters.challenges@example.com")
        val tab = openTab<ChallengesFragment>(activity, R.id.challenges)
        waitFor("the challenges") { tab.list().takeIf { "7 Days of Flexibility" in it } }

        tab.requireView().findViewById<View>(R.id.menu_filters).tap()
        val filters = activity.waitForScreen<FiltersChallengesFragment>().requireView()
        filters.findViewById<View>(R.id.topics_filter_recycler).clickText("Strength")
        // Strength leaves one challenge, and adding the 1 week length keeps it at one, so applying
        // must leave Strong Core Week alone.
        waitFor("the Strength challenges counted") { filters.applyText().takeIf { it == "Show 1 challenge" } }
        filters.findViewById<View>(R.id.durations_filter_recycler).clickText("1 week")
        waitFor("the length chosen") { filters.applyText().takeIf { it == "Show 1 challenge" } }
        filters.findViewById<View>(R.id.btn_apply_filters).tap()

        val narrowed = activity.waitForScreen<HomeFragment>().waitForTab<ChallengesFragment>()
        waitFor("only Strong Core Week") { narrowed.list().takeIf { "Strong Core Week" in it && "7 Days of Flexibility" !in it } }
    }

    @Test
    fun lessonFiltersLeaveTheChallengesTabWhole() {
        val activity = startSignedIn("filters.apart@example.com")
        // The challenges tab is shown first, so its list is loaded before any lesson filter is
        // applied.
        val challengesFirst = openTab<ChallengesFragment>(activity, R.id.challenges)
        waitFor("the challenges") { challengesFirst.list().takeIf { "Strong Core Week" in it } }
        val lessons = openTab<LessonsFragment>(activity, R.id.lessons)
        waitFor("the lessons") { lessons.list().takeIf { "Morning Wake-Up Flow" in it } }
        lessons.requireView().findViewById<View>(R.id.menu_filters).tap()
        val filters = activity.waitForScreen<FiltersFragment>().requireView()
        filters.findViewById<View>(R.id.topics_filter_recycler).clickText("Strength")
        // Any count other than Show all means the Strength topic was taken.
        waitFor("the Strength lessons counted") { filters.applyText().takeIf { it != "Show all" } }
        filters.findViewById<View>(R.id.btn_apply_filters).tap()
        // Home and its lessons tab are found anew on each try, rather than held from before the
        // filters screen.
        waitFor("only Core Strength") { activity.waitForScreen<HomeFragment>().waitForTab<LessonsFragment>().list().takeIf { "Morning Wake-Up Flow" !in it } }

        val challenges = openTab<ChallengesFragment>(activity, R.id.challenges)
        // Both challenges must still be listed, since the lesson filter must not narrow this tab.
        waitFor("both challenges") { challenges.list().takeIf { "7 Days of Flexibility" in it && "Strong Core Week" in it } }
    }

    @Test
    fun challengeSearchFindsAChallengeAndOpensItsDetails() {
        val activity = startSignedIn("search.challenges@example.com")
        val results = activity.searchFromTab<ChallengesFragment, SearchChallengeFragment>(R.id.challenges, R.id.root_recycler, "Strong Core Week", R.id.edit_search, "Core")
        // Strong Core Week must be the first result, and the other challenge must be absent.
        waitFor("Strong Core Week") { results.texts().takeIf { it.firstOrNull() == "Strong Core Week" } }
        assertFalse("7 Days of Flexibility" in results.texts())

        activity.opensThenBack<ChallengesFragment>("ChallengeDetailsFragment") { results.clickText("Strong Core Week") }
    }

    @Test
    fun asanaSearchFindsAsanasAndOpensTheChosenOnesDetails() {
        val activity = startSignedIn("search.asanas@example.com")
        // Asanas are listed in mivenoRv and searched through asanaSearchBtn, unlike the other
        // tabs.
        val results = activity.searchFromTab<MivenoFragment, SearchAsanaFragment>(R.id.miveno, R.id.mivenoRv, "Mountain Pose", R.id.asanaSearchBtn, "pose")
        waitFor("the poses") { results.texts().takeIf { "Tree Pose" in it && "Mountain Pose" in it } }
        assertFalse("Cobra" in results.texts())

        // BelreBexFragment is the key expected for the screen a tapped asana opens.
        activity.opensThenBack<MivenoFragment>("BelreBexFragment") { results.clickText("Tree Pose") }
    }

    private fun startSignedIn(email: String): HostActivity {
        // Signs in before startApp, so the app opens on Home for this account.
        signIn(email)
        return startApp()
    }

    private inline fun <reified T : Fragment> openTab(activity: HostActivity, item: Int): T {
        // Home must be shown before a tab item is tapped. The tab fragment is then waited for by
        // its type.
        val home = activity.waitForScreen<HomeFragment>()
        home.tapTab(item)
        return home.waitForTab()
    }

    /**
     * Opens the tab of [item] and, once its list [list] shows [shown] (the search reads what the sync stored, as the
     * tab does), its search with the view [opener], and types [query]; the list of results.
     */
    private inline fun <reified T : Fragment, reified S : Fragment> HostActivity.searchFromTab(
        item: Int, list: Int, shown: String, opener: Int, query: String
    ): View {
        val tab = openTab<T>(this, item).requireView()
        waitFor("the tab's list") { tab.findViewById<View>(list).texts().takeIf { shown in it } }
        tab.findViewById<View>(opener).tap()
        val search = waitForScreen<S>().requireView()
        search.findViewById<EditText>(R.id.edit_search).type(query)
        // findViewById returns null when an id is absent, so this returns whichever of the two
        // result lists the search screen has.
        return search.findViewById(R.id.search_result_recycler) ?: search.findViewById(R.id.recycler_asana_search)
    }

    /** [action] opens the screen [name] (by its key, the screen not made); back then shows the tab. */
    private inline fun <reified T : Fragment> HostActivity.opensThenBack(name: String, noinline action: () -> Unit) {
        // screenOpenedBy gives the key of the screen the action opens. The assertion message
        // prints that key when the name does not match its end.
        val key = screenOpenedBy(action)
        assertTrue(key, key.endsWith(name))
        // Back must return to Home, showing tab T, the tab the result was opened from.
        onBackPressedDispatcher.onBackPressed()
        waitForScreen<HomeFragment>().waitForTab<T>()
    }

    /**
     * The lessons, meditations and challenges tabs all list their items in root_recycler, so their
     * texts are read from there.
     */
    private fun Fragment.list() = requireView().findViewById<View>(R.id.root_recycler).texts()

    /**
     * The apply button's label carries the count used throughout the filter checks.
     */
    private fun View.applyText() = findViewById<android.widget.TextView>(R.id.btnApplyFiltersTV).text.toString()
}
