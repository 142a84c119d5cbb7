package pl.com.ralmetra.centauros.basic

import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every screen, service and receiver that the manifest registers is in the build, and the Hilt component that injects
 * it lists it: `Hilt_X.inject()` casts the component to `X_GeneratedInjector`, which fails for a class that the
 * component's interfaces leave out (activities: ActivityC; services: ServiceC; receivers: SingletonC).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisteredComponentsTest {

    @Test
    fun everyRegisteredComponentIsInTheBuildAndInjectedByItsComponent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val flags = PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS
        val info = app.packageManager.getPackageInfo(app.packageName, flags)
        val failures = mutableListOf<String>()
        fun check(names: List<String>, component: Class<*>) = names.forEach { name ->
            val type = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                failures += "$name: not in the build"
                return@forEach
            }
            if (type.superclass.simpleName.startsWith("Hilt_")) {
                val injector = Class.forName(type.name + "_GeneratedInjector")
                if (!injector.isAssignableFrom(component)) failures += "$name: ${component.simpleName} doesn't inject it"
            }
        }
        check(info.activities.orEmpty().map { it.name }, CentaurosApp_HiltComponents.ActivityC::class.java)
        check(info.services.orEmpty().map { it.name }, CentaurosApp_HiltComponents.ServiceC::class.java)
        check(info.receivers.orEmpty().map { it.name }, CentaurosApp_HiltComponents.SingletonC::class.java)
        assertEquals("", failures.joinToString("\n"))
    }
}
