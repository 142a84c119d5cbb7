/*
 * Callback contract that lets a caller react when a RecyclerView scrolls.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import androidx.recyclerview.widget.RecyclerView

interface SearchScrollListener {
    fun onScroll(recyclerView: RecyclerView)
}
