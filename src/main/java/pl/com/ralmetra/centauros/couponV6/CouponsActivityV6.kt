/*
 * Lists coupons in a RecyclerView driven by the coupons LiveData of CouponsViewModel.
 * activityCrated sets up the toolbar and list and registers the observer before calling
 * loadCoupons. Each view state sets the visibility of three views: loading, couponsList and
 * emptyListLabel. Loaded coupons are sorted active-first before they reach the adapter, and
 * tapping one opens CouponDetailsActivity with the coupon's id.
 */
package pl.com.ralmetra.centauros.couponV6

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_coupons_v6.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.couponV6.viewmodel.CouponsViewModel
import pl.com.ralmetra.centauros.profile.adapters.CouponAdapter

@AndroidEntryPoint
class CouponsActivityV6 : RalmetraBaseActivityV6<CouponsViewModel>() {

    private val adapter = CouponAdapter(object : CouponAdapter.ClickListener {
        override fun onClick(coupon: Coupon) {
            startActivity(CouponDetailsActivity.newActivityIntent(context, coupon.id))
        }
    })


    override val layoutId: Int get() = R.layout.activity_coupons_v6
    override val viewModelClass get() = CouponsViewModel::class.java

    /**
     * Snackbars anchor to the first child of the window's content frame, which is the root of this
     * activity's inflated layout.
     */
    override fun snackBarBaseView(): View  = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

    override fun activityCrated() {
        setupToolbar()
        couponsList.layoutManager = LinearLayoutManager(context)
        couponsList.adapter = adapter
        observeViewModel()
        viewModel.loadCoupons()
    }

    private fun observeViewModel() {
        viewModel.coupons.observe(this, Observer {
            when {
                // The !! throws if null is delivered; Loading and Empty are matched by equality,
                // Loaded by type because it carries the list, and any other state is ignored.
                it!! == CouponsViewModel.ViewState.Loading -> showLoading()
                // Empty hides all three views, including the empty label, whereas a Loaded state
                // with an empty list shows that label.
                it == CouponsViewModel.ViewState.Empty -> hideContent()
                it is CouponsViewModel.ViewState.Loaded -> showCoupons(it.coupons)
            }
        })
    }

    private fun showLoading() {
        loading.visibility = View.VISIBLE
        couponsList.visibility = View.GONE
        emptyListLabel.visibility = View.GONE
    }

    private fun showCoupons(coupons: List<Coupon>) {
        loading.visibility = View.GONE
        couponsList.visibility = if (coupons.isEmpty()) View.GONE else View.VISIBLE
        emptyListLabel.visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
        // sortedWith is stable, so active coupons move ahead of inactive ones and each group keeps
        // its original order.
        val sortedCoupons = coupons.sortedWith(ActiveFirstComparator())
        adapter.setCoupons(sortedCoupons)
    }

    private fun hideContent() {
        loading.visibility = View.GONE
        couponsList.visibility = View.GONE
        emptyListLabel.visibility = View.GONE
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.t(true)
        supportActionBar?.u(true)
        toolbarLayout.title = getString(R.string.coupons_list_title)
    }

    class ActiveFirstComparator<T> : Comparator<T> {

        override fun compare(o1: T, o2: T): Int {
            // Elements must be Coupon; the casts throw ClassCastException otherwise.
            val coupon1 = o1 as Coupon
            val coupon2 = o2 as Coupon

            // Negation gives active coupons false, and compareValues orders false before true:
            // active versus inactive compares false to true and returns a negative value, so the
            // active one sorts first.
            val activeFirst1 = !coupon1.isActive
            val activeFirst2 = !coupon2.isActive

            return compareValues(activeFirst1, activeFirst2)
        }

    }

    companion object Launcher {
        /**
         * The intent carries no extras; the screen gets its data from the view model.
         */
        fun createIntent(context: Context): Intent = Intent(context, CouponsActivityV6::class.java)
    }

}
