/*
 * Caches the message list fetched through TakeAndGoDao and looks up message values by id.
 * getTGMessages runs the blocking request on the IO dispatcher and stores the response data in
 * listMessages. The getter and getMessage both start that fetch while the cache is null or empty.
 * A failed or throwing request yields an empty list and leaves the cache unchanged.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao

@Singleton
class TakeAndGoMessagesHelper @Inject constructor(
    private val takeAndGoDao: TakeAndGoDao,
) {

    // Reading an empty list starts a background fetch and returns the current (empty) value
    var listMessages: List<TakeAndGoMessages>? = listOf()
        get() {
            if (!field.isNullOrEmpty()) {
                return field
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    getTGMessages()
                }
            }
            return field
        }

    suspend fun getTGMessages(): List<TakeAndGoMessages> {
        return withContext(Dispatchers.IO) {
            try {
                takeAndGoDao.getTGMessages().execute().run {
                    if (this != null && this.isSuccessful) {
                        // A successful response with no data sets listMessages to null, which the
                        // getter and getMessage treat like empty.
                        val data = this.body()?.data.also {
                            listMessages = it
                        }
                        data ?: emptyList()
                    } else {
                        emptyList()
                    }
                }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    suspend fun getMessage(messageID: String): String? {
        // Reading listMessages here goes through its getter, so an empty cache also launches the
        // background fetch alongside this awaited call.
        if (listMessages.isNullOrEmpty()) {
            getTGMessages()
        }

        return listMessages?.firstOrNull {
            it.id == messageID
        }?.value
    }
}
