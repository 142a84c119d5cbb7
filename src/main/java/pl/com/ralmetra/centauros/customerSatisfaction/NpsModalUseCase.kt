/*
 * Fetches the NPS modal from CustomerSatisfactionDao and maps it to an NpsDashboardElement. The
 * element gets the fixed first argument "-3", followed by the modal's title, description and color
 * fields in constructor order.
 */
package pl.com.ralmetra.centauros.customerSatisfaction

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NpsDashboardElement

class NpsModalUseCase @Inject constructor(
    val customerSatisfactionDao: CustomerSatisfactionDao
) {
        suspend operator fun invoke(): NpsDashboardElement? {
        // Null covers an unsuccessful response, a missing body or data, and any thrown exception,
        // so callers cannot tell a failure from an absent modal.
        return try {
            val response = customerSatisfactionDao.getNpsModal()
            val npsModal = response.body()?.data
            if (response.isSuccessful && npsModal != null) {

                NpsDashboardElement(
                        "-3",
                        npsModal.title,
                        npsModal.additionalDescription,
                        npsModal.gradientFirstColor,
                        npsModal.gradientSecondColor,
                        npsModal.titleColor,
                        npsModal.additionalDescriptionColor
                )
            } else null
        } catch (e: Exception) {
            null
        }
    }
}
