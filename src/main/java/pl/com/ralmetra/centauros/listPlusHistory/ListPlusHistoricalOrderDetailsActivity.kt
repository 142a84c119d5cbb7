/*
 * Shows one historical order's details. It reads the order id from the launching Intent, hands it
 * to the view model and places ListPlusDetailsFragment in the layout. A toolbar button asks the
 * view model to add all of the order's products.
 */
package pl.com.ralmetra.centauros.listPlusHistory

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.listPlusHistory.fragments.ListPlusDetailsFragment
import pl.com.ralmetra.centauros.listPlusHistory.viewmodel.ListPlusHistoricalOrderDetailsViewModel

@AndroidEntryPoint
class ListPlusHistoricalOrderDetailsActivity :
    RalmetraBaseActivityV6<ListPlusHistoricalOrderDetailsViewModel>() {


    override val viewModelClass get() = ListPlusHistoricalOrderDetailsViewModel::class.java

    override val layoutId get() = R.layout.activity_list_plus_order

    override fun snackBarBaseView(): View {
        return findViewById<CoordinatorLayout>(R.id.mainLayout)
    }

    override fun activityCrated() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // The key must match the extra set by ListPlusHistoryActivity; when the extra is missing
        // this yields null, which is passed on unchanged.
        val orderId = intent.extras?.getString("listPlusOrderId")
        viewModel.setOrderId(orderId)
        changeFragment(ListPlusDetailsFragment(), false, "")
        findViewById<MaterialButton>(R.id.list_plus_history_add_all).setOnClickListener {
            // The no-op observer keeps the returned LiveData active while the activity is started
            // and throws its results away; each click adds another observer.
            viewModel.addAllProducts(context).observe(this, EmptyProductOperationObserver)
        }

    }
}
