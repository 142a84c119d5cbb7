/*
 * Fetches one leaderboard page and maps the reply into a FullRankModel.
 * apiRequestTransformationFlow gets two things: a request block and a transformation. The request
 * block points the injected Retrofit builder at the game URL for the environment chosen in the
 * app, creates RankApiService and calls it with the paging and sort arguments. The transformation
 * converts the listed users, the logged user's ranking and the podium.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.getMainGameInternalUrlPartWithVersioning
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.service.apiRequestTransformationFlow
import co.lorralor.pointsavatar.rank.model.FullRankModel
import co.lorralor.pointsavatar.rank.model.PodiumPlacesInfo
import co.lorralor.pointsavatar.service.rank.RankApiService
import kotlinx.coroutines.flow.Flow
import retrofit2.Retrofit

class RankDataProviderImpl(
	private val internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator: Retrofit.Builder,
): RankDataProvider {
	override fun getLeaderboard(
		limit: Int,
		offset: Int,
		type: String,
		order: String,
	): Flow<Resource<FullRankModel?>> {
		return apiRequestTransformationFlow(
			transformation = { response ->
				FullRankModel(
					pagedRank = response.data.map { UserModel(it) },
					loggedUser = response.userRanking?.let { UserModel(it) },
					podiumInfo = PodiumPlacesInfo(
						firstPlacePoints = response.podium?.firstOrNull { it.rankingPlace == 1 }?.rankPoints,
						secondPlacePoints = response.podium?.firstOrNull { it.rankingPlace == 2 }?.rankPoints,
						thirdPlacePoints = response.podium?.firstOrNull { it.rankingPlace == 3 }?.rankPoints,
					),
				)
			},
		) {
			val newRetrofit =
				internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator.baseUrl(
					getMainGameInternalUrlPartWithVersioning(
						EnvironmentData.environmentChosenInApp.environmentTypeModel.model
					)
				).build()

			val rankApiService: RankApiService = newRetrofit.create(
				RankApiService::class.java
			)

			rankApiService.getLeaderboard(
				limit = limit,
				offset = offset,
				type = type,
				order = order,
			)
		}
	}
}
