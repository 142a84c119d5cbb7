/*
 * Gives TakeAndGoMessagesHelper a TakeAndGoDao built as a dynamic proxy. The proxy allows only
 * getTGMessages, counts each call to it, and returns a Call that answers 200 with a null body. The
 * test takes the helper's result once and expects an empty list. It then keeps the main looper
 * idle for about half a second, so that any further request posted there would run, and expects
 * the count to still be 1.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import android.os.Looper
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The scan-and-go messages when the server answers without a body: the helper asks once, and doesn't go on asking.
 */
@RunWith(RobolectricTestRunner::class)
class TakeAndGoMessagesHelperTest {
    @Test
    fun anAnswerWithoutMessagesIsAskedForOnce() {
        val asked = AtomicInteger()
        val dao = Proxy.newProxyInstance(TakeAndGoDao::class.java.classLoader, arrayOf(TakeAndGoDao::class.java)) { _, method, _ ->
            check(method.name == "getTGMessages") { method.name }
            asked.incrementAndGet()
            NoBody()
        } as TakeAndGoDao
        val helper = TakeAndGoMessagesHelper(dao)

        assertEquals(emptyList<TakeAndGoMessages>(), runBlocking { helper.getTGMessages() })
        // 25 rounds of idling, each with a 20 ms sleep, give about 500 ms for delayed work to run
        // before the count is read.
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, asked.get())
    }

    /** A successful answer (200) with no body. */
    private class NoBody : Call<BaseServerResponseV5<List<TakeAndGoMessages>>> {
        override fun execute(): Response<BaseServerResponseV5<List<TakeAndGoMessages>>> = Response.success(null)
        /**
         * enqueue throws, so this Call only supports synchronous execute.
         */
        override fun enqueue(callback: Callback<BaseServerResponseV5<List<TakeAndGoMessages>>>) = throw UnsupportedOperationException()
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        /**
         * clone returns a fresh NoBody, so a cloned call answers the same way: 200 with no body.
         */
        override fun clone(): Call<BaseServerResponseV5<List<TakeAndGoMessages>>> = NoBody()
        override fun request(): Request = Request.Builder().url("http://api.shop.example/scanandgo/api/messages").build()
        override fun timeout(): Timeout = Timeout.NONE
    }
}
