package loading

import android.view.View

/** The content and loading views, under the argument names the plan list paywall uses. */
fun UiStateUtils.createState(contentViews: List<View>, loadingView: List<View>) = create(contentViews, loadingView)

fun LoadingStateHolder.bindStateViews(stateViews: StateViews) {
    views = stateViews
}
