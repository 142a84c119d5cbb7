/*
 * Holds three JSON-mapped visibility flags for a user.
 */
package co.lorralor.pointsavatar.common.model.user

import com.squareup.moshi.Json

data class AnonymizationOptions(
    @Json val showMeInRanking: Boolean,
    @Json val showMeOnMap: Boolean,
    @Json val showMeInSearch: Boolean
) {
    /**
     * Sets every flag to false, whatever the argument.
     */
    constructor(isDefaultPrivacy: Boolean) : this(false, false, false)
}
