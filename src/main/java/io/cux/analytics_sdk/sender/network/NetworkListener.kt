/*
 * Network callbacks: one for lost connectivity, one asking for a recheck.
 */
package io.cux.analytics_sdk.sender.network

interface NetworkListener {
    fun onLostNetwork()
    fun needToCheckNetwork()
}
