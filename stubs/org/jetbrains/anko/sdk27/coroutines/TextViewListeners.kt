// Stand-in for JetBrains Anko's coroutine listeners (org.jetbrains.anko.sdk27.coroutines; no registry
// here serves Anko): TextView.onEditorAction, which the product screen's quantity field calls. The
// handler runs on the main thread for each editor action; the action is reported as not consumed.
package org.jetbrains.anko.sdk27.coroutines

import android.view.KeyEvent
import android.widget.TextView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun TextView.onEditorAction(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: TextView?, actionId: Int, event: KeyEvent?) -> Unit
) {
    setOnEditorActionListener { v, actionId, event ->
        GlobalScope.launch(context, CoroutineStart.UNDISPATCHED) { handler(v, actionId, event) }
        returnValue
    }
}
