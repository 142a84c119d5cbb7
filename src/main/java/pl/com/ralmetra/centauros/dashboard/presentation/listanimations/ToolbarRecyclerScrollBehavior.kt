/*
 * Hooks a RecyclerView up to a SearchScrollListener. Attaching adds a spacing decoration and a
 * scroll listener that reports every scroll offset change and every scroll state change through
 * the same onScroll call.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.listanimations

import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import pl.com.ralmetra.centauros.dashboard.presentation.views.SearchScrollListener

class ToolbarRecyclerScrollBehavior {

    private var capsulesScrollListener: SearchScrollListener? = null
    private var recycler: WeakReference<RecyclerView>? = null

    /**
     * Each call adds another decoration and another listener to the given view. All listeners read
     * the capsulesScrollListener field, so a later attach redirects the earlier listeners too.
     */
    fun attachToRecycler(recyclerView: RecyclerView, capsulesScrollListener: SearchScrollListener) {
        this.capsulesScrollListener = capsulesScrollListener
        val decorator = VerticalSpaceBetweenItemDecoration()
        recyclerView.addItemDecoration(decorator)
        this.recycler = WeakReference(recyclerView)
        recyclerView.addOnScrollListener(buildListener(decorator))
    }

    private fun buildListener(decorator: VerticalSpaceBetweenItemDecoration) =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                capsulesScrollListener?.onScroll(recyclerView)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                capsulesScrollListener?.onScroll(recyclerView)
            }
        }
}
