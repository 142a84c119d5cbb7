/*
 * Holds the Firebase event parameter keys as compile-time constants.
 */
package co.lorralor.pointsavatar.common.model.events.firebase

object FirebaseEventsFieldNames {
    const val userId = "user_id"

    /**
     * This has the same string as the duration key below, so both name one Bundle entry.
     */
    const val arGameTimeInSeconds = "duration"
    const val arGameScore = "points_earned"
    const val arGamePointsTotal = "rosski_total"
    const val arGamePointsAdded = "rosski_earned"
    const val arGameDefaultName = "challenge_name"

    const val actionCausedBalanceChange = "action_type"
    const val addedOrRemoved = "balance"
    /**
     * This is the same key as arGamePointsTotal, so either constant writes the same Bundle entry.
     */
    const val individualPointsBalance = "rosski_total"
    const val pointsAddedOrRemoved = "rosski_change"
    const val shopId = "store_id"
    const val shopAddress = "store_address"
    const val startTime = "timestamp"
    const val duration = "duration"

    const val rankingPosition = "ranking_position"
    const val friendCount = "friend_count"
    /**
     * Aliases actionCausedBalanceChange, so friend actions use the "action_type" key.
     */
    const val friendTypeOfAction = actionCausedBalanceChange

}
