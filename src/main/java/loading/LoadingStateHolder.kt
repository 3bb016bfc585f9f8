package loading

import android.view.View
import androidx.core.view.isVisible
import fetch.FetchState

/** Whether a screen shows its skeleton (while its content loads) or its content. */
enum class LoadingState { LOADING, CONTENT }

/** A screen's content views, and the skeleton views shown in their place while it loads. */
class StateViews(val content: List<View>, val skeleton: List<View>) {
    companion object {
        fun of(content: List<View>, skeleton: List<View>) = StateViews(content, skeleton)
    }
}

/** Shows the skeleton or the content of the attached views, as the screen's fetch goes. */
class LoadingStateHolder(private var state: LoadingState) {

    var views: StateViews? = null

    fun attach(views: StateViews) {
        this.views = views
        show()
    }

    fun applyState(fetchState: FetchState<*>) {
        state = if (fetchState is FetchState.Success) LoadingState.CONTENT else LoadingState.LOADING
        show()
    }

    private fun show() {
        val views = views ?: return
        views.skeleton.forEach { it.isVisible = state == LoadingState.LOADING }
        views.content.forEach { it.isVisible = state == LoadingState.CONTENT }
    }
}
