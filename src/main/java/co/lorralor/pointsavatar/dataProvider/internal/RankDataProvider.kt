/*
 * Declares leaderboard access as one paged, ordered request whose Resource may carry a null
 * FullRankModel.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.rank.model.FullRankModel
import kotlinx.coroutines.flow.Flow

interface RankDataProvider {
    fun getLeaderboard(limit: Int, offset: Int, order: String, orderType: String): Flow<Resource<FullRankModel?>>
}
