/*
 * Invoice form states keyed by id, with PERSON as the fallback.
 */
package pl.com.ralmetra.centauros.checkout.forms.model

enum class StateInvoiceForm(val id: Int) {
    PERSON(5),
    COMPANY_SIMPLIFIED(2),
    COMPANY_FULL(2);

    companion object {
        /**
         * COMPANY_SIMPLIFIED and COMPANY_FULL share id 2, so id 2 yields COMPANY_SIMPLIFIED, the
         * first one found.
         */
        fun getById(id: Int?): StateInvoiceForm = StateInvoiceForm.values().find { id != null && it.id == id } ?: PERSON
    }
}
