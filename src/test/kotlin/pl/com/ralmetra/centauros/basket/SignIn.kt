package pl.com.ralmetra.centauros.basket

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import pl.com.ralmetra.centauros.basic.model.JwtToken
import pl.com.ralmetra.centauros.freeDelivery.activity.FreeDeliveryActivity
import pl.com.ralmetra.centauros.host.StandInApi

/** A call to the stand-in on the user's behalf (another device of the user); answers the envelope's data (v5) or value (v4). */
fun StandInApi.call(method: String, path: String, body: Any? = null, token: String? = null): Any? {
    val request = Request.Builder().url("http://localhost:${server.port()}/$path")
        .method(method, body?.let { it.toString().toRequestBody("application/json".toMediaType()) })
    token?.let { request.header("Authorization", "Bearer $it") }
    return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()).let { e -> e.opt("data") ?: e.opt("Value") } }
}

/**
 * Signs the stand-in's user in as the app's login form does (the user's id and AuthDaoV5's token handed to LoginHelper),
 * through a screen of the app that has the singleton LoginHelper injected; gives the token.
 */
fun StandInApi.signIn(email: String = "anna@example.com", password: String = "Haslo123!"): String {
    val jwt = call("POST", "auth/token", JSONObject(mapOf("userName" to email, "password" to password))) as JSONObject
    val screen = Robolectric.buildActivity(FreeDeliveryActivity::class.java).create().get()
    // the form's onLoginSuccess: the user's id, then the token
    screen.loginHelper.userId = (call("GET", "usr/api/user", token = jwt.getString("token")) as JSONObject).getInt("id")
    screen.loginHelper.setTokenV5(JwtToken(jwt.getString("token"), jwt.getLong("expiry")))
    return jwt.getString("token")
}

/** Puts products (id to quantity) in the user's basket on the stand-in. */
fun StandInApi.fillBasket(token: String, vararg items: Pair<Int, Int>) = items.forEach { (id, quantity) ->
    call("POST", "basket/api/Basket/item", JSONObject(mapOf("id" to id, "quantity" to quantity)), token)
}

/** The texts that the screen shows now (its text views, visible ones). */
fun android.app.Activity.shownTexts(): List<String> = textsOf(window.decorView)

/** The texts that a view shows now (its text views, visible ones). */
fun textsOf(view: android.view.View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: android.view.View) {
        if (!v.isShown) return
        if (v is android.widget.TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}
