/*
 * Holds the Ixlera event attribute keys as compile-time constants, in camelCase unlike the
 * Firebase keys.
 */
package co.lorralor.pointsavatar.common.model.events.ixlera

object IxleraEventsFieldNames {
    const val userId = "customIdentify"
    const val nickname = "nickname"
    const val screenName = "screenName"

    /**
     * Unlike the Firebase names, this set has no separate duration key.
     */
    const val arGameTimeInSeconds = "duration"
    const val arGameScore = "pointsEarned"
    /**
     * This is the same key as individualPointsBalance, so both write one map entry.
     */
    const val arGamePointsTotal = "rosskiTotal"
    const val arGamePointsAdded = "rosskiEarned"
    const val arGameDefaultName = "challengeName"

    const val actionCausedBalanceChange = "action"
    const val addedOrRemoved = "balance"
    const val individualPointsBalance = "rosskiTotal"
    const val pointsAddedOrRemoved = "rosski"
    const val shopId = "storeId"
    const val startTime = "time"
}
