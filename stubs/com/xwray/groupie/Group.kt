// Stand-in for Groupie (com.xwray:groupie), which no registry serves: the members the app calls.
package com.xwray.groupie

/** A run of list rows: one item, or a section of items. */
interface Group {
    val itemCount: Int

    fun getItem(position: Int): Item<*>
}
