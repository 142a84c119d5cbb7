/*
 * Declares the friends operations as flows of Resource: three paged lists (suggested friends,
 * friends, invitations) and four actions that each take a single user id.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.friends.model.InvitationsData
import kotlinx.coroutines.flow.Flow

interface FriendsDataProvider {
    /**
     * limit and offset select the page; in FriendsDataProviderImpl an empty queryNick means no
     * nickname filter.
     */
    fun getSuggestedFriends(limit: Int, offset: Int, queryNick: String): Flow<Resource<List<UserModel>>>
    fun getFriends(limit: Int, offset: Int, order: String, orderType: String): Flow<Resource<List<UserModel>>>
    fun getInvitations(limit: Int, offset: Int): Flow<Resource<InvitationsData>>
    fun deleteFromFriends(id: Long): Flow<Resource<Unit>>
    fun sendInvitationToFriendsList(id: Long): Flow<Resource<Unit>>
    fun acceptInvitation(id: Long): Flow<Resource<Unit>>
    fun rejectInvitation(id: Long): Flow<Resource<Unit>>
}
