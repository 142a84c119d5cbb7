package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.shoppingOffline.model.ShoppingOfflineOrderDetailsHistoryModel
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Receipts of purchases made in shops (the shopping history's offline entries).
 */
interface OfflineReceiptsHistoryDao {

    @GET("receipts/history/{transactionId}")
    suspend fun getReceiptDetails(
        @Path("transactionId") transactionId: Long
    ): BaseServerResponseV5<ShoppingOfflineOrderDetailsHistoryModel>
}
