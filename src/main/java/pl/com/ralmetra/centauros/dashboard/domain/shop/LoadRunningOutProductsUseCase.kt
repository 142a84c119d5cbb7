/*
 * Suspending use case that fetches the dashboard shop extra data straight from
 * DashboardShopDataSource, with no caching, mapping or error handling of its own.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.infrastructure.shop.DashboardShopDataSource
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardShopExtraDataResponse

class LoadRunningOutProductsUseCase @Inject constructor(
        private val dashboardShopDataSource: DashboardShopDataSource
) {
    suspend operator fun invoke(): DashboardShopExtraDataResponse =
            dashboardShopDataSource.fetchExtraData()
}
