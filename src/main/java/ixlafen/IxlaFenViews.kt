package ixlafen

import android.view.View
import app.ui.binding.DialogIxlaFenBinding
import loading.LoadingStateHolder
import loading.StateViews
import loading.UiStateUtils
import fetch.FetchState

// The dialog's binding names its views as the layout does; the dialog calls them by these names.
internal val DialogIxlaFenBinding.btnClose get() = closeButton
internal val DialogIxlaFenBinding.textBenefits get() = benefitsText
internal val DialogIxlaFenBinding.textTitleContraindications get() = contraindicationsTitle
internal val DialogIxlaFenBinding.textContraindications get() = contraindicationsText
internal val DialogIxlaFenBinding.textAsanaAdvicesTitle get() = asanaAdvicesTitle
internal val DialogIxlaFenBinding.textAsanaAdvices get() = asanaAdvicesText


/** The load's views, as the dialog names them: its sections, shown once loaded, and the skeleton while loading. */
internal fun UiStateUtils.create(sections: List<View>, loading: List<View>) = create(sections, loading, emptyList())

internal var LoadingStateHolder.target: StateViews?
    get() = views
    set(value) {
        views = value
    }

internal fun LoadingStateHolder.attach(views: StateViews) {
    target = views
}

internal fun LoadingStateHolder.handleFetchResult(state: FetchState<*>) = update(state)

/** The loaded content, or null while it loads or when it failed. */
internal val <T> FetchState<T>.value: T? get() = dataOrNull()

// The asana as the server sends it: its favourable effect is what the dialog calls its benefits, its description the technique.
internal val app.contraindication.AsanaModel.benefits get() = favorableEffect
internal val app.contraindication.AsanaModel.executionTechnique get() = description
