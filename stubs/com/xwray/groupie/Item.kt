// Stand-in for Groupie (com.xwray:groupie), which no registry serves: the members the app calls.
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes

/** One row: its layout, its holder and how it binds. */
abstract class Item<VH : GroupieViewHolder> : Group {

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    override val itemCount: Int
        get() = 1

    override fun getItem(position: Int): Item<*> = this
}
