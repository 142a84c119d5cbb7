/*
 * Three named alternatives for a take-and-go e-invoice profile view, with no data attached to any
 * of them.
 */
package pl.com.ralmetra.centauros.takeAndGo.enums

enum class TakeAndGoEInvoiceProfileViewType {
    INVOICE,
    ADD_INVOICE,
    ADD_SINGLE_INVOICE
}
