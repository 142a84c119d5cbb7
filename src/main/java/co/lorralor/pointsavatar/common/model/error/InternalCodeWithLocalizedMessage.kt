package co.lorralor.pointsavatar.common.model.error

// TODO: Review place and naming
data class InternalCodeWithLocalizedMessage(val code: Int, val messageLocalized: Int? = null, val messageLocalizedString : String? = null)
