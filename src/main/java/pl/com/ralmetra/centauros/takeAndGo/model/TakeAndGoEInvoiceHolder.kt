/*
 * Wraps an invoice with an adapter view type and a mutable selection flag; as a plain class it
 * compares by identity.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import pl.com.ralmetra.centauros.takeAndGo.adapter.TakeAndGoViewType

class TakeAndGoEInvoiceHolder(val viewType: TakeAndGoViewType, val eInvoice: TakeAndGoEInvoice, var selected: Boolean = false)
