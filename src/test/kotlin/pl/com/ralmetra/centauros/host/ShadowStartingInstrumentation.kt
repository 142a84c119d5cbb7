package pl.com.ralmetra.centauros.host

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.ixlera.sdk.core.Ixlera
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's part that Robolectric leaves out: a phone creates the providers that the manifest registers (the
 * libraries' start-up providers among them: Firebase, Facebook, ML Kit, androidx startup) before it calls the
 * application's onCreate, in their init order; and its VM names itself Android's ("Dalvik"), which libraries read
 * (Retrofit answers enqueued calls on the main thread there). Tests and the start that run the app's own Application use it.
 */
@Implements(Instrumentation::class)
class ShadowStartingInstrumentation : ShadowInstrumentation() {
    @RealObject
    lateinit var realInstrumentation: Instrumentation

    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        // the process a phone starts the app in is named after its package (Robolectric leaves the name out)
        app.applicationInfo.processName = app.packageName
        System.setProperty("java.vm.name", "Dalvik")
        // a JVM that runs test classes one after another (pom.xml's shared-jvm-test) starts the app more than once: a new
        // process holds none of the single instances that the libraries and the in-app messaging SDK built at the last start
        ReflectionHelpers.setStaticField(MlKitContext::class.java, "zzb", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        ReflectionHelpers.setStaticField(Ixlera::class.java, "initialized", false)
        FirebaseApp.clearInstancesForTest()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.sortedByDescending { it.initOrder }.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val type = app.classLoader.loadClass(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
        reflector(InstrumentationDirect::class.java, realInstrumentation).callApplicationOnCreate(app)
    }

    @ForType(Instrumentation::class)
    interface InstrumentationDirect {
        @Direct
        fun callApplicationOnCreate(app: Application)
    }
}
