package pl.com.ralmetra.centauros.settings

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.settings.fragments.SettingsPersonalDataFragmentRedesign

/**
 * The account's data screen shows the user's name, e-mail and delivery addresses as the shop holds them; a photo picked
 * from the gallery for her avatar is sent and shown, and her data opened again shows it, until she removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and encoded as on a phone
class SettingsPersonalDataActivityRedesignTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheAccountsData() {
        api.overHttps() // the avatar's photo is on the shop's site
        val token = signIn().authTokenV5
        api.call("POST", "usr/api/user/shipping/address", JSONObject().put("street", "Prosta").put("number", "5")
            .put("postalCode", "00-950").put("city", "Warszawa"), token)
        fun data() = Robolectric.buildActivity(SettingsPersonalDataActivityRedesign::class.java,
            SettingsPersonalDataActivityRedesign.prepareIntent(ApplicationProvider.getApplicationContext(), false)).setup().get()
        val screen = data()
        waitFor { screen.shownTexts().containsAll(listOf("Anna Nowak", "anna@example.com", "Prosta 5, 00-950 Warszawa")) }

        val photo = File.createTempFile("photo", ".png").also { ImageIO.write(BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "png", it) }
        fun avatarWidth(of: Activity) = (of.findViewById<ImageView>(R.id.userAvatar)!!.drawable as? BitmapDrawable)?.bitmap?.width
        fun option(of: SettingsPersonalDataActivityRedesign, text: String) {
            scrollAndTap(of.findViewById(R.id.change_avatar)!!)
            val fragment = of.supportFragmentManager.fragments.first { it is SettingsPersonalDataFragmentRedesign }
            fun menu() = (fragment.childFragmentManager.findFragmentByTag("OptionsMenuBottomDialog") as? DialogFragment)?.view
            waitFor { menu()?.let { text in shownTexts(it) } == true }
            tapText(menu()!!, text)
        }
        option(screen, "Wybierz z galerii")
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        runUntil { avatarWidth(screen) == 120 } // Picasso's dispatcher hands its result over after a delay of the phone's clock
        val again = data()
        runUntil { avatarWidth(again) == 120 }
        option(again, "Usuń zdjęcie")
        waitFor { "Zdjęcie usunięte!" in again.shownTexts() }
        assertTrue((api.call("GET", "usr/api/user/avatar", token = token) as JSONObject).getBoolean("isDefault"))
    }
}
