/*
 * Connection kinds; SocketManagerImpl lowercases the detected one for device info.
 */
package io.cux.analytics_sdk.sender.network

internal enum class NetworkConnectionType {
    OFF, WI_FI, MOBILE
}
