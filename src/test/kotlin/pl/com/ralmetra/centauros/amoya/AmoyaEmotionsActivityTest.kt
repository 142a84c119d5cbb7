package pl.com.ralmetra.centauros.amoya

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.bubble.rendering.BubblePicker
import pl.com.ralmetra.centauros.amoya.bubble.rendering.Item
import pl.com.ralmetra.centauros.amoya.model.Design
import pl.com.ralmetra.centauros.amoya.model.Emotion
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * The mood journal from Amoya's home: the emotion picker gets the stand-in's emotions and refuses to go on without a
 * pick (saying so), and sadness > loneliness leads, by its Next on screen, to its third level; the note screen it opens for a picked emotion saves the emotion alone when skipped, and the summary names it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AmoyaEmotionsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun pickedEmotionIsKeptAndSummarised() {
        val token = signIn().authTokenV5!!
        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java).setup().get()
        runUntil { "Dzień 3" in home.shownTexts() }
        val openMood = home.findViewById<View>(R.id.openMood)!!
        scrollAndTap(openMood)
        val pickerIntent = nextStartedScreen(clock = true)
        val emotions = pickerIntent.getParcelableArrayListExtra<Emotion>("emotions")!!
        assertEquals(listOf("Radość", "Smutek"), emotions.map { it.name })

        val picker = Robolectric.buildActivity(AmoyaEmotionsActivity::class.java, pickerIntent).setup().get()
        val next = picker.findViewById<View>(R.id.nextButton)!!
        assertTrue(next.isOnScreen())
        next.performClick()
        assertTrue(ArrayList<View>().also { ShadowToast.getLatestToast().view!!.findViewsWithText(it, "Wybierz emocję", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        assertTrue(generateSequence { shadowOf(picker).nextStartedActivity }.none { it.component?.className == AmoyaNoteCreateActivity::class.java.name })
        // sadness > loneliness: the picker's third level lists what she feels
        tapBubble(picker.findViewById(R.id.bubblePicker)!!, "Smutek")
        assertTrue(next.isOnScreen())
        next.performClick()
        tapBubble(picker.findViewById(R.id.bubblePicker)!!, "Samotność")
        assertTrue(next.isOnScreen())
        next.performClick()
        runUntil { "Tęsknota" in picker.shownTexts() }

        // the note screen as the picker opens it for joy > gratitude > relief
        val joy = emotions[0]
        val note = Robolectric.buildActivity(AmoyaNoteCreateActivity::class.java, AmoyaNoteCreateActivity.newIntent(picker, "Dzień 3",
            joy, joy.children[0], joy.children[0].children[0], true)).setup().get()
        note.findViewById<View>(R.id.btnSkip)!!.performClick()
        val finish = Robolectric.buildActivity(AmoyaFinishActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        val kept = (api.call("GET", "amoya/api/mobile/note/all?PageSize=10&Page=1", token = token) as JSONObject).getJSONArray("notes")
        assertEquals("Ulga", kept.getJSONObject(0).getString("emotion"))
        assertTrue("Ulga" in finish.shownTexts())
    }
}

/** A second pick that the shop gives no finer emotions is her last: Next opens the note screen with both picks. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AmoyaEmotionsSecondPickTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aSecondPickWithoutFinerEmotionsOpensTheNote() {
        signIn()
        val design = Design("#4A6FA5", "#9DB4D9", null)
        val sadness = Emotion("Smutek", "Czegoś ci brakuje", design, listOf(Emotion("Samotność", "Brakuje ci bliskich", design)))
        val picker = Robolectric.buildActivity(AmoyaEmotionsActivity::class.java,
            AmoyaEmotionsActivity.newIntent(ApplicationProvider.getApplicationContext(), listOf(sadness), "Dzień 3")).setup().get()
        val next = picker.findViewById<View>(R.id.nextButton)!!
        tapBubble(picker.findViewById(R.id.bubblePicker)!!, "Smutek")
        next.performClick()
        tapBubble(picker.findViewById(R.id.bubblePicker)!!, "Samotność")
        next.performClick()
        val note = nextStartedScreen(clock = true)
        assertEquals(AmoyaNoteCreateActivity::class.java.name, note.component?.className)
        assertEquals(listOf("Smutek", "Samotność"), listOf("firstEmotion", "secondEmotion").map { note.getParcelableExtra<Emotion>(it)?.name })
    }
}

/** Taps the emotion's bubble where it is drawn (the physics engine's place), on its side away from the nearest other bubble. */
@Suppress("UNCHECKED_CAST")
private fun tapBubble(picker: BubblePicker, name: String) {
    val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(picker.width, picker.height, android.graphics.Bitmap.Config.ARGB_8888))
    repeat(100) { picker.draw(frame) } // the frames the phone draws while the bubbles grow in
    fun pixel(converter: String, coordinate: Float) = BubblePicker::class.java.getDeclaredMethod(converter, Float::class.java).apply { isAccessible = true }.invoke(picker, coordinate) as Float
    val bubbles = (BubblePicker::class.java.getDeclaredField("items").apply { isAccessible = true }.get(picker) as List<Item>).map { it.pickerItem.title to it.circleBody }
    val bubble = bubbles.first { it.first == name }.second
    val centre = bubble.physicalBody.position
    val away = bubbles.filter { it.second !== bubble }.map { centre.sub(it.second.physicalBody.position) }.minByOrNull { it.length() }
    val at = if (away == null || away.length() == 0f) centre else centre.add(away.mul(0.9f * bubble.radius / away.length()))
    picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pixel("pixelX", at.x), pixel("pixelY", at.y), 0))
}
