/*
 * Holds a drawable resource id together with a query string.
 */
package co.lorralor.pointsavatar.rank.viewModel

import androidx.annotation.DrawableRes

data class LeaderboardSortModel(
    @DrawableRes val resource: Int,
    val queryString: String,
)
