/*
 * Lists friend-feature failures, each wrapping an InternalCodeWithLocalizedMessage that has its
 * own numeric code and a null second argument.
 */
package co.lorralor.pointsavatar.friends.model

import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage

/**
 * Codes run consecutively from 4001 to 4018 with none repeated, so the next free code is 4019.
 */
enum class FriendError(val raw: InternalCodeWithLocalizedMessage) {
    /**
     * Codes 4001–4003 concern friends list pages; refresh and append failures get separate codes
     * so that each can be told apart.
     */
    FRIENDS_LIST_PAGE_ON_REFRESH(
        raw = InternalCodeWithLocalizedMessage(
            4001,
            null
        )
    ),
    FRIENDS_LIST_PAGE_ON_APPEND(
        raw = InternalCodeWithLocalizedMessage(
            4002,
            null
        )
    ),
    FRIENDS_LIST_PAGE_LOADING_STUCK(
        raw = InternalCodeWithLocalizedMessage(
            4003,
            null
        )
    ),

    /**
     * Codes 4004 and 4005 mirror the friends list refresh and append pair for suggested friends
     * pages.
     */
    SUGGESTED_FRIENDS_PAGE_ON_REFRESH(
        raw = InternalCodeWithLocalizedMessage(
            4004,
            null
        )
    ),
    SUGGESTED_FRIENDS_PAGE_ON_APPEND(
        raw = InternalCodeWithLocalizedMessage(
            4005,
            null
        )
    ),

    /**
     * Codes 4006–4009 are the UNKNOWN counterparts of the page errors above; the suggested pair
     * comes before the friends list pair, and append precedes refresh within each pair.
     */
    SUGGESTED_FRIENDS_APPEND_UNKNOWN(
        raw = InternalCodeWithLocalizedMessage(
            4006,
            null
        )
    ),
    SUGGESTED_FRIENDS_REFRESH_UNKNOWN(
        raw = InternalCodeWithLocalizedMessage(
            4007,
            null
        )
    ),

    FRIENDS_LIST_APPEND_UNKNOWN(
        raw = InternalCodeWithLocalizedMessage(
            4008,
            null
        )
    ),
    FRIENDS_LIST_REFRESH_UNKNOWN(
        raw = InternalCodeWithLocalizedMessage(
            4009,
            null
        )
    ),

    /**
     * From 4010 on, most codes cover single actions such as deleting a friend or sending an
     * invite, not list paging.
     */
    DELETE_FROM_FRIEND_LIST(
        raw = InternalCodeWithLocalizedMessage(
            4010,
            null
        )
    ),
    SUGGESTED_FRIENDS_SEND_INVITE(
        raw = InternalCodeWithLocalizedMessage(
            4011,
            null
        )
    ),
    /**
     * Invitation list codes are grouped by operation rather than by kind: 4012 and 4013 cover
     * refresh, and 4014 and 4015 cover append.
     */
    INVITATIONS_LIST_PAGE_ON_REFRESH(
        raw = InternalCodeWithLocalizedMessage(
            4012,
            null
        )
    ),
    INVITATIONS_LIST_REFRESH_UNKNOWN(
        raw = InternalCodeWithLocalizedMessage(
            4013,
            null
        )
    ),
    INVITATIONS_LIST_PAGE_ON_APPEND(
        raw = InternalCodeWithLocalizedMessage(
            4014,
            null
        )
    ),
    INVITATIONS_LIST_APPEND_UNKNOWN(
        raw = InternalCodeWithLocalizedMessage(
            4015,
            null
        )
    ),

    INVITATIONS_SEND_RESPONSE(
        raw = InternalCodeWithLocalizedMessage(
            4016,
            null
        )
    ),

    /**
     * Accept and reject failures get separate codes, 4017 and 4018.
     */
    INVITATION_ACCEPT_FAILURE(
        raw = InternalCodeWithLocalizedMessage(
            4017,
            null
        )
    ),
    INVITATION_REJECT_FAILURE(
        raw = InternalCodeWithLocalizedMessage(
            4018,
            null
        )
    ),
}
