/*
 * Declares two rich content fetches, one keyed by a token and one by an integer id, each returning
 * a flow of responses.
 */
package pl.com.ralmetra.centauros.richContent.domain.dao

import kotlinx.coroutines.flow.Flow
import pl.com.ralmetra.centauros.richContent.data.model.RichContentResponse

interface RichContentDao {
    fun getRichContentPreview(token: String): Flow<RichContentResponse>
    fun getRichContentProduct(id: Int): Flow<RichContentResponse>
}
