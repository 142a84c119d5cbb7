/*
 * Lists past orders page by page. The view model supplies a history LiveData and a loading flag,
 * and loadNextPage runs once at start and again whenever the endless scroll listener reaches the
 * end. Each history emission replaces the adapter's items and switches between the list and an
 * empty message. Tapping an order opens ListPlusHistoricalOrderDetailsActivity with that order's
 * id.
 */
package pl.com.ralmetra.centauros.listPlusHistory

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.fragments.EndlessRecyclerOnScrollListener as EndlessScrollListener
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.listPlusHistory.adapter.HistoryAdapter
import pl.com.ralmetra.centauros.listPlusHistory.viewmodel.ListPlusHistoryViewModel

@AndroidEntryPoint
class ListPlusHistoryActivity : RalmetraBaseActivityV6<ListPlusHistoryViewModel>() {


    override val viewModelClass get() = ListPlusHistoryViewModel::class.java

    override val layoutId get() = R.layout.activity_list_plus_history

    /**
     * Lazy, so the adapter is built on first use once the activity exists; the same instance is
     * set on the RecyclerView and receives every history update.
     */
    private val adapterLazy = lazy {
        HistoryAdapter(this, object : HistoryAdapter.OnOrderClickListener {
            override fun onOrderClick(orderId: String) {
                // Passes the id under the key that ListPlusHistoricalOrderDetailsActivity reads
                // back.
                startActivity(
                    Intent(
                        this@ListPlusHistoryActivity,
                        ListPlusHistoricalOrderDetailsActivity::class.java
                    ).apply { putExtra("listPlusOrderId", orderId) }
                )
                h2.a.a.a("ID ZAM" + orderId)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        val adapter by adapterLazy

        val items = adapter.itemCount
    }

    private fun observeProgress() {
        // A null value counts as not loading, so the progress bar is hidden.
        viewModel.progressLiveData.observe(this, Observer { isLoading ->
            if (isLoading == true) {
                findViewById<RalmetraProgressBar>(R.id.load_more_progress_bar).show()
            } else {
                findViewById<RalmetraProgressBar>(R.id.load_more_progress_bar).hide()
            }
        })
    }

    override fun activityCrated() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The first page is requested before getHistory is observed; LiveData hands its latest
        // value to a new observer, so a result set in between is still shown.
        viewModel.loadNextPage()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_history_list_plus).layoutManager = layoutManager
        viewModel.getHistory().observe(this, Observer { items ->
            adapterLazy.value.setItems(items)
            // An empty list, for example when there are no orders at all, shows the empty text and
            // hides the list; any non-empty list reverses that.
            if (items.isEmpty()) {
                findViewById<TextView>(R.id.text_view_history_empty).visibility = View.VISIBLE
                findViewById<ViewGroup>(R.id.recycler_history_list_plus).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.text_view_history_empty).visibility = View.GONE
                findViewById<ViewGroup>(R.id.recycler_history_list_plus).visibility = View.VISIBLE
            }

        })
        findViewById<RecyclerView>(R.id.recycler_history_list_plus).adapter = adapterLazy.value
        observeProgress()

        findViewById<RecyclerView>(R.id.recycler_history_list_plus).addOnScrollListener(object :
            EndlessScrollListener(findViewById<RecyclerView>(R.id.recycler_history_list_plus).layoutManager as LinearLayoutManager) {
            override fun onLoadMore(pageNumber: Int) =
                viewModel.loadNextPage()


        }
        )
    }

    companion object {
        /**
         * Builds the Intent that starts this screen; it carries no extras.
         */
        fun createIntent(context: Context): Intent =
                Intent(context, ListPlusHistoryActivity::class.java)
    }

}
