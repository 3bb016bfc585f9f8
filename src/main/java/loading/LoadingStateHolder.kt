package loading

import android.view.View
import androidx.core.view.isVisible
import fetch.FetchState

/** What a screen shows before its first result: its loading views, or its layout as it is (a stub). */
enum class LoadingState { LOADING, STUB }

/** A screen's views for each state of a load: its content, its loading placeholders, its empty or failed state. */
class StateViews(val contentViews: List<View>, val loadingViews: List<View>, val emptyViews: List<View>)

object UiStateUtils {
    fun create(contentViews: List<View>, loadingViews: List<View> = emptyList(), emptyViews: List<View> = emptyList()) =
        StateViews(contentViews, loadingViews, emptyViews)

    /** The content and the placeholder (skeleton) views shown in its place while it loads. */
    fun createFetchState(content: List<View>, skeletons: List<View>) = create(content, skeletons)
}

/** Shows the views of a load's state; a view listed for several states shows when any of them is current. */
class LoadingStateHolder(private val initialState: LoadingState) {

    var views: StateViews? = null
        set(value) {
            field = value
            if (initialState == LoadingState.LOADING) update(FetchState.Loading)
        }

    /** The same views, under the name some screens use. */
    var state: StateViews?
        get() = views
        set(value) {
            views = value
        }

    fun update(state: FetchState<*>) {
        val views = views ?: return
        val shown = when (state) {
            is FetchState.Success -> views.contentViews
            FetchState.Loading -> views.loadingViews
            else -> views.emptyViews
        }
        (views.contentViews + views.loadingViews + views.emptyViews).forEach { it.isVisible = it in shown }
    }
}
