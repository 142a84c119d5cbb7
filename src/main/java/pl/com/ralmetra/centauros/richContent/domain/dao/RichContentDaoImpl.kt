/*
 * Turns each rich content call on ProductDaoV5 into a cold flow, so the request runs only when the
 * flow is collected and runs again on every collection. A successful response emits its body once.
 * Otherwise the flow fails with an exception that the collector has to handle.
 */
package pl.com.ralmetra.centauros.richContent.domain.dao

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.richContent.data.model.RichContentResponse

class RichContentDaoImpl(
    private val productDaoV5: ProductDaoV5
): RichContentDao {

    override fun getRichContentPreview(token: String): Flow<RichContentResponse> =
        flow {
            productDaoV5.getRichContentPreview(token).run {
                if (isSuccessful) {
                    // A successful response with a null body is treated as an error rather than
                    // emitting null, because the flow's element type is non-nullable.
                    emit(body() ?: throw IllegalStateException("Received successful response, but body was empty."))
                } else {
                    throw IOException("HTTP Error: ${code()} ${message()}")
                }
            }
        }

    override fun getRichContentProduct(id: Int): Flow<RichContentResponse> =
        flow {
            productDaoV5.getRichContentProduct(id).run {
                if (isSuccessful) {
                    emit(body() ?: throw IllegalStateException("Received successful response, but body was empty."))
                } else {
                    // Same handling as the preview call: a failed response becomes an IOException
                    // that carries the status code and message.
                    throw IOException("HTTP Error: ${code()} ${message()}")
                }
            }
        }
}
