/*
 * Pairs an invoice with its row type and a mutable selection flag.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.model

class TakeAndGoEInvoiceHolder(
    val viewType: TakeAndGoEInvoicePaymentViewType,
    val eInvoice: TakeAndGoEInvoice,
    var selected: Boolean = false
)
