/*
 * Holds network status and connection type in atomic references and derives connectivity flags
 * from their current values; both start as OFF.
 */
package io.cux.analytics_sdk.sender

import io.cux.analytics_sdk.sender.network.NetworkConnectionType
import io.cux.analytics_sdk.sender.network.NetworkStatus
import java.util.concurrent.atomic.AtomicReference

internal data class NetworkManager(
    val networkStatus: AtomicReference<NetworkStatus> = AtomicReference(NetworkStatus.OFF),
    val networkType: AtomicReference<NetworkConnectionType> = AtomicReference(NetworkConnectionType.OFF)
) {

    /**
     * True only when status is ON; the type reference is not consulted.
     */
    val isConnected: Boolean
        get() = networkStatus.get() == NetworkStatus.ON

    val isMobile: Boolean
        get() = networkType.get() == NetworkConnectionType.MOBILE

    val isWiFi: Boolean
        get() = networkType.get() == NetworkConnectionType.WI_FI

}
