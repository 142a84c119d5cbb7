package io.cux.analytics_sdk.crawlers

/**
 * Callback trigged when ui event occurs
 */
fun interface OnUiEventListener {
    /**
     * Notifies about ui event
     */
    fun onEvent()
}
