// Stand-in for Groupie (com.xwray:groupie), which no registry serves: the members the app calls.
package com.xwray.groupie

import android.view.View

fun interface OnItemClickListener {
    fun onItemClick(item: Item<*>, view: View)
}
