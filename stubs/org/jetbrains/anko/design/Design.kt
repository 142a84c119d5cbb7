// Stand-in for Anko's Material views (org.jetbrains.anko.design; no registry here serves it): the two
// builders the catalogue's cart form calls, over Material's real TextInputLayout and TextInputEditText.
package org.jetbrains.anko.design

import android.content.Context
import android.view.ViewManager
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.wrapContent

open class _TextInputLayout(ctx: Context) : TextInputLayout(ctx) {
    fun <T : android.view.View> T.lparams(width: Int = wrapContent, height: Int = wrapContent,
                                          init: LinearLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

fun ViewManager.textInputLayout(init: _TextInputLayout.() -> Unit = {}): TextInputLayout =
    ankoView({ _TextInputLayout(it) }, init)

fun ViewManager.textInputEditText(init: TextInputEditText.() -> Unit = {}): TextInputEditText =
    ankoView({ TextInputEditText(it) }, init)
