package pl.com.ralmetra.centauros.scanner

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import java.net.HttpURLConnection
import java.net.URL
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.JwtToken
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.ralmetraRun.UserIdProvider

/** The app's own LoginHelper (the one its screens are injected with). */
fun appLoginHelper(): LoginHelper = EntryPointAccessors.fromApplication(
    ApplicationProvider.getApplicationContext(), UserIdProvider.ExampleContentProviderEntryPoint::class.java
).loginHelper()

/** A call to the stand-in as the shop's other clients make it; the answer's JSON. */
fun standIn(api: StandInApi, method: String, path: String, body: String? = null, token: String? = null): JsonObject {
    val c = URL("http://localhost:${api.server.port()}/$path").openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Content-Type", "application/json")
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
    val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("list", it) } }
}

/** Signs the stand-in's user in as the login screen does: the token it is given goes to LoginHelper.setTokenV5. */
fun signIn(api: StandInApi, crm: Boolean = true): String {
    val data = standIn(api, "POST", "auth/token", """{"userName":"anna@example.com","password":"Haslo123!"}""").getAsJsonObject("data")
    val token = data.get("token").asString
    appLoginHelper().apply {
        setTokenV5(JwtToken(token, data.get("expiry")?.asLong ?: (System.currentTimeMillis() / 1000 + 3600)))
        userId = 1
        isCrm = crm
    }
    return token
}
