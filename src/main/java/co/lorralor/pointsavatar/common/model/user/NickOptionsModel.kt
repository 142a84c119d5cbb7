/*
 * Pairs a nick with three on/off option flags as one immutable value.
 */
package co.lorralor.pointsavatar.common.model.user

data class NickOptionsModel(
    val nick: String,
    val isOption1Enabled: Boolean,
    val isOption2Enabled: Boolean,
    val isOption3Enabled: Boolean
)
