package pl.com.ralmetra.centauros.basic.webApi.dao

import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A product's availability asked for one shop: the request names the shop as the shop number. */
class ProductAvailabilityDaoTest {
    private val dao = Retrofit.Builder().baseUrl("http://localhost:1/").addConverterFactory(GsonConverterFactory.create())
        .build().create(ProductAvailabilityDao::class.java)

    @Test
    fun theShopGoesOutAsTheShopNumber() {
        val url = dao.getProductAvailability(101, shopNumber = "7").request().url
        assertEquals("7", url.queryParameter("shopNumber"))
        assertEquals(null, url.queryParameter("api-version"))
    }
}
