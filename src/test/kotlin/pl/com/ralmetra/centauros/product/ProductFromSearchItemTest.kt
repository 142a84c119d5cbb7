package pl.com.ralmetra.centauros.product

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.com.ralmetra.centauros.search.model.SearchItem

/** A search hit made into a product keeps the hit's own number of opinions. */
class ProductFromSearchItemTest {
    @Test
    fun theProductKeepsTheHitsOpinionCount() {
        val hit = Gson().fromJson("""{"id":101,"name":"Aqualis Krem na noc 50 ml","opinionCount":7}""", SearchItem::class.java)
        val product = hit.parseToProduct()
        assertEquals(101, product.id)
        assertEquals(7, product.opinionCount)
    }
}
