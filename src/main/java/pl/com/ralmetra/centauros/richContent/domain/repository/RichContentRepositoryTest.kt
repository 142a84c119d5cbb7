/*
 * Turns the DAO's flows of rich content responses into flows of view-ready group items. Each
 * prepare overload picks a DAO source, by preview token or by product id, and runs every emitted
 * response's richContent through the injected mapper.
 */
package pl.com.ralmetra.centauros.richContent.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.com.ralmetra.centauros.richContent.domain.dao.RichContentDao
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentItemsMapper
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem

class RichContentRepositoryTest(
    private val richContentDao: RichContentDao,
    private val richContentItemsMapper: RichContentItemsMapper
) : RichContentRepository {

    /**
     * Preview path: for each response the DAO's preview flow emits, only its richContent is handed
     * to the mapper. Nothing is fetched until the returned flow is collected.
     */
    override fun prepare(
        token: String,
    ): Flow<List<RichContentElementsGroupViewItem>> {
        return richContentDao.getRichContentPreview(token)
            .map { richContentResponse ->
                richContentItemsMapper.mapItems(richContentResponse.richContent)
            }
    }

    /**
     * Product path: the mapping is the same, but the source is the DAO's product flow keyed by the
     * numeric id.
     */
    override fun prepare(id: Int): Flow<List<RichContentElementsGroupViewItem>> {
        return richContentDao.getRichContentProduct(id)
            .map { richContentResponse ->
                richContentItemsMapper.mapItems(richContentResponse.richContent)
            }
    }

}
