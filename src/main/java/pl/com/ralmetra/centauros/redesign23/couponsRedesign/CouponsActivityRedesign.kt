/*
 * Shows the user's coupons in two tabs, active and inactive, but only after passing a login check
 * and then a CRM account check. Each check uses a bottom dialog: cancelling or closing it ends the
 * screen, and success runs the checks again. Once both pass, the view model is asked to load
 * coupons. Its view state then decides what is visible: a loading indicator, an empty state, the
 * tab pager, or a jump to a voucher or details screen, after which this activity finishes. The
 * lazily inflated binding is set as content before the base class's onCreate runs.
 */
package pl.com.ralmetra.centauros.redesign23.couponsRedesign

import adapter.CouponsPagerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pl.com.ralmetra.centauros.databinding.ActivityCouponsRedesignBinding
import pl.com.ralmetra.centauros.basic.utils.Logger as AppLogger
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.coupon.voucher.VoucherInitActivity
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.redesign23.couponsRedesign.fragments.CouponsFragmentRedesign
import pl.com.ralmetra.centauros.coupon.viewModel.CouponsViewModel

class CouponsActivityRedesign : Hilt_CouponsActivityRedesign<CouponsViewModel>() {

    override val viewModelClass: Class<CouponsViewModel>
        get() = CouponsViewModel::class.java

    /**
     * No layout resource id; the content view comes from the binding in onCreate.
     */
    override val layoutId: Int
        get() = 0

    override val analyticsName: String
        get() = "Lista Kuponów"

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * access reaches the views that are on screen.
     */
    val binding: ActivityCouponsRedesignBinding by lazy {
        ActivityCouponsRedesignBinding.inflate(layoutInflater)
    }

    override fun activityCrated() {
        setupToolbar()
        showLoginOrCrmDialog()
        observeViewModel()
    }

