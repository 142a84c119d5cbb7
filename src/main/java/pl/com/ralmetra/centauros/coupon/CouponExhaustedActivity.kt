/*
 * Shows a notice that the coupon pool is used up, together with a text passed in through the
 * intent, and closes when the close button is tapped. prepareIntent stores the text under the DATE
 * extra, and activityCrated reads it back into the description. onCreate sets the view binding's
 * root as the content view, and the header text comes from a string resource.
 */
package pl.com.ralmetra.centauros.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.ActivityCouponExhaustedBinding

/**
 * The advent calendar's notice that the day's coupon pool is used up, with the date the dashboard
 * passes; the close button ends it.
 */
@AndroidEntryPoint
class CouponExhaustedActivity : Hilt_CouponExhaustedActivity<RalmetraViewModel>() {

    companion object {
        /**
         * The same key links prepareIntent's putExtra with the getStringExtra call in
         * activityCrated.
         */
        private const val DATE = "DATE"

        fun prepareIntent(context: Context, dateString: String): Intent =
            Intent(context, CouponExhaustedActivity::class.java).putExtra(DATE, dateString)
    }

    override val layoutId: Int
        get() = 0

    override val analyticsName: String = "Kupon wyczerpany"

    override val viewModelClass: Class<RalmetraViewModel> = RalmetraViewModel::class.java

    /**
     * Inflated on first access and kept for the activity's life, so every use sees the same views.
     */
    val binding: ActivityCouponExhaustedBinding by lazy { ActivityCouponExhaustedBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun activityCrated() {
        binding.header.setText(R.string.coupon_advent_mid_sc_header_pool_exhausted)
        // A missing DATE extra gives null, and orEmpty turns that into an empty description
        // instead.
        binding.description.text = intent.getStringExtra(DATE).orEmpty()
        // finish is the only way out that this screen defines itself.
        binding.close.setOnClickListener { finish() }
    }
}
