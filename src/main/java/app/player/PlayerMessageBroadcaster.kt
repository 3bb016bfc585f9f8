/*
 * Sends player error messages as in-process local broadcasts on a single action and lets receivers
 * subscribe to that action. Extras carry an error type and, for common errors, the error text.
 */
package app.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PlayerMessageBroadcaster(context: Context) {

    val broadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    /**
     * Receivers read ARG_MESSAGE_ERROR_TYPE to tell this apart from the no-connection type, which
     * is sent without a text extra.
     */
    fun sendCommonError(errorText: String) {
        val messageIntent = Intent(PLAYER_SERVICE_MESSAGES).apply {
            putExtra(ARG_MESSAGE_ERROR_TYPE, TYPE_ERROR_COMMON)
            putExtra(ARG_COMMON_ERROR_TEXT, errorText)
        }

        broadcastManager.sendBroadcast(messageIntent)
    }

    /** Follows the player service's messages. */
    fun registerReceiver(receiver: BroadcastReceiver) =
        broadcastManager.registerReceiver(receiver, IntentFilter(PLAYER_SERVICE_MESSAGES))

    fun unregisterReceiver(receiver: BroadcastReceiver) = broadcastManager.unregisterReceiver(receiver)

    companion object {
        // Used both for sending and for the receiver filter, so changing it changes which
        // receivers registered here get messages.
        const val PLAYER_SERVICE_MESSAGES = "PLAYER_SERVICE_MESSAGES"
        const val ARG_MESSAGE_ERROR_TYPE = "error_type"
        const val TYPE_ERROR_COMMON = "error_type_common_error"
        const val TYPE_ERROR_NO_CONNECTION = "error_type_no_connection"
        const val ARG_COMMON_ERROR_TEXT = "arg_common_error_text"
    }

}
