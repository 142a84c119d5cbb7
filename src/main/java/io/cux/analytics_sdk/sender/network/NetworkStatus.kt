/*
 * Two-valued network state: off or on.
 */
package io.cux.analytics_sdk.sender.network

enum class NetworkStatus {
    OFF, ON
}
