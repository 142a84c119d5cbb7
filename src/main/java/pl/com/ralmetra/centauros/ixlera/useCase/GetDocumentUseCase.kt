/*
 * Fetches a content document by slug and fills in the products shown by its slider modules.
 * getDocumentSuspend turns the SDK's callback-based execute call into a suspend call and returns
 * the result as JSON. getDocument parses that JSON into a Document, then asks LoadProductsUseCase
 * for the recommended products of each slider module.
 */
package pl.com.ralmetra.centauros.ixlera.useCase

import com.google.gson.Gson
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import pl.com.ralmetra.centauros.content.enums.ContentModuleTypeId
import pl.com.ralmetra.centauros.ixlera.model.Document
import timber.log.Timber

class GetDocumentUseCase @Inject constructor(
    private val loadProductsUseCase: LoadProductsUseCase
) {

    /**
     * Suspends while the document is fetched and while products load for each slider in turn, so
     * an error from either step is thrown to the caller.
     */
    suspend fun getDocument(slugName: String): Document {
        val documentJson = getDocumentSuspend(slugName)
        Timber.i("documentJson $documentJson")
        // The SDK hands back an untyped object, so it is written to JSON and read back to get a
        // typed Document.
        val document = Gson().fromJson(documentJson, Document::class.java)
        val sliders = document.content.data.modules.filter {
            it.typeId == ContentModuleTypeId.SLIDER.id
        }
        sliders.forEach {
            // Item IDs are parsed with toInt, so "42" becomes 42 and a non-numeric ID throws
            // NumberFormatException out of getDocument.
            val itemId = it.data.products.recommended.data.map { data -> data.itemId.toInt() }
            // The loaded products are stored on the module itself, so the returned Document
            // carries them.
            it.data.sliderProducts = loadProductsUseCase(itemId)
        }
        return document!!
    }

    private suspend fun getDocumentSuspend(slugName: String): String {
        return suspendCoroutine { continuation ->
            Timber.d(slugName)
            val content = Content.getDocument(slugName)

            // The first listener resumes with the data on success; the second resumes with the
            // error's throwable, so the caller sees an exception.
            content.execute(
                object : DataActionListener<Any?> {
                    override fun onDataAction(data: Any?) {
                        val documentJson = Gson().toJson(data)
                        continuation.resume(documentJson)
                    }
                },
                object : DataActionListener<ApiError?> {
                    override fun onDataAction(data: ApiError?) {
                        val error = data as ApiError
                        continuation.resumeWithException(error.throwable)
                    }
                }
            )
        }
    }
}
