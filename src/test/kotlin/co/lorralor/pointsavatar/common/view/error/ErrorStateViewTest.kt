/*
 * Renders ErrorStateView inside the app theme with a title, a body and a button text, checks that
 * the first two are displayed, and checks that one click on the button calls its lambda once.
 * Robolectric runs the test on the JVM with a plain Application, so the first rule has to make
 * ComponentActivity known before the compose rule launches it.
 */
package co.lorralor.pointsavatar.common.view.error

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorStateViewTest {

    // The compose rule starts a plain ComponentActivity, which the app's manifest does not declare.
    @get:Rule(order = 0)
    val declareActivity = object : ExternalResource() {
        // Runs before each test; addActivityIfNotPresent leaves an existing entry alone, so it is
        // not added twice.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    /**
     * Order 1 makes this rule start after the declaration, so the activity is known when it
     * launches.
     */
    @get:Rule(order = 1)
    val composeRule = createComposeRule()

    @Test
    fun showsTheErrorAndRetriesOnTheButton() {
        // Counts the lambda's calls; the assertion below expects exactly one from the single
        // click.
        var retries = 0
        composeRule.setContent {
            AvatarWithPointsSystemTheme {
                ErrorStateView(title = "No shops", body = "Try again later", buttonTitle = "Retry") { retries++ }
            }
        }

        composeRule.onNodeWithText("No shops").assertIsDisplayed()
        composeRule.onNodeWithText("Try again later").assertIsDisplayed()
        composeRule.onNodeWithText("Retry").performClick()

        assertEquals(1, retries)
    }
}
