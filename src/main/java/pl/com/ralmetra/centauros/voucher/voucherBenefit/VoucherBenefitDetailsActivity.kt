/*
 * Shows one voucher benefit, picked by a uuid passed in the launching intent, as a list of rows:
 * header, code, expiry timer and usage rules. createIntent builds that intent. activityCrated sets
 * up the toolbar and adapter, starts observing the view model's benefit and then asks it to load
 * the uuid. Each non-null benefit rebuilds the whole row list. Toggling the rules row flips
 * isExpanded and rebuilds the list again from the same benefit.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import pl.com.ralmetra.centauros.basic.extensions.stringToDate
import pl.com.ralmetra.centauros.coupon.adapter.CouponPromotionInfoHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponTimerHolder
import pl.com.ralmetra.centauros.databinding.ActivityVoucherBenefitDetailsBinding
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.VoucherBenefitAdapter
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitCodeHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitHeaderHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitSeparatorHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefit

@AndroidEntryPoint
class VoucherBenefitDetailsActivity :
    Hilt_VoucherBenefitDetailsActivity<VoucherBenefitViewModel, ActivityVoucherBenefitDetailsBinding>() {
    override val analyticsName: String
        get() = "VoucherBenefitDetailsActivity"
    override val viewModelClass: Class<VoucherBenefitViewModel>
        get() = VoucherBenefitViewModel::class.java

    private val adapter by lazy { VoucherBenefitAdapter() }


    /**
     * A missing extra becomes an empty string, which is passed to the load call unchanged.
     */
    private val uuid by lazy { intent.getStringExtra(UUID) ?: "" }
    /**
     * Expanded state of the usage rules row; it lives in the activity so each rebuild of the list
     * keeps it.
     */
    private var isExpanded: Boolean = true


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityVoucherBenefitDetailsBinding {
        return ActivityVoucherBenefitDetailsBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        binding.voucherRecyclerView.adapter = adapter
        observeData()
        viewModel.loadVoucherBenefit(uuid)
    }

    private fun observeData() {
        // Null values from a failed load or an unmatched uuid are skipped, so the list keeps
        // whatever it last showed.
        viewModel.benefits.observe(this) { benefit ->
            benefit?.let {
                prepareListToShow(benefit)
            }
        }
    }

    private fun prepareListToShow(benefit: VoucherBenefit) {
        // Rows are rebuilt from scratch each time, in this order: header, separator, code,
        // separator, timer, rules.
        adapter.submitList(
            with(benefit){
            // An expiry that stringToDate cannot turn into a date falls back to the current time.
            // The rules callback stores the new expanded flag and then calls this method again
            // with the same benefit.
            listOf(
                VoucherBenefitHeaderHolder(benefit.content),
                VoucherBenefitSeparatorHolder(),
                VoucherBenefitCodeHolder(
                    schema,
                    content.code
                ),
                VoucherBenefitSeparatorHolder(),
                CouponTimerHolder(
                    content.expires.stringToDate() ?: Date(),
                    "Voucher"
                ),
                CouponPromotionInfoHolder(
                    0,
                    content.content ?: "",
                    isExpanded,
                    title = "Zasady użycia",
                    changeTermAndConditionExpand = { isExpanded = it; prepareListToShow(
                        benefit
                    ) },
                )
            ) }
        )
        // Rebinds every row, whatever the adapter made of the submitted list.
        adapter.notifyDataSetChanged()
    }


    companion object {
        private const val UUID = "uuid"
        /**
         * The only place shown that sets the uuid extra read by the lazy uuid property.
         */
        fun createIntent(context: Context, uuid: String): Intent {
            return Intent(context, VoucherBenefitDetailsActivity::class.java).also { intent ->
                intent.putExtra(UUID, uuid)
            }
        }
    }
}
