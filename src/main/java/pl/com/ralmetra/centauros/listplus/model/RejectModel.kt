/*
 * Wraps one sharingToken string in an immutable data class.
 */
package pl.com.ralmetra.centauros.listplus.model

data class RejectModel(val sharingToken: String)
