/*
 * Fetches the running-out recommendations and turns their data into the dashboard shop extra-data
 * response using the product mapper.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.shop

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.webApi.dao.RecommendationsDao
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardProductMapper
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardShopExtraDataResponse

class DashboardShopDataSource @Inject constructor(
        private val recommendationsDao: RecommendationsDao,
        private val dashboardApi: DashboardApi,
        private val productMapper: DashboardProductMapper
) {
	/**
	 * Throws NullPointerException when the response has no body or its data is null; otherwise
	 * that data goes straight to the mapper.
	 */
	suspend fun fetchExtraData(): DashboardShopExtraDataResponse = recommendationsDao.getRunningOutAsync().body(
	)?.data!!.let(productMapper::invoke)
}
