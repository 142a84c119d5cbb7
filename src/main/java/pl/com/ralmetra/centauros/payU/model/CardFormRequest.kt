/*
 * Mutable holder of eight nullable strings; amount, storeCard and widgetMode are plain text, not
 * parsed or validated here.
 */
package pl.com.ralmetra.centauros.payU.model

class CardFormRequest(
        var totalAmount: String?,
        var customerEmail: String?,
        var successCallbackName: String?,
        var buttonId: String?,
        var currencyCode: String?,
        var storeCard: String?,
        var widgetMode: String?,
        var payUBrand: String?
)
