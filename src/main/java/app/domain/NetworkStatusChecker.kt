package app.domain

import android.content.Context
import android.net.ConnectivityManager

/** Tells whether the device has a network connection. */
class NetworkStatusChecker(private val context: Context) : ConnectionChecker {
    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
