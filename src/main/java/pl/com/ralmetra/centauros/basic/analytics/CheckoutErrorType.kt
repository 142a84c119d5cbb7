/*
 * Checkout error sources, each mapped to its logged string; the two term values share their
 * strings with CheckoutTermsType.
 */
package pl.com.ralmetra.centauros.basic.analytics

enum class CheckoutErrorType(val typeName: String){
    STORE_TERM("store_term"),
    TRANSACTION_TERM("transaction_term"),
    INVOICE_FORM("invoice_form"),
    ADD_ADDRESS_FORM("add_address_form"),
    CHANGE_CONTACT_FORM("change_contact_form"),
    GIFT_CARD_FORM("gift_card_form"),
    CARD_FORM("card_form"),
    LOCKER_SELECTION("locker_selection"),
    STORE_SELECTION("store_selection")
}
