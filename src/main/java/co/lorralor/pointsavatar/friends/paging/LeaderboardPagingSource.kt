/*
 * Loads leaderboard users page by page for the Paging library by asking RankViewModel for a slice
 * at a computed offset, waiting for the last value of the resulting flow, and turning it into a
 * page or an error. Each successful page also pushes podium data and the logged user's rank back
 * into the same view model. Keys are page indexes that only move forward. Each instance remembers
 * the users it has already returned, so it can log repeats.
 */
package co.lorralor.pointsavatar.friends.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import co.lorralor.pointsavatar.common.flow.buildFlowWithChannel
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.FailureError
import co.lorralor.pointsavatar.common.model.error.RankFailurePlace
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.rank.model.FullRankModel
import co.lorralor.pointsavatar.rank.viewModel.RankViewModel

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.last
import kotlinx.coroutines.withTimeoutOrNull

import timber.log.Timber

class LeaderboardPagingSource(
    private val rankViewModel: WeakReference<RankViewModel>,
    private val order: String,
    private val orderType: String
) : PagingSource<Int, UserModel>() {

    /**
     * Grows across every load of this instance and is never cleared. It is used only to log
     * cross-page repeats, never to filter them out.
     */
    private val seenUserKeys = mutableSetOf<String>()
    private fun userKey(u: UserModel) = u.toString()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserModel> {
        // The whole load is capped at 30 seconds. When the cap is hit the block yields null, and
        // the fallback below turns that into a timeout error.
        return withTimeoutOrNull(30_000) {
            val pageIndex = params.key ?: 0
            val loadSize = params.loadSize
            // The offset assumes the first page held INITIAL_LOAD_SIZE users and each later one
            // PAGE_SIZE_AFTER_INITIAL. For example, index 1 gives 0*21+14=14 and index 2 gives
            // 21+14=35.
            val offset = if (pageIndex == 0) 0 else (pageIndex - 1) * PAGE_SIZE_AFTER_INITIAL + INITIAL_LOAD_SIZE

            Timber.d(
                "LeaderboardPagingSource.load() -> START | pageIndex=%d, loadSize=%d, computedOffset=%d, order=%s, orderType=%s",
                pageIndex, loadSize, offset, order, orderType
            )

            // Only the final emitted value counts. Any intermediate values are discarded.
            val result = buildFlowWithChannel {
                rankViewModel.get()?.getLeaderboardPage(
                    it,
                    loadSize,
                    offset,
                    order,
                    orderType
                )
            }.last()
            Timber.d("LeaderboardPagingSource.load() -> API response: %s", result)

            when (result) {
                is Resource.Success -> {
                    // The cast requires the success payload to be a FullRankModel.
                    val full = result.data as FullRankModel
                    rankViewModel.get()?.updatePodiumDataWithUserRank(full.podiumInfo, full.loggedUser)

                    val page = full.pagedRank
                    val keys = page.map { userKey(it) }
                    // Counts how often each key occurs in this page and keeps the ones that occur
                    // more than once.
                    val dupWithinPage = keys.groupingBy { it }.eachCount().filter { it.value > 1 }.keys.toList()
                    if (dupWithinPage.isNotEmpty()) {
                        Timber.w(
                            "LeaderboardPagingSource -> DUPLICATES WITHIN PAGE (count=%d): %s",
                            dupWithinPage.size, dupWithinPage.take(10)
                        )
                    }

                    // Cross-page duplicates
                    val dupAcrossPages = keys.filter { it in seenUserKeys }.distinct()
                    if (dupAcrossPages.isNotEmpty()) {
                        Timber.w(
                            "LeaderboardPagingSource -> DUPLICATES ACROSS PAGES (count=%d): %s",
                            dupAcrossPages.size, dupAcrossPages.take(10)
                        )
                    }
                    // Recorded only after the cross-page check, so this page's own keys do not
                    // count as seen against themselves.
                    seenUserKeys.addAll(keys)

                    Timber.d(
                        "LeaderboardPagingSource -> PAGE SUMMARY: fetchedCount=%d, sampleFirstItems=%s",
                        page.size, keys.take(5)
                    )

                    // An empty page is the only signal that the end of the list has been reached.
                    val nextKey = if (page.isEmpty()) null else pageIndex + 1
                    Timber.d(
                        "LeaderboardPagingSource.load() -> END | nextKey=%s (pageIndex=%d, loadSize=%d, offset=%d, fetched=%d)",
                        nextKey, pageIndex, loadSize, offset, page.size
                    )
                    // prevKey is always null, so paging only appends.
                    LoadResult.Page(
                        data = page,
                        prevKey = null,
                        nextKey = nextKey
                    )
                }

                is Resource.Loading -> {
                    // If the flow's last value is still Loading, no real result ever arrived, so
                    // it is reported as stuck.
                    LoadResult.Error(
                        FailureError(
                            Resource.Failure(
                                null,
                                0,
                                RankFailurePlace.LEADERBOARD_LIST_PAGE_LOADING_STUCK.raw
                            )
                        )
                    )
                }
                is Resource.Failure -> {
                    LoadResult.Error(FailureError(result))
                }
            }
        } ?: run {
            LoadResult.Error(
                FailureError(
                    Resource.Failure(
                        null,
                        0,
                        RankFailurePlace.LEADERBOARD_LIST_PAGE_LOADING_TIMEOUT.raw
                    )
                )
            )
        }
    }

    companion object {
        const val INITIAL_LOAD_SIZE = 14
        const val PAGE_SIZE_AFTER_INITIAL = 21
    }

    /**
     * Returning null makes a refresh start again from key null, which is index 0 and offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, UserModel>): Int? {
        return null
    }
}
