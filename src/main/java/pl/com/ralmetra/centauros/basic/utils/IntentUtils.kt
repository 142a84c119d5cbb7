/*
 * Builds and launches intents that open an email app, and reads Serializable extras in a way that
 * works on old and new Android versions.
 */
package pl.com.ralmetra.centauros.basic.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import java.io.Serializable
import pl.com.ralmetra.centauros.R

fun createEmailClientAppIntent(resources: Resources): Intent {
    val email = Intent(Intent.ACTION_MAIN)

    email.addCategory(Intent.CATEGORY_APP_EMAIL)
    email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    Intent.createChooser(email, resources.getString(R.string.registration_chose_email_client))

    return email
}

/**
 * Resolves the plain app-email intent, so the result is true when some installed app handles that
 * category.
 */
fun isEmailIntentAvailable(
    resources: Resources,
    packageManager: PackageManager
) = createEmailClientAppIntent(resources).resolveActivity(packageManager) != null

/**
 * Does nothing on a null receiver. The caller decides how to start the chooser intent it is given.
 */
fun Context?.openEmailClientApp(open: (Intent) -> Unit) {
    this?.apply {
        val email = createEmailClientAppIntent(resources)
        open(
            Intent.createChooser(email, resources.getString(R.string.registration_chose_email_client))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Intent.serializable(key: String): T? = extras?.let {
    when {
        // From API 33 the typed lookup is used. Older versions use the untyped call with a safe
        // cast, which gives null on a type mismatch. Missing extras also give null.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(
            key,
            T::class.java
        )

        else -> it.getSerializable(key) as? T
    }
}
