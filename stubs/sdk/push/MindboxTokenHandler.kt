// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK's push-token handling, not the real SDK.
// Here: a function object run by `LoggingExceptionHandler.runCatching(...)` from the FCM service's
// onNewToken: it keeps the new push token in the SDK's SharedPreferences. Nothing is sent anywhere.
package push

import android.content.Context

class MindboxTokenHandler(
    private val context: Context,
    private val tools: MindboxTools,
    private val token: String,
) : () -> Unit {

    override fun invoke() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_PUSH_TOKEN, token)
            .apply()
    }

    private companion object {
        const val PREFS = "galvenor_sdk"
        const val KEY_PUSH_TOKEN = "push_token"
    }
}
