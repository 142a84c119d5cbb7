/*
 * Callback invoked once the socket server confirms the connection is ready.
 */
package io.cux.analytics_sdk.sender.network

interface ConnectionListener {
    fun onConnected()
}
