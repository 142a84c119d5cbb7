/*
 * Caches the gift card messages fetched through GiftCardDao. Reading giftCardMessages while it is
 * null or empty starts a background fetch, and that fetch writes the response's data back into the
 * property.
 */
package pl.com.ralmetra.centauros.giftcard.model

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao

@Singleton
class GiftCardMessageHelper @Inject constructor(
    private val giftCardDao: GiftCardDao
) {
    var giftCardMessages: List<GiftCardMessage>? = emptyList()
        get() {
            // Returns the current value at once, so the first read gets an empty list, and each
            // read while it stays empty launches another fetch.
            if (field.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    getGiftCardMessages()
                }
            }
            return field
        }

    suspend fun getGiftCardMessages() = withContext(Dispatchers.IO) {
        val response = try {
            giftCardDao.getGiftCardMessages() as BaseServerResponseV5<List<GiftCardMessage>>
        } catch (exception: Exception) {
            // Any failure gives a null response, so the list becomes null and the next read
            // retries.
            null
        }

        giftCardMessages = response?.data
    }
}
