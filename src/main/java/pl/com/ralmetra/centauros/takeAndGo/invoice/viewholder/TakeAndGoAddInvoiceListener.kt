/*
 * Callback that the add-invoice button rows call when their button is tapped.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder

interface TakeAndGoAddInvoiceListener {
	
	fun addInvoice()
}
