/*
 * Holds an in-memory list of take-and-go messages loaded through TakeAndGoDao. getListMessages
 * returns the cached list at once. When the list is null or empty it also starts getTGMessages on
 * the main dispatcher, which runs the blocking request on IO and fills the cache on success.
 * setListMessages overwrites the cache directly.
 */
package pl.com.ralmetra.centauros.takeAndGo.enums

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages
import retrofit2.Response

class TakeAndGoMessagesHelper constructor(private val takeAndGoDao: TakeAndGoDao) {

    private var listMessages : List<TakeAndGoMessages>? = emptyList()

    fun getListMessages(): List<TakeAndGoMessages>? {
        // The first call therefore returns the empty list, and each call made before a fetch
        // succeeds launches another fetch.
        if(listMessages.isNullOrEmpty()){
            // Nothing cached yet: fetch in the background and return the current (empty) value
            CoroutineScope(Dispatchers.Main).launch {
               getTGMessages()
            }
        }
        return listMessages
    }

    suspend fun getTGMessages(): List<TakeAndGoMessages> {
        return withContext(Dispatchers.IO) {
            try {
                val response: Response<BaseServerResponseV5<List<TakeAndGoMessages>>>? =
                    takeAndGoDao.getTGMessages().execute()

                if (response != null && response.isSuccessful) {
                    // If the body data is null, the cache becomes null, so the next
                    // getListMessages call fetches again.
                    setListMessages(response.body()?.data)
                    return@withContext listMessages ?: emptyList()
                }
            } catch (e: Exception) {
                // Any failure falls back to an empty list
            }
            return@withContext listOf()
        }
    }

    fun setListMessages(listMessages: List<TakeAndGoMessages>?) {
        this.listMessages = listMessages
    }
}
