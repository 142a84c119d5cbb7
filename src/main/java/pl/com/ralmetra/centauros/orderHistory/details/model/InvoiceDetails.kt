/*
 * Holds invoice data as an optional address object plus name, first name, last name and nip, all
 * nullable and Serializable.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class InvoiceDetails(val invoiceAddressDetails: InvoiceAddressDetails?,
                          val name: String?,
                          val firstName: String?,
                          val lastName: String?,
                          val nip: String?) : Serializable
