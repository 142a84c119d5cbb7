/*
 * Row kinds for TakeAndGoEInvoiceAdapter; their ordinals serve as RecyclerView view type ids.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.model

enum class TakeAndGoEInvoicePaymentViewType {
    INVOICE,
    ADD_INVOICE,
}
