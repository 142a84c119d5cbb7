package pl.com.ralmetra.centauros.basic.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.io.File

/**
 * Starts [intent] for a result with the given transition [options], as the fragment variant does.
 */
fun Activity.startActivityForResultWithTransition(
        intent: Intent,
        requestCode: Int,
        options: Bundle?
) {
    startActivityForResult(intent, requestCode, options)
}

/**
 * True when the file is there and holds at least one byte.
 */
fun File.existsAndNotEmpty(): Boolean = exists() && length() > 0
