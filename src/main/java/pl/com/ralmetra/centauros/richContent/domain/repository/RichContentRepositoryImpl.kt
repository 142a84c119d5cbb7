/*
 * Implements the repository by taking a DAO Flow of responses and passing each emitted response's
 * richContent through RichContentItemsMapper to get view groups. Both overloads share the same
 * mapper, and only the DAO call differs.
 */
package pl.com.ralmetra.centauros.richContent.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import pl.com.ralmetra.centauros.richContent.domain.dao.RichContentDao
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentItemsMapper
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem

class RichContentRepositoryImpl(
    private val richContentDao: RichContentDao,
    private val richContentItemsMapper: RichContentItemsMapper
): RichContentRepository {
    /**
     * The token overload reads getRichContentPreview; map is an intermediate operator, so mapping
     * runs only when the Flow is collected.
     */
    override fun prepare(token: String): Flow<List<RichContentElementsGroupViewItem>> =
        richContentDao.getRichContentPreview(token)
            .map { response ->
                richContentItemsMapper.mapItems(response.richContent)
            }

    /**
     * The id overload reads getRichContentProduct and maps each emission the same way.
     */
    override fun prepare(id: Int): Flow<List<RichContentElementsGroupViewItem>> =
        richContentDao.getRichContentProduct(id)
            .map { response ->
                richContentItemsMapper.mapItems(response.richContent)
            }
}
