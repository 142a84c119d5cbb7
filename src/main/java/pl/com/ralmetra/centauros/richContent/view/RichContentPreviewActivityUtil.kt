/*
 * Follows a Context's baseContext chain until it reaches a ComponentActivity, and returns null
 * when a non-wrapper context ends the chain.
 */
package pl.com.ralmetra.centauros.richContent.view

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

fun Context.findActivity(): ComponentActivity? =
    when(this){
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
