package de.syritia.blaetterkatalog.android.codebase.app.views

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import de.syritia.blaetterkatalog.android.codebase.app.MainThreadBus
import de.syritia.blaetterkatalog.android.codebase.app.events.BootstrapFinishedEvent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash screen's host, injecting the fragment as the shelf's injector does: its bus and the screen it leads to. */
class SplashHost : FragmentActivity(), HasAndroidInjector {
    val bus = MainThreadBus()

    override fun androidInjector() = AndroidInjector<Any> { fragment ->
        (fragment as BootstrapActivityFragment).bus = bus
        fragment.returnActivity = Activity::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, BootstrapActivityFragment()).commitNow()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BootstrapActivityFragmentTest {

    /** The user leaves during the splash screen and the bootstrap finishes meanwhile: the splash screen still leads on. */
    @Test
    fun bootstrapFinishedWhileTheUserIsAwayStillLeadsOn() {
        val splash = Robolectric.buildActivity(SplashHost::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the splash screen's minimum time
        splash.pause().stop()
        splash.get().bus.post(BootstrapFinishedEvent()) // as the bootstrap service posts it when done
        splash.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity::class.java.name, shadowOf(splash.get()).nextStartedActivity?.component?.className)
    }
}
