/*
 * Callback through which the faces adapter reports the tapped answer, leaving the selection change
 * to the implementer.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.adapters

import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer

interface CustomerSatisfactionFacesAdapterListener {
    fun onClickListener(answer: Answer)
}
