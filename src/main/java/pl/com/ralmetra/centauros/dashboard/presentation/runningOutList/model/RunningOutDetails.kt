/*
 * Parcelable data for one running-out card: its id, title, optional subtitle and its products as
 * both domain and network models.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.runningOutList.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductResponse

@Parcelize
data class RunningOutDetails (
    val cardId: String = "",
    val title: String = "",
    val subtitle: String? = "",
    var products: List<DashboardProduct>? = null,
    var productsResponse: List<DashboardProductResponse>? = null
): Parcelable
