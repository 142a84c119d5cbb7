/*
 * Serves suggested or searched users to the Paging library by asking SuggestedFriendsViewModel for
 * a slice at an offset derived from the page key, then turning the last flow value into a page or
 * an error. Each load also writes back into that view model which kind of list is shown and the
 * search text that produced it, and clears that text on failure. Keys count blocks of PAGE_SIZE
 * users and only move forward.
 */
package co.lorralor.pointsavatar.friends.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import co.lorralor.pointsavatar.common.flow.buildFlowWithChannel
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.FailureError
import co.lorralor.pointsavatar.common.model.error.FriendsFailurePlace
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.friends.viewModel.SuggestedFriendsViewModel
import co.lorralor.pointsavatar.friends.viewModel.TypeOfUsersDisplayed

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.last
import kotlinx.coroutines.withTimeoutOrNull

import timber.log.Timber

class PotentialFriendsPagingSource(
    private val friendsListViewModel: WeakReference<SuggestedFriendsViewModel>,
    val search: String
) : PagingSource<Int, UserModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserModel> =
        withTimeoutOrNull(30_000) {
            val search = search
            val page = params.key ?: 0
            // The offset is the key times PAGE_SIZE. For example, key 3 gives 21.
            val skip = page * PAGE_SIZE
            val skipSafe = if (params.key == null) 0 else skip

            val result =
                buildFlowWithChannel {

                    friendsListViewModel.get()?.getSuggestedFriendsPage(
                        it,
                        limit = params.loadSize,
                        offset = skipSafe,
                        queryNick = search
                    )
                }.last()
            Timber.d(" load(params) in page source: $result")
            when (result) {
                is Resource.Success -> {
                    // Stores the search that produced this successful result, which is an empty
                    // string when nothing was searched.
                    friendsListViewModel.get()?.copiedSearchWhenResultArriveEmpty?.value = if(search.isNotEmpty()) search else ""
                    // A blank search means the list shows suggestions, and any text means it shows
                    // search hits.
                    if (search.isEmpty()) {
                        friendsListViewModel.get()?.typeOfUsersDisplayed?.value =
                            TypeOfUsersDisplayed.SUGGESTED

                    } else {
                        friendsListViewModel.get()?.typeOfUsersDisplayed?.value =
                            TypeOfUsersDisplayed.SEARCHED
                    }
                    // A null data value is treated as an empty list, which ends paging.
                    result.data.orEmpty().run {

                        LoadResult.Page(
                            data = this,
                            prevKey = null,
                            nextKey = if (this.isEmpty()) null else page + params.loadSize / PAGE_SIZE
                        )
                    }
                }
                is Resource.Loading -> {
                    // A last value of Loading means no result arrived. The stored search is
                    // cleared and the load is reported as stuck.
                    friendsListViewModel.get()?.copiedSearchWhenResultArriveEmpty?.value = ""
                    LoadResult.Error(
                        FailureError(
                            Resource.Failure(
                                null,
                                0,
                                FriendsFailurePlace.POTENTIAL_FRIENDS_PAGE_LOADING_STUCK.raw
                            )
                        )
                    )
                }
                is Resource.Failure -> {
                    friendsListViewModel.get()?.copiedSearchWhenResultArriveEmpty?.value = ""
                    LoadResult.Error(FailureError(result))
                }
            }
        } ?: LoadResult.Error(
            FailureError(
                Resource.Failure(
                    null,
                    0,
                    FriendsFailurePlace.POTENTIAL_FRIENDS_PAGE_LOADING_TIMEOUT.raw
                )
            )
        )

    /**
     * A refresh always restarts from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, UserModel>): Int? {
        return null
    }

    companion object {
        private const val INITIAL_LOAD_SIZE = 0
        const val PAGE_SIZE = 7
    }
}
