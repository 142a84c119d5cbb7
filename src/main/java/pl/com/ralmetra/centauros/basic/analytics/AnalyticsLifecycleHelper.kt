/*
 * Lets each keyed callback run at most once per helper instance.
 */
package pl.com.ralmetra.centauros.basic.analytics

class AnalyticsLifecycleHelper(var info: ActivityAnalyticsInfo) {
    companion object {
        fun createDefault() = AnalyticsLifecycleHelper(
            ActivityAnalyticsInfo("", "")
        )
    }

    private val alreadySendEvents = mutableSetOf<String>()

    fun sendSingleEvent(key: String, ifCanSend: () -> Unit) {
        // The key is marked before the callback runs, so a callback that throws still counts as
        // sent.
        if (!alreadySendEvents.contains(key)) {
            alreadySendEvents.add(key)
            ifCanSend()
        }
    }
}
