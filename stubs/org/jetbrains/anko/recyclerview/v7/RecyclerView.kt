// Stand-in for Anko's RecyclerView builder (org.jetbrains.anko.recyclerview.v7; no registry here
// serves it): the one builder the catalogue's cart list calls, over AndroidX's RecyclerView.
package org.jetbrains.anko.recyclerview.v7

import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.ankoView

fun ViewManager.recyclerView(init: RecyclerView.() -> Unit = {}): RecyclerView = ankoView({ RecyclerView(it) }, init)
