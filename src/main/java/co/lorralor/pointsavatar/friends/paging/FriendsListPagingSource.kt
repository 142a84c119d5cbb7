/*
 * Loads the friends list in pages for the Paging library, sorted by the given order and orderType.
 * Each load asks the view model for a limit and offset and waits at most 30 seconds for the final
 * Resource from a channel-backed flow. The Resource is turned into a forward-only page or an error
 * tagged with a failure place. Keys are page indexes in units of PAGE_SIZE.
 */
package co.lorralor.pointsavatar.friends.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.lorralor.pointsavatar.common.flow.buildFlowWithChannel
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.FailureError
import co.lorralor.pointsavatar.common.model.error.FriendsFailurePlace
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.friends.viewModel.FriendsListViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Responsible for loading the friends list data in chunks.
 */
class FriendsListPagingSource(
    // Be careful that we are keeping a weak reference, because the viewModel could become
    // null when destroyed.
    private val friendsListViewModel: WeakReference<FriendsListViewModel>,
    private val order: String,
    private val orderType: String
) : PagingSource<Int, UserModel>() {

    companion object {
        private const val INITIAL_LOAD_SIZE = 0
        const val PAGE_SIZE = 7
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserModel> {
        // A timeout cancels the request and returns null, which becomes the timeout error after
        // the block.
        return withTimeoutOrNull(30_000L) {
            val currentIndex = params.key ?: INITIAL_LOAD_SIZE
            // The first load (null key) uses offset 0; key 2 asks from row 14.
            val loadOffset = if (params.key != null) currentIndex * PAGE_SIZE else INITIAL_LOAD_SIZE

            // Only the last emitted Resource is used, so intermediate states are ignored; a
            // cleared view model reference skips the request.
            val res = buildFlowWithChannel<Resource<List<UserModel>>> { channel ->
                friendsListViewModel.get()?.getFriendsListPage(
                    stateFlow = channel, limit = params.loadSize,
                    offset = loadOffset, order, orderType
                )
            }.last()

            Timber.d("friends response: $res")

            when (res) {
                is Resource.Success -> {
                    val result = res.data
                    // For example, loadSize 7 at key 2 gives next key 3. An empty list returns a
                    // null next key and stops further loads.
                    LoadResult.Page(
                        data = result,
                        prevKey = null,
                        // Only paging forward.
                        nextKey = if (result.isEmpty()) null else currentIndex + (params.loadSize / PAGE_SIZE)
                    )
                }
                is Resource.Loading -> {
                    // The flow finished while still Loading, which is treated as a stuck load.
                    LoadResult.Error(
                        FailureError(Resource.Failure(
                            null, 0, FriendsFailurePlace.FRIENDS_LIST_PAGE_LOADING_STUCK.raw
                        ))
                    )
                }
                is Resource.Failure -> {
                    LoadResult.Error(FailureError(res))
                }
            }
        } ?: LoadResult.Error(
            FailureError(Resource.Failure(
                null, 0, FriendsFailurePlace.FRIENDS_LIST_PAGE_LOADING_TIMEOUT.raw
            ))
        )
    }

    /**
     * Returning null makes every refresh reload from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, UserModel>): Int? {
        return null
    }

}
