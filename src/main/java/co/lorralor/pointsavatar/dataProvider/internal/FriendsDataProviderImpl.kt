/*
 * Implements FriendsDataProvider on top of Retrofit. Every method builds a FriendsApiService from
 * the injected builder and hands one service call to a shared flow helper. The base URL comes from
 * the environment chosen in the app at the moment the call block runs. The three list methods use
 * apiRequestTransformationFlow, whose first lambda turns the response's data items into UserModel
 * objects. The four actions use apiRequestFlow and emit Resource<Unit>. Beyond the builder, no
 * state is kept between calls.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.getMainGameInternalUrlPartWithVersioning
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.service.apiRequestFlow
import co.lorralor.pointsavatar.common.service.apiRequestTransformationFlow
import co.lorralor.pointsavatar.friends.model.InvitationsData
import co.lorralor.pointsavatar.service.friends.FriendsApiService
import co.lorralor.pointsavatar.service.friends.model.UserFriendIdRequestBody
import co.lorralor.pointsavatar.service.friends.model.UserIdRequestBody
import kotlinx.coroutines.flow.Flow
import retrofit2.Retrofit

/**
 * The only field is the injected Retrofit.Builder. Each method sets baseUrl on it, then builds and
 * creates a fresh FriendsApiService inside its call block.
 */
class FriendsDataProviderImpl(
    private val internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator: Retrofit.Builder
): FriendsDataProvider {

    /**
     * limit and offset reach the service unchanged; which endpoint is called depends only on
     * queryNick.
     */
    override fun getSuggestedFriends(
        limit: Int,
        offset: Int,
        queryNick: String
    ): Flow<Resource<List<UserModel>>> {
        // The transform maps response.data one to one through UserModel's constructor, so order
        // and count are kept: three items in give three UserModel out, and an empty data list
        // gives an empty list.
        return apiRequestTransformationFlow(
            { response ->
                 response.data.map { userModel ->
                     UserModel(userModel)
                 }
            },
            call = {
                val friendApiService = internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                    .baseUrl(getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model))
                    .build()
                    .create(FriendsApiService::class.java)

                println("loading getSuggestedFriends page elements: offset - $offset")
                println("loading getSuggestedFriends page elements: limit - $limit")

                if (queryNick.isEmpty()) {
                    // Only a zero-length queryNick picks this unfiltered endpoint, for example
                    // (20, 0, "") calls getSuggestedFriends(20, 0).
                    friendApiService.getSuggestedFriends(limit, offset)
                } else {
                    // Any non-empty queryNick lands here, including whitespace such as " ", since
                    // isEmpty checks length only; for example (20, 40, "ann") calls
                    // getQueriedSuggestedFriends(20, 40, "ann").
                    friendApiService.getQueriedSuggestedFriends(limit, offset, queryNick)
                }
            }
        )
    }

    /**
     * order is forwarded as the service's order argument, while orderType is sent under the name
     * sort.
     */
    override fun getFriends(
        limit: Int,
        offset: Int,
        order: String,
        orderType: String
    ): Flow<Resource<List<UserModel>>> {
        // Same one-to-one UserModel mapping as for suggestions; any other fields of the response
        // are dropped.
        return apiRequestTransformationFlow(
            { response -> response.data.map { userModel -> UserModel(userModel) } },
            call = {
                val friendApiService = internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                .baseUrl(getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model))
                .build()
                .create(FriendsApiService::class.java)

                friendApiService.getFriends(
                    limit = limit,
                    offset = offset,
                    order = order,
                    sort = orderType
                )
            }
        )
    }

    /**
     * Unlike the other lists, the result pairs the mapped page with the response's totalCount, so
     * a caller can compare the number loaded so far against the full count.
     */
    override fun getInvitations(limit: Int, offset: Int): Flow<Resource<InvitationsData>> {
        return apiRequestTransformationFlow(
            { response ->
                InvitationsData(
                    data = response.data.map { userModel -> UserModel(userModel) },
                    totalCount = response.totalCount
                )
            },
            call = {
                val friendApiService = internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                    .baseUrl(getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model))
                    .build()
                    .create(FriendsApiService::class.java)

                friendApiService.getFriendsRequests(
                    limit = limit,
                    offset = offset,
                )
            }
        )
    }

    /**
     * The id is wrapped as userFriendId in UserFriendIdRequestBody. With no transform lambda, the
     * flow carries only Unit.
     */
    override fun deleteFromFriends(id: Long): Flow<Resource<Unit>> {
        return apiRequestFlow(
            call = {
                internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                    .baseUrl(getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model))
                    .build()
                    .create(FriendsApiService::class.java)
                    .deleteFromFriends(UserFriendIdRequestBody(userFriendId = id))
            }
        )
    }

    /**
     * Uses the same UserFriendIdRequestBody as deleteFromFriends, sent to
     * sendRequestToJoinToFriends.
     */
    override fun sendInvitationToFriendsList(id: Long): Flow<Resource<Unit>> {
        return apiRequestFlow(
            call = {
                internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                    .baseUrl(getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model))
                    .build()
                    .create(FriendsApiService::class.java)
                    .sendRequestToJoinToFriends(UserFriendIdRequestBody(userFriendId = id))
            }
        )
    }

    /**
     * Also sends the id as userFriendId, this time to acceptInvitationToFriends.
     */
    override fun acceptInvitation(id: Long): Flow<Resource<Unit>> {
        return apiRequestFlow(
            call = {
                internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                    .baseUrl(getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model))
                    .build()
                    .create(FriendsApiService::class.java)
                    .acceptInvitationToFriends(UserFriendIdRequestBody(userFriendId = id))
            }
        )
    }

    /**
     * Unlike the other three actions, this one wraps the id in UserIdRequestBody under the field
     * userId, so a change to the id field must be made in both body types.
     */
    override fun rejectInvitation(id: Long): Flow<Resource<Unit>> {
        return apiRequestFlow(
            call = {
                internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                    .baseUrl(getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model))
                    .build()
                    .create(FriendsApiService::class.java)
                    .rejectInvitationToFriends(UserIdRequestBody(userId = id))
            }
        )
    }
}
