/*
 * Mutable holder of four nullable strings; nothing is checked, so any may stay null.
 */
package pl.com.ralmetra.centauros.payU.model

class CVVFormRequest(
        var totalAmount: String?,
        var currencyCode: String?,
        var cVVUrl: String?,
        var successCallbackName: String?
)
