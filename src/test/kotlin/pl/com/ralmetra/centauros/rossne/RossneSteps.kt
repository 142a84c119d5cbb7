package pl.com.ralmetra.centauros.rossne

import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.robolectric.Robolectric
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.rossne2.RossneSettingsActivity

/** A child born before: Zosia, a girl (the programme's kid status "2"). */
const val BORN_CHILD = """{"firstName": "Zosia", "sex": "1", "birthDate": "2025-06-01T00:00:00", "status": "2"}"""

/** The signed-in user joins the baby programme with [kid] (on another device), then opens the programme's settings. */
fun StandInApi.programmeSettings(login: LoginHelper, kid: String = BORN_CHILD): RossneSettingsActivity {
    call("POST", "users/${login.userId}/registerLoyalties",
        JSONObject("""{"rossne": {"kids": [$kid], "userAgreements": [{"required": true, "checked": true}]}}"""), login.authTokenV5)
    return Robolectric.buildActivity(RossneSettingsActivity::class.java,
        RossneSettingsActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
}
