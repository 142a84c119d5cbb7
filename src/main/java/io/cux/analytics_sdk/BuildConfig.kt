package io.cux.analytics_sdk

/**
 * Build constants of the analytics SDK.
 */
object BuildConfig {
    /**
     * Scroll events closer together than this (ms) are joined into one.
     */
    const val SCROLL_DURATION = 300L
}
