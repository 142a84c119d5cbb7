/*
 * Row kinds for TakeAndGoInvoiceProfileAdapter; their ordinals are mapped back through values()
 * there.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.model

enum class TakeAndGoEInvoiceProfileViewType {
    INVOICE,
    ADD_INVOICE,
    ADD_SINGLE_INVOICE
}