    /**
     * The order matters: login is checked before CRM. Each success callback calls this method
     * again, so after logging in the CRM check runs next, and coupons load only when both checks
     * pass.
     */
    private fun showLoginOrCrmDialog() {
        if (!loginHelper.isLoggedIn()) {
            val dialog =
                LoginRequiredBottomDialog().apply {
                    // Dismissing without logging in ends the screen; the safe call makes this a
                    // no-op if activity is null.
                    setOnCancelAction { this@CouponsActivityRedesign.activity?.finish() }
                    setOnCloseAction { this@CouponsActivityRedesign.activity?.finish() }
                    // Re-run the check once the user has logged in
                    setOnSuccessAction { showLoginOrCrmDialog() }
                }
            dialog.show(
                supportFragmentManager,
                "LoginRequiredBottomDialog"
            )
        } else if (!loginHelper.hasCrmAccount()) {
            val dialog =
                CrmRequiredBottomDialog().apply {
                    setOnCancelAction { this@CouponsActivityRedesign.activity?.finish() }
                    setOnCloseAction { this@CouponsActivityRedesign.activity?.finish() }
                    setOnSuccessAction { showLoginOrCrmDialog() }
                }
            dialog.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "CrmRequiredBottomDialog"
            )
        } else {
            // Reached only when the user is logged in and has a CRM account.
            viewModel.loadCoupons()
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this) {
            when (it) {
                is CouponsViewModel.ViewState.LoadingState -> showLoading()
                is CouponsViewModel.ViewState.EmptyStateAlt -> showEmptyStateAlt()
                is CouponsViewModel.ViewState.SuccessState -> setupTabs(it.coupons)
                is CouponsViewModel.ViewState.EmptyState -> showEmptyState()
                is CouponsViewModel.ViewState.CouponClicked -> {
                    val coupon = it.coupon
                    // A missing typeId is looked up as 0. VOUCHER opens the voucher flow, and
                    // every other type opens the details screen.
                    when ((CouponType.getTypeById(coupon.typeId ?: 0))) {
                        CouponType.VOUCHER -> {
                            startActivity(
                                VoucherInitActivity.createCouponIntent(
                                    context,
                                    coupon.id
                                )
                            )
                        }

                        else -> {
                            startActivity(CouponDetailsActivityRedesign.createIntent(context, coupon.id))
                        }
                    }
                    // Finishing after the start removes the list from the back stack, so Back does
                    // not return to it.
                    finish()
                }
            }
        }
    }

    /**
     * The coupon list itself is not handed to the pages, which are built from an active/inactive
     * flag. Here it only chooses the initially selected tab.
     */
    private fun setupTabs(list: List<Coupon>) {
        binding.loading.visibility = View.GONE
        val adapter =
            CouponsPagerAdapter(this)
        adapter.addFragment(
            CouponsFragmentRedesign.newInstance(true),
            "Aktywne"
        )
        adapter.addFragment(
            CouponsFragmentRedesign.newInstance(false),
            "Nieaktywne"
        )
        binding.viewPager.adapter = adapter
        // attach() creates the tabs and titles them from the adapter, so the loop below, which
        // reads tabCount, must run after it.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabAdapter(adapter, tab, position)
        }.attach()
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                // A custom TextView replaces the default tab label so its typeface can be
                // switched. Tab 0 starts bold to match the default selection.
                val tabTextView = TextView(this)
                tab.setCustomView(tabTextView)
                tabTextView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                tabTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tabTextView.text = tab.text
                tabTextView.setTypeface(null, if (i == 0) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        // Keeps the pager in step with the tabs, and keeps the selected tab bold and the others
        // normal.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                val view = tab.customView as TextView?
                view?.setTypeface(null, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView as TextView?
                view?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // With a single coupon, open the tab that holds it
        try {
            // Example: a single inactive coupon gives hasActiveCoupon false, so tabIndex is 1 and
            // the "Nieaktywne" tab opens. With zero or two or more coupons, tab 0 stays selected.
            if (list.size == 1) {
                val hasActiveCoupon = list.find { it.isActive } != null
                val tabIndex = if (hasActiveCoupon) 0 else 1
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tabIndex))
                binding.viewPager.currentItem = tabIndex
            }
        } catch (e: Exception) {
            // The exception is only logged, so the tabs built above stay usable.
            AppLogger.logException(e)
        }
    }

    private fun bindTabAdapter(adapter: CouponsPagerAdapter, tab: TabLayout.Tab, position: Int) {
        tab.setText(adapter.getPageTitle(position))
    }

    private fun showEmptyState() {
        binding.loading.visibility = View.GONE
        binding.emptyListLabel.visibility = View.VISIBLE
        binding.emptyListLabel2.visibility = View.VISIBLE
        binding.emptyListImage.visibility = View.VISIBLE
    }

    /**
     * Shows the same views as showEmptyState.
     */
    private fun showEmptyStateAlt() {
        binding.loading.visibility = View.GONE
        binding.emptyListLabel.visibility = View.VISIBLE
        binding.emptyListLabel2.visibility = View.VISIBLE
        binding.emptyListImage.visibility = View.VISIBLE
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.t(true)
        supportActionBar?.u(true)
        binding.toolbar.title = getString(R.string.menu_coupons_list)
    }

    /**
     * Hides the empty-state views so they never show together with the loading indicator.
     */
    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.emptyListLabel.visibility = View.GONE
        binding.emptyListLabel2.visibility = View.GONE
        binding.emptyListImage.visibility = View.GONE
    }

    /**
     * Snackbars anchor to the first child of the content frame, which is the binding root set in
     * onCreate.
     */
    override fun snackBarBaseView(): View {
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate so the layout is in place while the base
        // class's creation logic runs.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * dashboardCardId is optional and is stored under the DASHBOARD_CARD_ID extra; it is null
         * when omitted.
         */
        fun createIntent(context: Context, dashboardCardId: String? = null) =
            Intent(context, CouponsActivityRedesign::class.java).apply {
                putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            }
    }
}
