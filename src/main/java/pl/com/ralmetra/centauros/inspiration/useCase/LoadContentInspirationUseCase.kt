/*
 * Fetches each id's content one request at a time through the DAO and copies its header fields
 * into Content models, keeping the order of ids.
 */
package pl.com.ralmetra.centauros.inspiration.useCase

import java.util.concurrent.CancellationException
import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao
import pl.com.ralmetra.centauros.inspiration.model.Content

import retrofit2.await

import timber.log.Timber

class LoadContentInspirationUseCase @Inject constructor(
    private val contentDao: ContentDao
) {

    // Stops at the first failed request and returns whatever was loaded before it.
    suspend operator fun invoke(ids: List<Int>, lang: String): List<Content> {
        val contentList = mutableListOf<Content>()
        try {
            ids.forEach {
                // await suspends until this response arrives, so requests run one after another.
                val content = contentDao.getContent(it, lang).await()
                // A null id becomes -1.
                contentList.add(Content(
                    id = content.id?: -1,
                    headerText = content.headerText,
                    shortDescription = content.shortDescription,
                    headerImage = content.headerImage,
                    headerVideo = content.headerVideo
                ))
            }
        } catch (exc: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being logged and swallowed
            // below.
            throw exc
        } catch (exc: Exception) {
            Timber.w(exc)
        }
        return contentList
    }

}
