/*
 * Holds the param key names shared by the event builders and the extension setters.
 */
package pl.com.ralmetra.centauros.ixlera.model

class IxleraEventExt {
    companion object {
        const val SCREEN_NAME = "screen_name"
        const val PLATFORM = "platform"
        const val CORRELATION_ID = "correlation_id"
        const val CORRELATION_UNIQUE_ID = "correlation_unique_id"
    }
}
