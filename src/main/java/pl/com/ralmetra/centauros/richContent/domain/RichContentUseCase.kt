/*
 * Exposes the rich content groups to callers by passing either a token or a numeric id straight to
 * the repository, and returns the repository's flow of view item lists unchanged.
 */
package pl.com.ralmetra.centauros.richContent.domain

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.domain.repository.RichContentRepository

class RichContentUseCase @Inject constructor(
    private val richContentRepository: RichContentRepository
) {
    fun prepare(token: String): Flow<List<RichContentElementsGroupViewItem>> =
        richContentRepository.prepare(token)

    fun prepare(id: Int): Flow<List<RichContentElementsGroupViewItem>> =
        richContentRepository.prepare(id)
}
