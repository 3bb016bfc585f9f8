/*
 * Fetches a Google OAuth2 token for a device account and checks whether Play services are
 * available, both using the context of the wrapped ContextPrefsStore.
 */
package app.data

import android.accounts.Account
import app.settings.ContextPrefsStore
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GoogleAuthTokenFetcher(
    val ownerAwareContext: ContextPrefsStore // todo: does it really need a part of a whole raw context here?
) {

    // todo: make suspending?
    fun getToken2(account: Account): String =
        GoogleAuthUtil.getToken(ownerAwareContext.context, account, G_SCOPES)

    /**
     * Only the SUCCESS status counts; any other code gives false.
     */
    fun isGoogleApiAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ownerAwareContext.context) == ConnectionResult.SUCCESS

    private companion object {
        /**
         * The 'oauth2:' prefix is followed by the scopes, separated by spaces.
         */
        const val G_SCOPES =
            "oauth2:https://www.googleapis.com/auth/plus.me https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email"
    }
}
