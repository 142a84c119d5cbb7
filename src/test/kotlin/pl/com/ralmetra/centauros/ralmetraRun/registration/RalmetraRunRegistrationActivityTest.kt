package pl.com.ralmetra.centauros.ralmetraRun.registration

import android.app.Activity
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.ralmetraRun.registration.fragments.RalmetraRunSummaryFragment
import pl.com.ralmetra.centauros.ralmetraRun.results.RalmetraRunMyRunsActivity
import pl.com.ralmetra.centauros.ralmetraRun.selectShop.SelectShopActivity
import pl.com.ralmetra.centauros.ralmetraRun.selectShop.SelectShopMapFragment
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.welrilin.p24lib.transfer.TransferActivity

/**
 * Signing up for the run: the user's data, the form, a shop picked on the shop screen's map (its sheet's button returns it) and the entry fee;
 * the stand-in then holds the user among the participants, with the chosen shop, the fee's payment starts (P24's
 * transfer page, which takes no money), and the summary shows her start number and the fee she chose. A runner who has
 * paid, sent with an action (a link's "training"), sees the summary open her runs once, and not again when the phone turns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the texts laid out in lines as a phone's fonts lay them out
class RalmetraRunRegistrationActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun userSignsUpForTheRun() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val token = signIn().authTokenV5
        val screen = Robolectric.buildActivity(RalmetraRunRegistrationActivity::class.java,
            RalmetraRunRegistrationActivity.prepareIntent(app, null)).setup().get()
        fun step(): View { runUntil { screen.currentFragment.view != null }; return screen.currentFragment.requireView() }
        fun next() = step().findViewById<View>(R.id.nextButton)!!.also { scrollOnScreen(it); assertTrue(it.isOnScreen()) }.performClick()
        runUntil { "Krok 1 z 4" in screen.shownTexts() }
        assertTrue(screen.shownTexts().containsAll(listOf("anna@example.com", "12.05.1988"))) // her e-mail and birth date
        next()
        runUntil { "Krok 2 z 4" in screen.shownTexts() }
        // the step's two boxes (anonymous, a wheelchair) read words of their own, each on screen as she scrolls to it, and no "Check box" beside them
        val boxes = listOf(R.id.annonymousCheckBox, R.id.handicapCheckBox)
            .map { step().findViewById<RalmetraCheckBox>(it)!!.binding.description.also { scrollOnScreen(it); assertTrue(it.isOnScreen()) }.text.toString() }
        assertTrue("$boxes ${screen.shownTexts()}", boxes.distinct().size == 2 && screen.shownTexts().containsAll(boxes) && "Check box" !in screen.shownTexts())
        next()
        runUntil { "Krok 3 z 4" in screen.shownTexts() }
        step().findViewById<View>(R.id.selectShopButton)!!.also { scrollOnScreen(it); assertTrue(it.isOnScreen()) }.performClick()
        val chooser = shadowOf(screen).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SelectShopActivity::class.java, chooser.intent).setup().get()
        runUntil { select.viewModel.points.value?.isNotEmpty() == true }
        // Google's map gets ready, as Play services' map does on a phone (here it answers each call plainly, as in ShopsScreenTest)
        fun answers(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> when (m.returnType) {
            CameraPosition::class.java -> CameraPosition(LatLng(52.23, 21.01), 14f, 0f, 0f)
            IObjectWrapper::class.java -> ObjectWrapper.wrap(Point())
            java.lang.Boolean.TYPE -> false
            java.lang.Float.TYPE -> 0f
            Integer.TYPE -> 0
            else -> if (m.returnType.isInterface) answers(m.returnType) else null
        } }
        for (factory in listOf(CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java))
            factory.methods.first { it.name == "zza" && it.parameterTypes.single().isInterface }.let { it.invoke(null, answers(it.parameterTypes[0])) }
        val map = select.supportFragmentManager.findFragmentByTag(SelectShopActivity.TAG_MAP) as SelectShopMapFragment
        map.onMapReady(GoogleMap(answers(IGoogleMapDelegate::class.java) as IGoogleMapDelegate))
        // the shop's marker tapped (its listener selects the shop) opens the shop's sheet over the map; its button returns the shop
        select.viewModel.setSelectedShop(select.viewModel.points.value!!.first { it.shopNumber == 2002 })
        runUntil { map.childFragmentManager.findFragmentByTag("DIALOG")?.view?.isShown == true }
        val choose = map.childFragmentManager.findFragmentByTag("DIALOG")!!.requireView().findViewById<View>(R.id.select_shop_red)!!
        assertTrue(choose.isOnScreen())
        choose.performClick()
        runUntil { select.isFinishing }
        shadowOf(screen).receiveResult(chooser.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        runUntil { screen.currentFragment.requireView().findViewById<View>(R.id.nextButton)!!.isEnabled }
        next()
        runUntil { "Krok 4 z 4" in screen.shownTexts() }
        step().findViewById<RalmetraInput>(R.id.priceInput)!!.getEditText().setText("45")
        runUntil { step().findViewById<ViewGroup>(R.id.agreementsContainer)!!.childCount > 0 }
        val agreements = step().findViewById<ViewGroup>(R.id.agreementsContainer)!!
        // each agreement reads whole on screen (all its lines, broken between words, not a few letters a line) and she ticks it
        (0 until agreements.childCount).map { (agreements.getChildAt(it) as RalmetraCheckBox).binding }.forEach { box ->
            val words = box.description.also { scrollOnScreen(it); assertTrue(it.isOnScreen()) }
            val text = words.text.toString()
            assertTrue("$text: ${words.lineCount} lines in ${words.width}x${words.height} px", words.layout.height <= words.height &&
                (0 until words.lineCount - 1).map { words.layout.getLineEnd(it) }.none { text[it - 1].isLetter() && text[it].isLetter() })
            scrollAndTap(box.checkBox)
        }
        next()
        // the fee's payment starts: P24's transfer page of the payment session the shop opened for her
        val transfer = started(screen, TransferActivity::class.java)
        assertTrue(transfer.getStringExtra("url")!!.startsWith("http://api.shop.example/transfer/"))
        val p24 = Robolectric.buildActivity(TransferActivity::class.java, transfer).setup().get()
        shadowOf(screen).receiveResult(transfer, shadowOf(p24).resultCode, shadowOf(p24).resultIntent) // unpaid (P24's stand-in takes no money)
        runUntil { screen.viewModel.viewState.value is RalmetraRunRegistrationViewModel.ViewState.ShowRegistrationSummary }
        val participant = (api.call("GET", "game/api/RalmetraRunMobile/participant/info", null, token) as JSONObject).getJSONObject("participantData")
        assertEquals(2002, participant.getJSONObject("preferences").getInt("shopNumber"))
        runUntil { participant.getInt("raceNumber").toString() in screen.shownTexts() }
        assertTrue(screen.shownTexts().toString(), "45,00 zł" in screen.shownTexts())
    }

    @Test
    fun summaryOpensTheActionOnce() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        signIn("kasia@example.com", "Kasia123!")
        val screen = Robolectric.buildActivity(RalmetraRunRegistrationActivity::class.java,
            RalmetraRunRegistrationActivity.prepareIntent(app, RalmetraRunRegistrationActivity.ACTION_TYPE_TRAINING)).setup()
        assertEquals(RalmetraRunMyRunsActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)
        screen.recreate() // the phone turned
        runUntil { screen.get().currentFragment is RalmetraRunSummaryFragment }
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(opened.toString(), RalmetraRunMyRunsActivity::class.java.name in opened)
    }
}
