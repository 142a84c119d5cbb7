/*
 * Verbosity settings for CuxLogImpl: Production silences all output, and Internal allows it.
 */
package io.cux.analytics_sdk.logger

enum class CuxLogLevel {
    Production, Internal
}
