/*
 * Contract for getting mapped rich-content groups as a Flow, keyed either by an Int id or by a
 * String token.
 */
package pl.com.ralmetra.centauros.richContent.domain.repository

import kotlinx.coroutines.flow.Flow

import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem

interface RichContentRepository {
    fun prepare(id: Int): Flow<List<RichContentElementsGroupViewItem>>
    fun prepare(token: String): Flow<List<RichContentElementsGroupViewItem>>
}
