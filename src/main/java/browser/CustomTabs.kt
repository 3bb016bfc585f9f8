package browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import androidx.browser.customtabs.CustomTabsIntent

/** Opens [url] in a custom tab, asking for the page in [lang]; [onError] gets what went wrong. */
fun openCustomTab(context: Context, url: String, lang: String, onError: (Exception) -> Unit) {
    try {
        val intent = CustomTabsIntent.Builder().build()
        intent.intent.putExtra(Browser.EXTRA_HEADERS, Bundle().apply { putString("Accept-Language", lang) })
        intent.launchUrl(context, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        onError(e)
    }
}
