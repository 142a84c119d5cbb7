/*
 * Holds one drop alert as an immutable value: its status, newsletter and saved flags, dashboard
 * info, previews, ordered content sections and the dates attached to it.
 */
package pl.com.ralmetra.centauros.dropalert.model

import java.util.Date
import pl.com.ralmetra.centauros.productV2.model.ListProduct

data class DropAlert(
    val id: String,
    val status: Status,
    val registeredForNewsletter: Boolean,
    val dashboardInfo: DropAlertDashboardInfo,
    val previews: List<PreviewsDrop>,
    val sections: List<Section>,
    val productInDrogeryDateTime: Date,
    val counterEndDateTime: Date,
    val blurrOffDate: Date,
    val seasionalProductsId: String,
    val savedToDrop: Boolean,
    val previewTopText: String?
) {
    /**
     * Sealed, so a `when` over a section can list these three kinds and be exhaustive without an
     * else branch.
     */
    sealed class Section {
        data class ImageSection(val images: List<String>) : Section()
        data class ProductSection(val products: List<ListProduct>) : Section()
        data class TextSection(val title: String, val description: String) : Section()
    }

    enum class Status {
        NONE,
        BLURRED_LOCKED, BLURRED_CAN_UNLOCK,
        OPENED, HISTORICIAL
    }
}
