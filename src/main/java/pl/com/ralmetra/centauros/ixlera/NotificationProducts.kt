package pl.com.ralmetra.centauros.ixlera

import com.google.gson.Gson
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.content.model.document.Document
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The user's product-availability notification subscriptions (the ones subscribeProductAvailabilityNotificationEvent
 * reports), as Ixlera's document for this client lists them: each product's sku and shop id, rendered by the document
 * as quoted text.
 */
class NotificationProductsDocument(val content: NotificationProducts)

class NotificationProducts(val products: List<NotificationProduct>)

class NotificationProduct(val sku: String, val shopId: String)

private const val NOTIFICATION_PRODUCTS_SLUG = "product-availability-notifications"

/**
 * Loads the subscriptions document; a request error or a document of another shape is thrown to the caller.
 */
suspend fun IxleraHelper.loadNotificationProducts(): NotificationProductsDocument = suspendCoroutine { cont ->
    Content.generateDocument(NOTIFICATION_PRODUCTS_SLUG).execute(
        DataActionListener<Document> { document ->
            try {
                val gson = Gson()
                cont.resume(gson.fromJson(gson.toJson(document), NotificationProductsDocument::class.java))
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        },
        DataActionListener<ApiError> { error ->
            cont.resumeWithException(error.throwable ?: IllegalStateException("notification products document"))
        }
    )
}
