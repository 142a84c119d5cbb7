/*
 * Screen that lists the user's coupons and routes a chosen coupon to either a voucher flow or a
 * details screen. The view binding supplies the content view, and activityCrated wires the
 * toolbar, the list adapter and the ViewModel observer, and then requests coupons. ViewModel
 * states drive visibility changes between the loading indicator, the list and the empty views. A
 * CouponOpenedState state opens the coupon directly and closes this screen. A result that is not
 * RESULT_OK from a child activity also closes it, while RESULT_OK triggers a reload.
 */
package pl.com.ralmetra.centauros.coupon

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.coupon.voucher.VoucherInitActivity
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.redesign23.couponsRedesign.CouponDetailsActivityRedesign

import databinding.ActivityCouponsBinding

import adapter.CouponsAdapter

import pl.com.ralmetra.centauros.coupon.viewModel.CouponsViewModel
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6

@AndroidEntryPoint
class CouponsActivityV6 : RalmetraBaseActivityV6<CouponsViewModel>() {
    override val analyticsName: String
        get() = "Lista Kuponów"

    override val viewModelClass = CouponsViewModel::class.java

    /**
     * No layout resource id is given here; the content view comes from the binding root set in
     * onCreate.
     */
    override val layoutId: Int
        get() = 0

    /**
     * Snackbars are anchored to the first child of the content frame, which is the binding root
     * set in onCreate.
     */
    override fun snackBarBaseView(): View {
        val rootView = findViewById<View>(android.R.id.content) as ViewGroup
        return rootView.getChildAt(0)
    }

    /**
     * A missing typeId is treated as id 0. VOUCHER opens the voucher flow, while REGULAR and every
     * other type open the details screen.
     */
    private val couponsAdapter = CouponsAdapter(object : CouponsAdapter.CouponClickListener {
        override fun onCouponClick(coupon: Coupon) {
            val couponObjectType = CouponType.getTypeById(coupon.typeId ?: 0)
            when (couponObjectType) {
                CouponType.REGULAR -> {
                    startActivity(CouponDetailsActivityRedesign.createIntent(getContext(), coupon.id))
                }

                CouponType.VOUCHER -> startActivity(
                    VoucherInitActivity.createCouponIntent(getContext(), coupon.id)
                )

                else -> {
                    startActivity(CouponDetailsActivityRedesign.createIntent(getContext(), coupon.id))
                }
            }
        }
    })

    private val bindingLazy: Lazy<ActivityCouponsBinding> = lazy {
        ActivityCouponsBinding.inflate(layoutInflater)
    }

    val binding by bindingLazy

    companion object

    /**
     * The observer is bound to this activity's lifecycle. Every state except SuccessState changes
     * the visibility of the loading indicator or the empty views.
     */
    private fun observeViewModel() {
        viewModel.getViewState().observe(this) {
            when (it) {
                CouponsViewModel.ViewState.LoadingState -> {
                    showLoading()
                }

                is CouponsViewModel.ViewState.SuccessState -> {
                    showCoupons(it.coupons)
                }

                CouponsViewModel.ViewState.EmptyState -> {
                    showEmptyList()
                }

                CouponsViewModel.ViewState.LoadFailedState -> {
                    showEmptyState()
                }

                is CouponsViewModel.ViewState.CouponOpenedState -> {
                    // Uses the same type routing as a list click, but this path closes the list
                    // afterwards.
                    val couponObjectType = CouponType.getTypeById(it.coupon.typeId ?: 0)
                    when (couponObjectType) {
                        CouponType.REGULAR -> {
                            startActivity(CouponDetailsActivityRedesign.createIntent(getContext(), it.coupon.id))
                        }

                        CouponType.VOUCHER -> startActivity(
                            VoucherInitActivity.createCouponIntent(getContext(), it.coupon.id)
                        )

                        else -> {
                            startActivity(CouponDetailsActivityRedesign.createIntent(getContext(), it.coupon.id))
                        }
                    }
                    finish()
                }
            }
        }
    }

    /**
     * The loading indicator is hidden here, but the empty views are left as they are.
     */
    private fun showCoupons(coupons: List<Coupon>) = with(binding) {
        loading.visibility = View.GONE
        // Active coupons first
        val sortedCoupons = coupons.sortedWith { coupon1, coupon2 ->
            compareValues(!coupon1.isActive, !coupon2.isActive)
        }
        // The second argument is the commit callback, left as null here.
        couponsAdapter.submitList(sortedCoupons, null)
    }

    private fun showEmptyList() = with(binding) {
        loading.visibility = View.GONE
        emptyListLabel.visibility = View.VISIBLE
        emptyListLabel2.visibility = View.VISIBLE
        emptyListImage.visibility = View.VISIBLE
    }

    /**
     * A failed load shows the same empty views as an empty result.
     */
    private fun showEmptyState() = with(binding) {
        loading.visibility = View.GONE
        emptyListLabel.visibility = View.VISIBLE
        emptyListLabel2.visibility = View.VISIBLE
        emptyListImage.visibility = View.VISIBLE
    }

    /**
     * The title is set on toolbarLayout instead of on the action bar.
     */
    private fun setupToolbar() = with(binding) {
        setSupportActionBar(toolbar)
        supportActionBar?.t(true)
        supportActionBar?.u(true)
        toolbarLayout.title = getString(R.string.coupon_toolbar_title)
    }

    private fun showLoading() = with(binding) {
        loading.visibility = View.VISIBLE
        emptyListLabel.visibility = View.GONE
        emptyListLabel2.visibility = View.GONE
        emptyListImage.visibility = View.GONE
    }

    override fun onCreate(bundle: Bundle?) {
        // The binding root becomes the content view before the base class setup runs.
        setContentView(binding.root)
        super.onCreate(bundle)
    }

    override fun activityCrated() {
        setupToolbar()
        // When the user is not logged in, a login sheet is shown over the screen. Closing or
        // cancelling it finishes the screen, and a successful login reloads the coupons.
        if (!loginHelper.isLoggedIn()) {
            val loginDialog = LoginRequiredBottomDialog()

            loginDialog.setOnCloseListener {
                getActivity()?.finish()
            }

            loginDialog.setOnCancelListener {
                getActivity()?.finish()
            }

            loginDialog.setOnLoginSuccessListener {
                viewModel.loadCoupons()
            }

            loginDialog.show(supportFragmentManager, "LoginRequiredBottomDialog")
        }
        with(binding) {
            couponsList.layoutManager = LinearLayoutManager(getContext())
            couponsList.adapter = couponsAdapter
        }
        // These steps run whether or not the user is logged in, so coupons are requested
        // immediately in both cases.
        observeViewModel()
        viewModel.loadCoupons()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Any result from a child screen other than RESULT_OK closes this list, including
        // RESULT_CANCELED.
        when (resultCode) {
            RESULT_OK -> {
                viewModel.loadCoupons()
            }

            else -> {
                finish()
            }
        }
    }
}
