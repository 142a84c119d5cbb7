/*
 * Shows the outcome of a calendar-news coupon: an offer to take it, the taken coupon, or an
 * expired or invalid notice, with a progress bar and an empty state with a retry button. The
 * product is loaded first. Coupon details are requested only once a product with the expected id
 * arrives. Each coupon details result then asks the view model whether the user holds the coupon,
 * and the answer, the won flag and the validity-date check choose one of three layouts. A coupon
 * activation result starts the coupon details request again, so the same chain switches the screen
 * to its new state.
 */
package pl.com.ralmetra.centauros.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.databinding.ActivityCalendarNewsCouponDetailsBinding
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

import timber.log.Timber

@AndroidEntryPoint
class CalendarNewsCouponDetailsActivity :
    Hilt_CalendarNewsCouponDetailsActivity<CalendarNewsCouponDetailsViewModel>() {

    /**
     * The content view comes from the view binding in onCreate, not from this layout id.
     */
    override val layoutId = 0
    override val analyticsName = "Ekran pośredni kuponu - kalendarz nowości"
    override val viewModelClass = CalendarNewsCouponDetailsViewModel::class.java

    lateinit var binding: ActivityCalendarNewsCouponDetailsBinding

    /**
     * Falls back to an empty string when the extra is missing; it is sent unchanged to
     * activateCoupon.
     */
    private val dateString: String by lazy {
        intent.getStringExtra(DATE_STRING) ?: ""
    }

    /**
     * When true and the user does not hold the coupon, the expired layout is shown instead of the
     * offer.
     */
    private val isCouponWon: Boolean by lazy {
        intent.getBooleanExtra(IS_COUPON_WON, false)
    }

    private val layoutImageUrl: String by lazy {
        intent.getStringExtra(LAYOUT_IMAGE_URL) ?: ""
    }

    /**
     * Both ids read 0 when their extra is missing; productId must equal the loaded product's id
     * for the coupon request to start.
     */
    private val couponId: Int by lazy {
        intent.getIntExtra(COUPON_ID, 0)
    }

    private val productId: Int by lazy {
        intent.getIntExtra(PRODUCT_ID, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so it is already initialised when the
        // base class's onCreate runs.
        binding = ActivityCalendarNewsCouponDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setObserver()
        setSupportActionBar(binding.toolbar)
        // Starts the load chain; the error button repeats this same first request, which retries
        // the whole chain.
        viewModel.getProduct(productId)
        binding.errorButton.setOnClickListener {
            viewModel.getProduct(productId)
        }
    }

    private fun setObserver() {
        // A null result shows the empty view and hides the buttons.
        viewModel.couponDetailsLiveData.observe(this) {
            if (it != null) {
                hideEmptyCouponView()
                checkIfUserHaveCoupon(it)
            } else {
                showEmptyCouponView()
            }
        }

        viewModel.productMutableLiveData.observe(this) {
            // A product with a different id counts as a failure. Only a matching product requests
            // coupon details, which keeps the two loads in order.
            if (it != null && it.id == productId) {
                hideEmptyCouponView()
                viewModel.getCouponDetails(couponId)
            } else {
                showEmptyCouponView()
            }
        }

        // The emitted value is not read; any activation result reloads the details so the
        // ownership check runs again.
        viewModel.activateCouponMutableLiveData.observe(this) {
            viewModel.getCouponDetails(couponId)
        }

        viewModel.progressLiveData.observe(this) { isVisible ->
            binding.progress.isVisible = isVisible
        }
    }

    private fun showEmptyCouponView() {
        binding.emptyCouponLayout.show()
        binding.buttonContainer.hide()
    }

    private fun hideEmptyCouponView() {
        binding.emptyCouponLayout.hide()
        binding.buttonContainer.show()
    }

    /**
     * Offer layout: shows the remote layout image and the text of the last loaded product, plus
     * accept and dismiss buttons.
     */
    private fun prepareCouponNotActivatedView(coupon: CouponDetails) {
        with(binding) {
            header.text = resources.getString(R.string.calendar_news_coupon_not_activated_header)
            description.text =
                resources.getString(R.string.calendar_news_coupon_not_activated_description)
            couponDescriptionContainer.hide()
            productContainer.hide()
            header.show()
            description.show()
            // A Picasso load error is only logged, and the image view keeps its previous content.
            try {
                Picasso.get().load(ImageUtils.fixUrl(layoutImageUrl)).into(imageView)
            } catch (e: Exception) {
                Timber.w(e)
            }
            // Reads the current value and does not observe it. With no brand and name "X", the
            // label becomes " X"; with no product it is a single space.
            val product = viewModel.productMutableLiveData.value
            productName.text = "${product?.brand ?: ""} ${product?.name ?: ""}"
            productDescription.text = product?.caption ?: ""
            productContainer.show()
            buttonContainer.show()

            positiveButton.text = "Chcę ten kupon!"
            positiveButton.setOnClickListener {
                // Activation is sent with the date string from the intent. The screen changes only
                // after activateCouponMutableLiveData emits and the details are reloaded.
                viewModel.activateCoupon(dateString)
                IxleraHelper.calendarNewsCouponActivated(couponId.toString())
            }
            negativeButton.show()
            negativeButton.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Taken-coupon layout: shows the coupon card and a button that opens the full coupon details.
     */
    private fun prepareCouponActivatedView(coupon: CouponDetails) {
        with(binding) {
            header.text = resources.getString(R.string.calendar_news_coupon_activated_header)
            description.text =
                resources.getString(R.string.calendar_news_coupon_activated_description)
            couponDescription.text =
                HtmlCompatHelper.fromHtml(resources.getString(R.string.calendar_news_coupon_activated_bottom_text))
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    this@CalendarNewsCouponDetailsActivity,
                    R.drawable.calendar_news_coupon_background
                )
            )
            productContainer.hide()
            buttonContainer.show()
            couponDescriptionContainer.show()
            couponView.initView(coupon, true, true)
            couponView.show()
            positiveButton.text = "Zobacz szczegóły"
            positiveButton.setOnClickListener {
                // Uses the id from the loaded details, not the couponId extra.
                startActivity(CouponDetailsActivityRedesign.newIntent(this@CalendarNewsCouponDetailsActivity, coupon.id))
            }
            negativeButton.hide()
            header.show()
            description.show()
        }
    }

    /**
     * Expired layout: the main button opens the product screen for productId and records the
     * product view.
     */
    private fun prepareCouponExpiredView(coupon: CouponDetails) {
        with(binding) {
            header.text = resources.getString(R.string.calendar_news_coupon_invalid_header)
            description.text = resources.getString(R.string.calendar_news_coupon_expired_description)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    this@CalendarNewsCouponDetailsActivity,
                    R.drawable.calendar_news_coupon_background
                )
            )
            couponDescription.text =
                HtmlCompatHelper.fromHtml(resources.getString(R.string.calendar_news_coupon_expired_bottom_text))
            couponDescriptionContainer.show()
            couponView.initView(coupon, false, false, true)
            positiveButton.text = "Zobacz produkt"
            positiveButton.setOnClickListener {
                ProductActivity.start(
                    this@CalendarNewsCouponDetailsActivity,
                    productId
                )
                IxleraHelper.calendarNewsProductView(couponId.toString(), productId.toString())
            }
            couponView.show()
            buttonContainer.show()
            negativeButton.hide()
            productContainer.hide()
            header.show()
            description.show()
        }
    }

    private fun checkIfUserHaveCoupon(couponDetails: CouponDetails) {
        // Decision table: if the user holds the coupon, the expired layout is shown when the date
        // check fails and the activated layout otherwise. If not, the expired layout is shown when
        // the coupon was won or the date check fails, and the offer otherwise.
        viewModel.checkIfUserHaveCoupon(couponId).observe(this) {
            if (it) {
                if(!validIfDateIsOk(couponDetails)) {
                    prepareCouponExpiredView(couponDetails)
                } else {
                    prepareCouponActivatedView(couponDetails)
                }
            } else {
                if(isCouponWon || !validIfDateIsOk(couponDetails)) {
                    prepareCouponExpiredView(couponDetails)
                } else {
                    prepareCouponNotActivatedView(couponDetails)
                }
            }
        }
    }

    // Valid until the end of the coupon's last day
    private fun validIfDateIsOk(coupon: CouponDetails) : Boolean {
        // Both calendars use the default time zone and locale, so the day boundary is local.
        val calendarNow = Calendar.getInstance()
        val calendar = Calendar.getInstance().apply {
            time = coupon.validTo
        }
        // If the years differ, only the year matters: now in year N and validTo in year N+1 gives
        // true whatever the day.
        if (calendarNow.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
            return calendarNow.get(Calendar.YEAR) < calendar.get(Calendar.YEAR)
        }
        // In the same year it compares days of the year. Now day 100 against validTo day 100 gives
        // true, while day 101 gives false.
        return !(calendarNow.get(Calendar.DAY_OF_YEAR) > calendar.get(Calendar.DAY_OF_YEAR))
    }

    companion object {
        private const val COUPON_ID = "COUPON_ID"
        private const val DATE_STRING = "DATE_STRING"
        private const val IS_COUPON_WON = "IS_COUPON_WON"
        private const val LAYOUT_IMAGE_URL = "LAYOUT_IMAGE_URL"
        private const val PRODUCT_ID = "PRODUCT_ID"

        /**
         * Builds the launch intent; each argument is stored under the key that the matching lazy
         * property reads back.
         */
        fun prepareIntent(
            context: Context,
            couponId: Int,
            dateString: String,
            layoutImageUrl: String,
            productId: Int,
            isCouponWon: Boolean
        ): Intent {
            return Intent(context, CalendarNewsCouponDetailsActivity::class.java).apply {
                putExtra(COUPON_ID, couponId)
                putExtra(DATE_STRING, dateString)
                putExtra(LAYOUT_IMAGE_URL, layoutImageUrl)
                putExtra(PRODUCT_ID, productId)
                putExtra(IS_COUPON_WON, isCouponWon)
            }
        }
    }
}
