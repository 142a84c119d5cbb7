package pl.com.ralmetra.centauros.host

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity

/**
 * The host's part of `Activity.startActivityIfNeeded`: a phone's activity manager starts the screen asked for (unless
 * it is already the one in front); Robolectric's activity manager is a null stand-in that starts and records nothing.
 * Here it starts the screen as `startActivityForResult` does, so that the screen shows among the started ones.
 */
@Implements(Activity::class)
class ShadowStartingActivity : ShadowActivity() {
    @RealObject
    lateinit var activity: Activity

    @Implementation
    protected fun startActivityIfNeeded(intent: Intent, requestCode: Int, options: Bundle?): Boolean {
        activity.startActivityForResult(intent, requestCode, options)
        return true
    }
}
