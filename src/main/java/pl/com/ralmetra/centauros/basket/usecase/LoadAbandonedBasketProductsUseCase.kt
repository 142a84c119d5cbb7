/*
 * Loads a content document by a fixed slug and turns its id entries into BasketItem objects with
 * integer id and quantity. The SDK's callback request is bridged to a suspend call. The SDK result
 * is serialized back to JSON with Gson and parsed into the private response classes. Any failure
 * in fetching or parsing yields an empty list.
 */
package pl.com.ralmetra.centauros.basket.usecase

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase

import timber.log.Timber

class LoadAbandonedBasketProductsUseCase @Inject constructor(val loadProductsUseCase: LoadProductsUseCase) {

    suspend operator fun invoke(): List<BasketItem> = try {
        val content = getDocumentSuspend("porzucony-koszyk")
        // Each sku is parsed with toInt and each quantity is truncated from Double, so a quantity
        // of 2.7 becomes 2. A non-numeric sku throws NumberFormatException, which is caught below.
        Gson().fromJson(content, BasketRecommendedDocumentResponse::class.java).content.id
            .map { BasketItem(id = it.sku.toInt(), quantity = it.quantity.toInt()) }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Resumes from whichever listener the SDK calls. On success the result becomes a JSON string,
     * so the caller can parse it with its own classes.
     */
    private suspend fun getDocumentSuspend(slugName: String) = suspendCoroutine { cont ->
        Timber.d(slugName)
        Content.getDocument(slugName)
            .execute(DataActionListener {
                cont.resume(Gson().toJson(it))
            }, DataActionListener {
                cont.resumeWithException((it as ApiError).throwable)
            })

    }


    private data class BasketRecommendedDocumentResponse(
        @SerializedName("content")
        val content: Content,
        @SerializedName("schema")
        val schema: String,
        @SerializedName("slug")
        val slug: String,
        @SerializedName("uuid")
        val uuid: String
    ) {
        data class Content(
            @SerializedName("id")
            val id: List<Id>
        ) {
            data class Id(
                @SerializedName("quantity")
                val quantity: Double,
                @SerializedName("sku")
                val sku: String
            )
        }
    }
}
