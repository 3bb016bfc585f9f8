// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK's push-token handling, not the real SDK.
// Here: a function object run by `LoggingExceptionHandler.runCatching(...)` from the FCM service's
// onNewToken: it keeps the new push token in the SDK's SharedPreferences and reports it to the Galvenor
// backend as the operation `Galvenor.UpdatePushToken` (`POST v3/operations/async`, body {"pushToken"}) for the
// SDK's device UUID, the app's package name as endpoint and key. The backend's address is the setting the app
// uses, the system property `yogaclub.baseUrl` (default a server on this machine).
package push

import android.content.Context
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import org.json.JSONObject
import u2.p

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
        p.a_5.f { uuid ->
            thread { LoggingExceptionHandler.runCatching { send(uuid) } }
            Unit
        }
    }

    private fun send(deviceUuid: String) {
        val base = System.getProperty("yogaclub.baseUrl") ?: "http://127.0.0.1:8080/"
        val endpoint = URLEncoder.encode(context.packageName, "UTF-8")
        val url = URL("${base}v3/operations/async?endpointId=$endpoint&deviceUUID=$deviceUuid&operation=$OPERATION")
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Galvenor secretKey=\"$endpoint\"")
            connection.outputStream.use { it.write(JSONObject().put("pushToken", token).toString().toByteArray()) }
            if (connection.responseCode >= 300) error("Galvenor answered ${connection.responseCode}")
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val PREFS = "galvenor_sdk"
        const val KEY_PUSH_TOKEN = "push_token"
        const val OPERATION = "Galvenor.UpdatePushToken"
    }
}
