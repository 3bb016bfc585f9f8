/*
 * Wraps a Context as a GoogleAuth implementation and keeps a private reference to QueryArgBinder.
 */
package app.settings

import android.content.Context
import app.query.QueryArgBinder
import auth.google.GoogleAuth

class ContextPrefsStore(
    val context: Context
): GoogleAuth {

    private val settings = QueryArgBinder

    companion object {

    }
}
