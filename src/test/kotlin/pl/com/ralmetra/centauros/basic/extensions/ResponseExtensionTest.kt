/*
 * Checks parseException on Retrofit responses. An error body gives a generic error with id -1
 * first, followed by the server's own errors, whether sent as one object or as an "errors" list. A
 * successful response gives an empty list.
 */
package pl.com.ralmetra.centauros.basic.extensions

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.com.ralmetra.centauros.basic.model.ServerError
import retrofit2.Response

class ResponseExtensionTest {

    @Test
    fun aFailedCallGivesTheGenericErrorFollowedByTheServersOwn() {
        val single = Response.error<Any>(400, """{"id":7,"message":"Kod wygasł"}""".toResponseBody())
        assertEquals(listOf(ServerError(-1, "Spróbuj ponownie później"), ServerError(7, "Kod wygasł")),
            single.parseException())

        val list = Response.error<Any>(409, """{"errors":[{"id":5,"message":"Zły kod"}]}""".toResponseBody())
        assertTrue(list.parseException().contains(ServerError(5, "Zły kod")))

        assertTrue(Response.success(Any()).parseException().isEmpty())
    }
}
