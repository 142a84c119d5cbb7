/*
 * Pairs an e-invoice with the view type used to show it and a mutable selection flag that starts
 * false.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoEInvoiceProfileViewType

class TakeAndGoEInvoiceProfileHolder(
    val viewType: TakeAndGoEInvoiceProfileViewType,
    val eInvoice: TakeAndGoEInvoice,
    var selected: Boolean = false,
)
