package pl.com.ralmetra.centauros.push.model

/**
 * Tells the server that a push was opened: the push's activity id and its tag.
 */
data class PushSignature(
    var activityId: Int = 0,

    var tag: String? = null
)
