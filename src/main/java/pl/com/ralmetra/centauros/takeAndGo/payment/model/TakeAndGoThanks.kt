/*
 * Four display strings; every constructor parameter has a default, so callers may pass any subset
 * by name.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

class TakeAndGoThanks (
    val csrDescription: String = "",
    val csrPoints: String = "",
    val discountDescription: String = "",
    val discountValue: String = ""
)
