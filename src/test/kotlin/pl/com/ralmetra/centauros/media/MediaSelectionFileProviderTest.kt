/*
 * Follows a photo capture from CameraHelper to the provider that serves its file. The content
 * provider is created from its manifest registration, and a temporary media file is made through
 * the app's use case and files manager. A launcher that only records its input stands in for the
 * camera app. The output Uri taken from that intent is then queried through the content resolver
 * and must report the file's name and its size.
 */
package pl.com.ralmetra.centauros.media

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.basic.helpers.CameraHelper
import pl.com.ralmetra.centauros.basic.modules.RepositoriesModule

/** A photo taken for the avatar: the address handed to the camera app leads, through the app's file provider, to the app's temporary media file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaSelectionFileProviderTest {

    @Test
    fun theCamerasAddressLeadsToTheTemporaryFile() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // the provider as the manifest registers it (its authority, its granted permissions and its paths)
        val registered = context.packageManager.resolveContentProvider("pl.com.ralmetra.centauros.fileprovider", PackageManager.GET_META_DATA)!!
        // Creating the provider from its registered info gives it the manifest's authority and
        // paths, so the resolver can route the Uri to it.
        Robolectric.buildContentProvider(MediaSelectionFileProvider::class.java).create(registered)
        val camera = CameraHelper(context, CreateTemporaryMediaFileUseCase(LocalTemporaryFilesManager(RepositoriesModule.temporaryMediaFilesDir(context))))
        // runBlocking runs the coroutine call to completion, and the !! fails the test if no file
        // was made.
        val photo = runBlocking { camera.createTempFile() }!!
        var sent: Intent? = null
        // No camera runs; launch only keeps the intent that capturePhoto built.
        camera.capturePhoto(object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) { sent = input }
            override fun unregister() {}
            // The contract is never read by this test, so it throws instead of returning one.
            override val contract: ActivityResultContract<Intent, *> get() = throw UnsupportedOperationException()
        }, photo)

        val output = sent!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The 3 bytes are written after the capture and before the query, so the size reported
        // reflects the file at query time.
        photo.writeBytes(byteArrayOf(1, 2, 3))
        // With a null projection, the query is expected to return the name and size columns
        // checked below.
        context.contentResolver.query(output, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(photo.name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            // The 3 here matches the 3 bytes written above.
            assertEquals(3L, it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }
}
