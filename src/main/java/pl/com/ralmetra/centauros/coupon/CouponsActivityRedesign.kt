/*
 * Shows the user's coupons in two tabs, active and inactive, after making sure the user is logged
 * in and has CRM status. The activity's setup calls setupToolbar, checkLoginAndCrm and
 * observeViewModel in turn. checkLoginAndCrm opens a blocking dialog for each missing condition
 * and only asks the view model to load coupons once both hold. The view model's viewState then
 * drives the screen: a loading spinner, an empty-list message, or a ViewPager with a bold label on
 * the selected tab.
 */
package pl.com.ralmetra.centauros.coupon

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
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.adapter.CouponsPagerAdapter
import pl.com.ralmetra.centauros.coupon.fragments.CouponsFragmentRedesign
import pl.com.ralmetra.centauros.coupon.viewModel.CouponsViewModel
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityCouponsRedesignBinding
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog

@AndroidEntryPoint
class CouponsActivityRedesign : Hilt_CouponsActivityRedesign<CouponsViewModel>() {

    companion object {
        const val COUPON_ACTIVATED = "coupon_activated"
        /**
         * The card id goes under the "DASHBOARD_CARD_ID" extra, and a null id is stored as a null
         * extra.
         */
        fun newIntent(context: Context, dashboardCardId: String? = null): Intent {
            val intent = Intent(context, CouponsActivityRedesign::class.java)
            intent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            return intent
        }
    }

    override val analyticsName: String = "Lista Kuponów"
    override val layoutId: Int = 0
    override val viewModelClass: Class<CouponsViewModel> = CouponsViewModel::class.java

    /**
     * Lazy, so the layout is inflated on first use, which is in onCreate.
     */
    val binding by lazy { ActivityCouponsRedesignBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set from the binding before the superclass onCreate runs, while
        // layoutId is 0.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        checkLoginAndCrm()
        observeViewModel()
    }

    /**
     * Calls itself again from each success callback, so a user who has just logged in still passes
     * through the CRM check before coupons load. Back press or failure in either dialog calls
     * finish on activity instead.
     */
    private fun checkLoginAndCrm() {
        if (!loginHelper.isLoged) {
            LoginRequiredBottomDialog().apply {
                setBackPress { this@CouponsActivityRedesign.activity?.finish() }
                setFail { this@CouponsActivityRedesign.activity?.finish() }
                setSuccess { checkLoginAndCrm() }
            }.show(supportFragmentManager, "LoginRequiredBottomDialog")
        } else if (!loginHelper.isCrm) {
            CrmRequiredBottomDialog().apply {
                setFail { this@CouponsActivityRedesign.activity?.finish() }
                setBackPress { this@CouponsActivityRedesign.activity?.finish() }
                setSuccess { checkLoginAndCrm() }
            }.show((activity as AppCompatActivity).supportFragmentManager, "CrmRequiredBottomDialog")
        } else {
            viewModel.loadCoupons()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.title = getString(R.string.my_coupons)
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                CouponsViewModel.ViewState.Loading -> showLoading()
                CouponsViewModel.ViewState.ListEmpty -> showEmpty()
                is CouponsViewModel.ViewState.CouponsAndVouchersLoaded -> {
                    // Only the spinner is hidden here, and the tabs are built once the coupon data
                    // has arrived.
                    binding.loading.visibility = View.GONE
                    preparePagerAdapter()
                }
            }
        }
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.emptyListLabel.visibility = View.GONE
        binding.emptyListLabel2.visibility = View.GONE
        binding.emptyListImage.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.loading.visibility = View.GONE
        binding.emptyListLabel.visibility = View.VISIBLE
        binding.emptyListLabel2.visibility = View.VISIBLE
        binding.emptyListImage.visibility = View.VISIBLE
    }

    /**
     * Two pages, built with newInstance(true) and newInstance(false) and labelled "Aktywne" and
     * "Nieaktywne". The mediator takes each tab's text from the adapter's page titles.
     */
    private fun preparePagerAdapter() {
        val adapter = CouponsPagerAdapter(this).apply {
            addFragment(CouponsFragmentRedesign.newInstance(true), "Aktywne")
            addFragment(CouponsFragmentRedesign.newInstance(false), "Nieaktywne")
        }

        binding.viewPager.adapter = adapter
        // Swiping is off, so the page changes only through the tab listener below.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()

        // Here we are set text view to TabLayout tabs
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.let {
                // Each tab gets a plain TextView as its custom view, so the label's typeface can
                // be switched between bold and normal.
                with(TextView(this)) {
                    // Assigned before layoutParams is touched, because the TextView gets its
                    // layout params only when the tab adds it as a child.
                    it.customView = this
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    text = it.text
                    // Tab 0 starts bold because it is the page shown first.
                    setTypeface(null, if (i == 0) Typeface.BOLD else Typeface.NORMAL)
                }
            }
        }

        // Here we implement listener to onTabSelected that will set text style bold
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Moves the pager to the chosen tab, since user swiping is disabled.
                binding.viewPager.currentItem = tab.position
                (tab.customView as? TextView)?.setTypeface(null, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun snackBarBaseView(): View {
        // Returns the first child of the window's content frame, which is binding.root as set in
        // onCreate.
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }
}
