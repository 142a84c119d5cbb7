/*
 * Loads dashboard home cards and per-card extra data from DashboardApi. With the ChangeApi build
 * flag set, fetchHomeCardsAsync asks getFeatureDateIfRequired, which reads two shared-preference
 * entries, whether to call the feature-dated cards endpoint instead of the regular one.
 * fetchExtraDataAsync sends product ids with the virtual shop number from DeliveryHelper.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import android.content.SharedPreferences

import javax.inject.Inject

import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi
import pl.com.ralmetra.centauros.dashboard.network.model.CardExtraDataBody
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeExtraDataResponse

class DashboardHomeDataSource @Inject constructor(
    private val dashboardApi: DashboardApi,
    private val deliveryHelper: DeliveryHelper,
    private val sharedPreferences: SharedPreferences
) {

    @Throws(Exception::class)
    suspend fun fetchHomeCardsAsync(): List<DashboardHomeCardResponse> {
        // Only builds with ChangeApi enabled can reach the feature endpoint; otherwise the regular
        // endpoint is always used.
        val response = if (BuildConfig.ChangeApi) {
            val featureDate = getFeatureDateIfRequired()
            if (featureDate == null) {
                dashboardApi.getHomeCardsAsync()
            } else {
                dashboardApi.getHomeCardsFeatureAsync(featureDate)
            }
        } else {
            dashboardApi.getHomeCardsAsync()
        }
        // A null body or null homeCards throws NullPointerException here rather than returning an
        // empty list.
        return response.body()?.homeCards!!
    }

    fun getFeatureDateIfRequired(): String? {
        val isFeatureTimestampEnabled =
            sharedPreferences.getBoolean("feature_dashboard_check", false)
        val featureDateDasboard =
            sharedPreferences.getString("developer_feature_dashboard_date", "") ?: ""
        // The stored date is returned only when the check flag is true and the date is non-empty;
        // a missing date reads as empty and so gives null.
        return if (isFeatureTimestampEnabled && featureDateDasboard.length > 0) {
            //TODO: format it correctly
            featureDateDasboard
        } else {
            null
        }
    }

    suspend fun fetchExtraDataAsync(
        cardId: String,
        productIds: List<Int>
    ): DashboardHomeExtraDataResponse {

        // These cards have no extra data to fetch
        return when (cardId) {
            "-996" -> DashboardHomeExtraDataResponse()
            "-998" -> DashboardHomeExtraDataResponse()
            "-999" -> DashboardHomeExtraDataResponse()
            else -> {
                // Any other card id triggers a network call scoped to the current virtual shop.
                val virtualShopId = deliveryHelper.getVirtualShopNumber()
                val cardExtraDataBody = CardExtraDataBody(productIds)
                val response =
                    dashboardApi.getCardExtraDataAsync(cardId, virtualShopId, cardExtraDataBody)
                // A null body falls back to an empty response, matching the three skipped ids.
                return response.body() ?: DashboardHomeExtraDataResponse()
            }
        }
    }
}
