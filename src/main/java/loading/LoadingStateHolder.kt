package loading

import android.view.View
import androidx.core.view.isVisible
import fetch.FetchState

/** Whether a screen shows its placeholders (while its content loads) or its content. */
enum class LoadingState { LOADING, CONTENT }

/** A screen's content views and the placeholder (skeleton) views shown in their place while it loads. */
class LoadingViews(val content: List<View>, val skeletons: List<View>)

object UiStateUtils {
    fun createFetchState(content: List<View>, skeletons: List<View>) = LoadingViews(content, skeletons)
}

/** Shows the views of [state] as the load stands: the placeholders while it runs, the content after. */
class LoadingStateHolder(private var loadingState: LoadingState) {

    var state: LoadingViews? = null
        set(value) {
            field = value
            show()
        }

    fun update(fetchState: FetchState<*>) {
        loadingState = if (fetchState is FetchState.Loading) LoadingState.LOADING else LoadingState.CONTENT
        show()
    }

    private fun show() {
        val views = state ?: return
        views.content.forEach { it.isVisible = loadingState == LoadingState.CONTENT }
        views.skeletons.forEach { it.isVisible = loadingState == LoadingState.LOADING }
    }
}
