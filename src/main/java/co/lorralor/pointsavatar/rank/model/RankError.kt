/*
 * Pairs each rank failure with an internal code and a localized string resource; its single entry
 * uses code 1001.
 */
package co.lorralor.pointsavatar.rank.model

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage

enum class RankError (
    val raw: InternalCodeWithLocalizedMessage
    ){
    GET_USER_IN_RANK_ERROR(
        InternalCodeWithLocalizedMessage(1001,R.string.cancel))
}
