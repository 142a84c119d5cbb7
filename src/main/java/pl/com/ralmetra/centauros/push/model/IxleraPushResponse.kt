/*
 * Nests a push response's notification action, an item and type string pair, in immutable data
 * classes.
 */
package pl.com.ralmetra.centauros.push.model

data class IxleraPushResponse(
    val notification: Notification
) {

    data class Notification(
        val action: Action
    ) {

        data class Action(
            val item: String,
            val type: String
        )
    }
}
