/*
 * Maps a string id to its message type; getInvoiceMessageById scans every constant and returns
 * null when none matches.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

enum class InvoiceMessageType(val id: String) {
    COMPANY_SIMPLIFIED_INFO("Invoice_Company_Simplified_Info");

    companion object {
        fun getInvoiceMessageById(id: String): InvoiceMessageType? {
            values().forEach {
                if (it.id == id) return it
            }
            return null
        }
    }
}
