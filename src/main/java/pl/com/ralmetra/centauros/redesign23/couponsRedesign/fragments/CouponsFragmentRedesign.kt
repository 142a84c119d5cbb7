/*
 * Shows one list of coupons, either active or inactive, chosen by the boolean that newInstance
 * stores in the arguments. initUi reads the activity-scoped view model's current state once,
 * filters its coupons by that flag and passes them to the adapter. Tapping a coupon opens a
 * voucher or details screen through activityLauncher. A returned result can then call
 * viewModel.reload().
 */
package pl.com.ralmetra.centauros.redesign23.couponsRedesign.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.coupon.voucher.VoucherInitActivity
import pl.com.ralmetra.centauros.redesign23.couponsRedesign.CouponDetailsActivityRedesign
import q30.CouponsFragmentBinding
import q70.CouponsAdapter
import pl.com.ralmetra.centauros.coupon.viewModel.CouponsViewModel
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

class CouponsFragmentRedesign : BaseFragmentV6Binding<CouponsViewModel, CouponsFragmentBinding>() {

    override val viewModelClass: Class<CouponsViewModel>
        get() = CouponsViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CouponsFragmentBinding =
        CouponsFragmentBinding.inflate(layoutInflater)

    // View model scoped to the hosting activity, holding the coupons list state
    val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CouponsViewModel::class.java)
    }

    /**
     * Registered as a property initializer because the Activity Result API only accepts
     * registration before the fragment is started; every launch from the click listener routes its
     * result here.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        onActivityResult(activityResult)
    }

    /**
     * Reloads when the returned intent carries coupon_activated set to true, or when the result
     * code is RESULT_OK. A cancelled result without that extra leaves the list unchanged.
     */
    private fun onActivityResult(activityResult: ActivityResult) {
        // A null data intent falls back to false through the elvis operator.
        val couponActivated = activityResult.data?.getBooleanExtra(
            "coupon_activated",
            false,
        ) ?: false
        if (couponActivated) {
            viewModel.reload()
        } else if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.reload()
        }
    }

    private val adapter = CouponsAdapter(couponClickListener = object : CouponsAdapter.CouponClickListener {
        override fun onCouponClick(coupon: Coupon) {
            // Only VOUCHER opens the voucher flow. Every other type opens the details screen,
            // including whatever getTypeById returns for a null typeId mapped to 0.
            when (CouponType.getTypeById(coupon.typeId ?: 0)) {
                CouponType.VOUCHER -> {
                    activityLauncher.launch(
                        VoucherInitActivity.createVoucherCouponIntent(
                            context = requireContext(),
                            couponId = coupon.id,
                        ),
                    )
                }

                else -> {
                    activityLauncher.launch(
                        CouponDetailsActivityRedesign.createIntent(
                            context = requireContext(),
                            couponId = coupon.id,
                        ),
                    )
                }
            }
        }
    })

    /**
     * The state is read once and not observed, so later changes are not shown here. A null value
     * or an unlisted state falls to else and leaves the views untouched.
     */
    override fun initUi() = with(binding) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        when (val viewState = activityViewModel.viewState.value) {
            CouponsViewModel.ViewState.LoadingState -> progress.hide()
            is CouponsViewModel.ViewState.SuccessState -> {
                // Example: with isActive true and coupons flagged true, false, true, two remain.
                // Without arguments the null check drops every coupon and the empty container is
                // shown.
                val coupons = viewState.coupons.filter {
                    val args = arguments
                    args != null && it.isActive == args.getBoolean(IS_ACTIVE)
                }
                if (coupons.isEmpty()) {
                    emptyContainer.show()
                }
                // The flag is passed as nullable, so the adapter gets null when arguments are
                // missing.
                adapter.submitCoupons(coupons, this@CouponsFragmentRedesign.arguments?.getBoolean(IS_ACTIVE))
            }

            CouponsViewModel.ViewState.EmptyState -> emptyContainer.hide()
            else -> Unit
        }
    }

    companion object {
        private const val IS_ACTIVE = "isActive"

        /**
         * A fragment built without this factory has no arguments, so initUi keeps no coupons.
         */
        fun newInstance(
            isActive: Boolean,
        ) = CouponsFragmentRedesign().apply {
            this.arguments = Bundle().apply {
                putBoolean(
                    IS_ACTIVE,
                    isActive,
                )
            }
        }
    }
}
