/*
 * Extension checks on the ConnectivityManager's active network. Each returns true only when an
 * active network exists, reports itself connected and has the Wi-Fi or mobile type respectively. A
 * null active network gives false.
 */
package io.cux.analytics_sdk.sender.network

import android.net.ConnectivityManager
import android.net.NetworkInfo

internal fun ConnectivityManager.isConnectedWifi(): Boolean {
    val activeNetwork: NetworkInfo? = activeNetworkInfo
    return activeNetwork?.isConnected == true &&
            activeNetwork.type.takeIf { it == ConnectivityManager.TYPE_WIFI } != null
}

internal fun ConnectivityManager.isConnectedMobile(): Boolean {
    val activeNetwork: NetworkInfo? = activeNetworkInfo
    return activeNetwork?.isConnected == true &&
            activeNetwork.type.takeIf { it == ConnectivityManager.TYPE_MOBILE } != null
}
