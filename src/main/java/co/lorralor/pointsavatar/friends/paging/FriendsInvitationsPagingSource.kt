/*
 * Loads friend invitations in pages by asking the view model for one window of rows and reading
 * the final Resource it reports through a channel-backed flow. Each load is capped at 30 seconds.
 * The result becomes either a forward-only page or an error tagged with a failure place. Keys
 * count pages of PAGE_SIZE items.
 */
package co.lorralor.pointsavatar.friends.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.lorralor.pointsavatar.common.flow.buildFlowWithChannel
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.FailureError
import co.lorralor.pointsavatar.common.model.error.FriendsFailurePlace
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.friends.model.InvitationsData
import co.lorralor.pointsavatar.friends.viewModel.InvitationsManagementViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Responsible for loading the invitations data in chunks.
 */
class FriendsInvitationsPagingSource(
    // Be careful that we are keeping a weak reference, because the viewmodel could become
    // null when destroyed.
    private val invitationsManagementViewModel: WeakReference<InvitationsManagementViewModel>
) : PagingSource<Int, UserModel>() {

    companion object {
        private const val INITIAL_LOAD_SIZE = 0
        const val PAGE_SIZE = 7
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserModel> {
        // If 30 s pass first, the block is cancelled and yields null, which maps to the timeout
        // error below.
        return withTimeoutOrNull(30_000L) {
            val currentIndex = params.key ?: INITIAL_LOAD_SIZE
            // A null key marks the first load, at offset 0; key 3 gives offset 3 * 7 = 21.
            val loadOffset = if (params.key != null) currentIndex * PAGE_SIZE else INITIAL_LOAD_SIZE

            // last() waits for the flow to finish and keeps only its final Resource; with the view
            // model gone, no request is sent.
            val res = buildFlowWithChannel<Resource<InvitationsData>> { channel ->
                invitationsManagementViewModel.get()?.
                getInvitationsPage(channel, params.loadSize, loadOffset)
            }.last()

            Timber.d(" load(params) in page source: $res")

            when (res) {
                is Resource.Success -> {
                    val result = res.data.data
                    // The next key moves ahead by the pages requested: loadSize 21 from key 0
                    // gives key 3. An empty result ends paging.
                    LoadResult.Page(
                        data = result,
                        prevKey = null,
                        // Only paging forward.
                        nextKey = if (result.isEmpty()) null else currentIndex + (params.loadSize / PAGE_SIZE)
                    )
                }
                is Resource.Loading -> {
                    // A final Loading means the flow ended without a result, so it is reported as
                    // a stuck load.
                    LoadResult.Error(
                        FailureError(Resource.Failure(
                            null, 0, FriendsFailurePlace.FRIENDS_INVITATIONS_PAGE_LOADING_STUCK.raw
                        ))
                    )
                }
                is Resource.Failure -> {
                    LoadResult.Error(FailureError(res))
                }
            }
        } ?: LoadResult.Error(
            FailureError(Resource.Failure(
                null, 0, FriendsFailurePlace.FRIENDS_INVITATIONS_PAGE_LOADING_TIMEOUT.raw
            ))
        )
    }

    /**
     * With no refresh key, a refresh starts again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, UserModel>): Int? {
        return null
    }

}
