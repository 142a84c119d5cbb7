/*
 * Plain data holder for a badge's picture, text and two ids, plus response and list types built on
 * it.
 */
package pl.com.ralmetra.centauros.inbox.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

data class PostSaleBadge(
        var pictureUrl: String,
        var shortDescription: String,
        var contentId: Int,
        var alertActionId: Int
) {
    class ServerResponse : BaseServerResponse<PostSaleBadge>()
    /**
     * List here is the nested class below, not the Kotlin List interface.
     */
    class ListServerResponse : BaseServerResponse<List>()

    class List : ArrayList<PostSaleBadge>()
}
