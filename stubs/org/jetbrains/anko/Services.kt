// Stand-in for JetBrains Anko (org.jetbrains.anko; no registry here serves it): the service getter and the
// colour-resource setter that the dashboard's view holders call. Kept out of Anko.kt, whose
// `textColorResource` property setter has the same JVM signature as setTextColorResource.
package org.jetbrains.anko

import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))
