/*
 * Reports connectivity from the active network, counting a connecting network as connected and no
 * active network as disconnected.
 */
package network

import android.net.ConnectivityManager
import app.domain.ConnectionChecker

class NetworkStatusChecker(internal val connectivityManager: ConnectivityManager) :
    ConnectionChecker {
    override fun isConnected(): Boolean {
        return connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }
}
