/*
 * Shows an intermediate coupon screen opened from the calendar. It reads a coupon id and a
 * date-time string from the launching intent, asks the view model for the coupon's details and its
 * pool number, and renders each result as it arrives through LiveData. The day of month in the
 * date string picks which of three decorative groups is shown. The button then opens either the
 * voucher screen or the coupon details screen, depending on the coupon's type id.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.databinding.ActivityCouponMiddleScreenBinding
import pl.com.ralmetra.centauros.voucher.VoucherInitActivity

@AndroidEntryPoint
class CouponMiddleScreenActivity : Hilt_CouponMiddleScreenActivity<CouponMiddleScreenViewModel>() {

    lateinit var binding: ActivityCouponMiddleScreenBinding

    override val layoutId: Int
        get() = 0


    override val analyticsName: String
        get() = "Ekran pośredni kuponu - kalendarz smile"

    override val viewModelClass: Class<CouponMiddleScreenViewModel>
        get() = CouponMiddleScreenViewModel::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, and activityCrated and the observers read
        // it, so an unset lateinit would throw there.
        binding = ActivityCouponMiddleScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

    }

    override fun activityCrated() {
        // Observers are attached before any request starts, so no posted value is missed.
        setObserver()
        setSupportActionBar(binding.toolbar)
        title = ""
        // The date string must be set before a details value arrives, because the details observer
        // parses it.
        dateString = intent.getStringExtra(DATE_STRING) ?: ""
        val couponId = intent.getIntExtra(COUPON_ID, 0)
        // A coupon id of 0 is also what a missing extra gives, and then nothing is loaded and the
        // button gets no listener.
        if (couponId != 0) {
            viewModel.getCouponDetails(couponId)
            viewModel.getCouponNumber(dateString, couponId)
            binding.seeCouponBtn.setOnClickListener {
                // Clicks do nothing until details have loaded, and also when the details request
                // posted null.
                viewModel.couponDetailsLiveData.value?.let {
                    // A null typeId is looked up as 0. REGULAR and any unmatched type both open
                    // the coupon details screen.
                    when(CouponType.getTypeById(it.typeId ?: 0)){
                        CouponType.REGULAR -> {
                            startActivity(
                                CouponDetailsActivityRedesign.newIntent(
                                    context,
                                    couponId,
                                )
                            )
                        }
                        CouponType.VOUCHER -> {
                            startActivity(
                                VoucherInitActivity.newIntent(
                                    context,
                                    couponId,
                                )
                            )
                        }
                        else -> {
                            startActivity(
                                CouponDetailsActivityRedesign.newIntent(
                                    context,
                                    couponId,
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setObserver() {

        viewModel.couponDetailsLiveData.observe(this) { couponDetails ->
            couponDetails?.let { details ->
                binding.couponView.initView(
                    details,
                    true,
                    true
                )
                binding.cmpNameHeader.text = details.cmpName
                // Example: a day field of 14 shows groupMotiveTwo. A blank date gives 0, which
                // falls to else, as do days not listed.
                when (getDayNumber(dateString)) {
                    2, 10, 14, 17, 21 -> binding.groupMotiveTwo.show()
                    6, 11, 16, 18 -> binding.groupMotiveOne.show()
                    1, 8, 12, 15, 19 -> binding.groupMotiveThree.show()
                    else -> binding.groupMotiveThree.show()
                }
            }?: kotlin.run {
                // This shows when a null value is posted, which a failed request does too.
                TSnackBarHelper.showNegative(
                    snackBarBaseView(),
                    "Spróbuj ponownie później"
                )
            }
        }
        viewModel.couponNumberLiveData.observe(this){ couponNumber ->
            couponNumber?.let {
                // A null pool number never reaches this, so the number view stays as laid out.
                binding.couponNumber.text = resources.getString(R.string.coupon_middle_screen_number, it.toString())
                binding.couponNumber.show()
            }
        }
        // Both requests drive this one flag, so the indicator follows whichever value was posted
        // last.
        viewModel.progressLiveData.observe(this) { visibility ->
            binding.progress.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }
    private var dateString = ""

    private fun getDayNumber(dateString : String) : Int{
        val day: String
        if (dateString.isBlank()){
            return 0
        }
        // The pattern uses the default locale and time zone. A string without this prefix throws
        // ParseException, and trailing text after the seconds is ignored.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date: Date = simpleDateFormat.parse(dateString)
        // Formatting back in the same default time zone returns the day as written in the string,
        // for example "07" becomes 7.
        day = DateFormat.format("dd", date) as String
        return day.toInt()
    }

    companion object {
        private const val COUPON_ID = "COUPON_ID"
        private const val DATE_STRING = "DATE_STRING"

        /**
         * The date string is used in two ways: it is parsed for the day and sent as the windowId
         * for the number request.
         */
        fun prepareIntent(context: Context, couponId: Int, dateString: String): Intent {
            val intent = Intent(context, CouponMiddleScreenActivity::class.java)
            intent.putExtra(COUPON_ID, couponId)
            intent.putExtra(DATE_STRING, dateString)
            return intent
        }
    }
}
