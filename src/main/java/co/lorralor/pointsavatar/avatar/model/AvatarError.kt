/*
 * Enumerates avatar errors, each holding an InternalCodeWithLocalizedMessage in raw; this entry
 * passes null as its second argument.
 */
package co.lorralor.pointsavatar.avatar.model

import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage

enum class AvatarError(val raw: InternalCodeWithLocalizedMessage) {
    UNKNOWN_UNITY_SNACK_BAR_TYPE(
        InternalCodeWithLocalizedMessage(
            code = 5001,
            null,
        ),
    ),
}
