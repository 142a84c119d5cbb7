package pl.com.ralmetra.centauros.stub.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.model.ServerErrorList
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao
import pl.com.ralmetra.centauros.login.model.LoginData
import pl.com.ralmetra.centauros.shoppingMissions.model.ShoppingMissionAnswerBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's AuthDaoV5 and BasketDao, built as ClientModuleNew builds them, against the stand-in on a free port. */
class ShopApiStandInTest {
    private lateinit var server: ApiServer
    private var token: String? = null

    @Before
    fun start() {
        server = ApiServer(0).start()
    }

    @After
    fun stop() = server.stop()

    private fun retrofit(): Retrofit {
        val gsonV5 = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create()
        // the Authorization header as HeaderInterceptor sends it for a signed-in user
        val client = OkHttpClient.Builder().addNetworkInterceptor { chain ->
            val builder = chain.request().newBuilder().addHeader("Accept", "application/json")
            token?.let { builder.addHeader("Authorization", "Bearer $it") }
            chain.proceed(builder.build())
        }.build()
        return Retrofit.Builder()
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl("http://localhost:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create(gsonV5))
            .client(client).build()
    }

    @Test
    fun loginGivesTheTokenThatTheBasketNeeds() = runBlocking {
        val retrofit = retrofit()
        val basketDao = retrofit.create(BasketDao::class.java)
        assertEquals(401, basketDao.getBasket().execute().code())

        val response = retrofit.create(AuthDaoV5::class.java).getToken(LoginData("anna@example.com", "Haslo123!"))
        token = response.body()!!.data!!.token
        assertEquals(200, basketDao.getBasket().execute().code())
    }

    @Test
    fun basketKeepsWhatIsAddedAndRemovedAndPricesIt() = runBlocking {
        val retrofit = retrofit()
        token = retrofit.create(AuthDaoV5::class.java).getToken(LoginData("anna@example.com", "Haslo123!")).body()!!.data!!.token
        val basketDao = retrofit.create(BasketDao::class.java)

        basketDao.addProduct(BasketItem(id = 101, quantity = 2)).execute()
        basketDao.addProduct(BasketItem(id = 201, quantity = 1)).execute()
        basketDao.deleteProduct(BasketItem(id = 101, quantity = 1)).execute()

        val basket = basketDao.getBasket().execute().body()!!.data!!
        assertEquals(listOf(101 to 1, 201 to 1), basket.items.map { it.id to it.quantity })
        assertEquals(1999 + 949, basket.total)
    }

    @Test
    fun wrongPasswordGetsTheErrorTheAppReads() = runBlocking {
        val response = retrofit().create(AuthDaoV5::class.java).getToken(LoginData("anna@example.com", "zle"))
        assertEquals(400, response.code())
        val errors = GsonBuilder().create().fromJson(response.errorBody()!!.string(), ServerErrorList::class.java).errors
        assertTrue(errors.first().message!!.isNotEmpty())
    }

    @Test
    fun missionTakesItsAnswerOnlyAfterConsentAndOnce() = runBlocking {
        val retrofit = retrofit()
        token = retrofit.create(AuthDaoV5::class.java).getToken(LoginData("anna@example.com", "Haslo123!")).body()!!.data!!.token
        val missionsDao = retrofit.create(ShoppingMissionsDao::class.java)
        val missionId = missionsDao.getCartSummaryDetailsAsync().body()!!.userShoppingMissions.single { it.shoppingMissionId == "misja-1" }.shoppingMissionId!!

        assertEquals(400, missionsDao.sendResponse(missionId, ShoppingMissionAnswerBody("Bo są blisko")).code())
        missionsDao.sendAgreement(missionId)
        assertEquals(200, missionsDao.sendResponse(missionId, ShoppingMissionAnswerBody("Bo są blisko")).code())
        assertEquals(400, missionsDao.sendResponse(missionId, ShoppingMissionAnswerBody("Jeszcze raz")).code())
        assertEquals("InProgress", missionsDao.getCartSummaryDetailsAsync().body()!!.userShoppingMissions.single { it.shoppingMissionId == missionId }.userStateShoppingMission)
    }
}
