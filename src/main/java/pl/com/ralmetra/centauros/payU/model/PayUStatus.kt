/*
 * Status of a PayU call: code and description, plus separate success, warning, error and more-info
 * flags.
 */
package pl.com.ralmetra.centauros.payU.model

class PayUStatus(
    val statusCode: String?,
    val statusDesc: String?,
    val isSuccess: Boolean,
    val isWarning: Boolean,
    val isError: Boolean,
    val requiresMoreInfo: Boolean
)
