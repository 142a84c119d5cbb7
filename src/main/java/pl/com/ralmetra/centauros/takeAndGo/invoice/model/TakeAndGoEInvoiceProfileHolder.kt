/*
 * Profile list item; as a plain class it compares by reference, so DIFF_CALLBACK's content check
 * compares references.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.model

class TakeAndGoEInvoiceProfileHolder(
    val viewType: TakeAndGoEInvoiceProfileViewType,
    val eInvoice: TakeAndGoEInvoice,
    var selected: Boolean = false,
)
