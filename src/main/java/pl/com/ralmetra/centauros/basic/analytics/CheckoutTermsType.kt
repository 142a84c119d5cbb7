/*
 * Checkout term kinds, logged with the same strings as CheckoutErrorType's matching entries.
 */
package pl.com.ralmetra.centauros.basic.analytics

enum class CheckoutTermsType(val typeName: String){
    STORE_TERM("store_term"),
    TRANSACTION_TERM("transaction_term")
}
