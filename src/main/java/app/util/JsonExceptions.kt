package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opening outside pages from a screen, with what to do when no app can. */
object JsonExceptions {
    fun openUrlInBrowser(fragment: Fragment, url: String, onError: () -> Unit) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            onError()
        }
    }

    /** The scope of [viewModel]'s work (its viewModelScope). */
    fun getViewModelScope(viewModel: ViewModel) = viewModel.viewModelScope
    /** [url] in a custom tab, the page asked for in [lang]. */
    fun openCustomTab(context: Context, url: String, lang: String, onError: (Exception) -> Unit) =
        browser.openCustomTab(context, url, lang, onError)
}
