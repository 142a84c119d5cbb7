/*
 * Shows either the active or the inactive coupon list, chosen by a Boolean argument, and on the
 * active list also a carousel of voucher benefits. initUi reads the activity-scoped view model's
 * current state, splits loaded entries into coupons and voucher benefits, and fills the list, the
 * carousel or the empty placeholder. Tapping a coupon opens a voucher or details screen through a
 * result launcher. When the user returns with OK or an activation flag, coupons are reloaded
 * through the base class's viewModel.
 */
package pl.com.ralmetra.centauros.coupon.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.coupon.viewModel.CouponsViewModel
import pl.com.ralmetra.centauros.databinding.FragmentActiveCouponsBinding
import pl.com.ralmetra.centauros.profile.adapter.CouponAdapter
import pl.com.ralmetra.centauros.voucher.VoucherInitActivity
import pl.com.ralmetra.centauros.voucher.voucherBenefit.VoucherBenefitDetailsActivity
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.CarouselData
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefit

class CouponsFragmentRedesign : BaseFragmentV6Binding<CouponsViewModel, FragmentActiveCouponsBinding>() {

    override val viewModelClass = CouponsViewModel::class.java

    /**
     * A missing argument defaults to false, so the fragment then behaves as the inactive list.
     */
    private val isActive by lazy { arguments?.getBoolean(IS_ACTIVE) ?: false }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. A true coupon_activated extra triggers a reload even when the
     * result code is not OK.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.data?.getBooleanExtra("coupon_activated", false) == true) {
            viewModel.loadCoupons()
        } else if (it.resultCode == Activity.RESULT_OK) {
            viewModel.loadCoupons()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentActiveCouponsBinding.inflate(layoutInflater)

    /**
     * Picks the target screen from the coupon's type id. A null type id is looked up as 0.
     */
    private val adapter = CouponAdapter { coupon ->
        if (CouponType.getTypeById(coupon.typeId ?: 0) == CouponType.VOUCHER) {
            launcher.launch(
                VoucherInitActivity.newIntent(
                    requireContext(),
                    coupon.id
                )
            )
        } else {
            launcher.launch(
                CouponDetailsActivityRedesign.newIntent(
                    requireContext(),
                    coupon.id
                )
            )
        }
    }

    /**
     * Obtained from the host activity's store, so every fragment of that activity asking for this
     * class gets the same instance. Touching it before the fragment is attached throws.
     */
    val activityViewModel: CouponsViewModel by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(
            CouponsViewModel::class.java
        )
    }

    override fun initUi() {
        binding.couponsList.layoutManager = LinearLayoutManager(context)
        binding.couponsList.adapter = adapter
        // Only the current value is read here. A null value leaves the list and the placeholder
        // untouched.
        when (val state = activityViewModel.viewState.value) {
            null -> {}

            CouponsViewModel.ViewState.Loading -> {
                binding.progress.show()
            }

            is CouponsViewModel.ViewState.CouponsAndVouchersLoaded -> {
                // Each entry may carry a coupon, a voucher benefit or neither. A null list yields
                // two empty lists.
                val coupons = state.coupons?.mapNotNull { it.coupon } ?: emptyList()
                val vouchers = state.coupons?.mapNotNull { it.voucherBenefit } ?: emptyList()
                prepareCoupons(binding, coupons, vouchers)
                prepareVouchers(vouchers)
            }

            else -> {
                // Any state other than null, Loading or loaded falls back to the empty
                // placeholder.
                showEmptyContainer(binding)
            }
        }
    }

    private fun showEmptyContainer(binding: FragmentActiveCouponsBinding) {
        binding.emptyListLabel2.apply {
            // The second empty-state label appears only on the active list.
            visibility = if (isActive) View.VISIBLE else View.GONE
        }
        binding.emptyListLabel.text =
            if (isActive) getString(R.string.coupons_empty_list) else getString(R.string.coupons_inactive_empty_list)
        binding.emptyContainer.show()
    }

    private fun prepareCoupons(
        binding: FragmentActiveCouponsBinding,
        coupons: List<Coupon>,
        vouchers: List<VoucherBenefit>
    ) {
        val couponsShown = coupons.filter { it.isActive == isActive }
        // Example: an active list with no active coupons but 2 vouchers still updates the adapter
        // with an empty list, so the carousel shows instead of the placeholder. The inactive list
        // ignores vouchers entirely.
        if ((isActive && (couponsShown.isNotEmpty() || vouchers.isNotEmpty())) || (!isActive && couponsShown.isNotEmpty())) {
            adapter.updateAdapter(couponsShown, isActive)
        } else {
            showEmptyContainer(binding)
        }
    }

    private fun prepareVouchers(vouchers: List<VoucherBenefit>) {
        // The carousel belongs to the active list only, and its container is hidden when there are
        // no vouchers.
        if (isActive) {
            with(binding) {
                voucherBenefitContainer.isVisible = vouchers.isNotEmpty()
                if (vouchers.isNotEmpty()) {
                    // With 3 vouchers, for example, the count reads "(3)".
                    voucherBenefitCount.text = "(${vouchers.size})"
                    voucherBenefitCarousel.setItems(vouchers.map {
                        CarouselData(voucherBenefit = it)
                    }) {
                        // A voucher without a uuid is opened with an empty string.
                        startActivity(
                            VoucherBenefitDetailsActivity.createIntent(
                                requireContext(),
                                it.voucherBenefit?.uuid.orEmpty()
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val IS_ACTIVE = "isActive"

        /**
         * The flag is stored in the arguments Bundle, so it survives fragment recreation and is
         * read lazily by isActive.
         */
        fun newInstance(isActiveCoupons: Boolean) =
            CouponsFragmentRedesign().apply {
                arguments = Bundle().apply { putBoolean(IS_ACTIVE, isActiveCoupons) }
            }
    }
}
