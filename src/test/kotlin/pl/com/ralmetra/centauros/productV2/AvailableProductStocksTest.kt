package pl.com.ralmetra.centauros.productV2

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.com.ralmetra.centauros.productV2.model.AvailableProductStock
import pl.com.ralmetra.centauros.productV2.model.AvailableProductStocks
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The shops' stocks of a product, as a serializable extra carries them: written and read back whole. */
class AvailableProductStocksTest {
    @Test
    fun stocksGoThroughSerialization() {
        val stocks = AvailableProductStocks(listOf(AvailableProductStock(5, 101, 3, null, null)), listOf(5))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(stocks) } }.toByteArray()
        assertEquals(stocks, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }
}
