/*
 * Map error kinds, each wrapping an InternalCodeWithLocalizedMessage with a fixed internal code
 * from 3001 to 3014 and a null localized message; raw hands that wrapper to callers that work with
 * the shared error model rather than this enum.
 */
package co.lorralor.pointsavatar.map.model

import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage

enum class MapError(val raw: InternalCodeWithLocalizedMessage) {
    COMBINED_PIN(InternalCodeWithLocalizedMessage(3001, null)),
    USER_INFO(InternalCodeWithLocalizedMessage(3002, null)),
    REVOKED_LOCATION_PERMISSION(InternalCodeWithLocalizedMessage(3003, null)),
    LOCATION_UPDATES(InternalCodeWithLocalizedMessage(3004, null)),
    SHOP(InternalCodeWithLocalizedMessage(3005, null)),
    USERS_IN_SHOP(InternalCodeWithLocalizedMessage(3006, null)),
    UNASSIGNED(InternalCodeWithLocalizedMessage(3007, null)),
    TOO_FAR(InternalCodeWithLocalizedMessage(3008, null)),
    AR_GAMES(InternalCodeWithLocalizedMessage(3009, null)),
    /**
     * Permission revocations get one code per combination: camera alone 3010, microphone alone
     * 3011, both together 3012.
     */
    REVOKED_CAMERA_PERMISSION(InternalCodeWithLocalizedMessage(3010, null)),
    REVOKED_MICROPHONE_PERMISSION(InternalCodeWithLocalizedMessage(3011, null)),
    REVOKED_CAMERA_AND_MICROPHONE_PERMISSIONS(InternalCodeWithLocalizedMessage(3012, null)),
    UNASSIGNED_PERMISSION(InternalCodeWithLocalizedMessage(3013, null)),
    CANNOT_CHECK_IN(InternalCodeWithLocalizedMessage(3014, null))
}
