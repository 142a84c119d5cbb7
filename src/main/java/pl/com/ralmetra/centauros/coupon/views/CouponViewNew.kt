/*
 * Custom FrameLayout that inflates the coupon layout once in init and fills it from either a
 * Coupon or a CouponDetails. Both public entry points funnel into one private binder. The binder
 * sets the three text fields, loads the background image with Picasso and toggles the active
 * label. Views looked up by id are memoized in a map created lazily on first use.
 */
package pl.com.ralmetra.centauros.coupon.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.view_coupon.view.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.ImageUrls
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponDetails

internal class CouponViewNew(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val layout: ConstraintLayout
    /**
     * Holds findViewById results per id; an id that resolved to null is looked up again on the
     * next call, since only non-null hits short-circuit.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        removeAllViews()

        // Passing attachToRoot false makes inflate return the layout root itself, which allows the
        // cast to ConstraintLayout before it is added as the only child.
        layout = LayoutInflater.from(context).inflate(R.layout.view_coupon, this, false) as ConstraintLayout
        addView(layout)
    }

    private fun bindCoupon(validityTime: String?, cmpName: String?, headline: String?, backgroundImageUrl: String?,
                           couponActiveLabelEnabled: Boolean, couponIsActive: Boolean ) {

        layout.coupon_view_time.text = validityTime
        layout.coupon_view_cmp_name.text = cmpName
        layout.coupon_view_headline.text = headline

        // The URL goes through ImageUrls.resolve first; fit() waits until the ImageView is
        // measured and scales the image to its bounds.
        Picasso.with(layout.context)
            .load(ImageUrls.resolve(backgroundImageUrl))
            .fit()
            .into(findCachedViewById(R.id.coupon_new_background) as ImageView)

        // The label is shown only when the caller enables it and the coupon counts as active;
        // every other combination uses GONE, so the label takes no space.
        if (couponActiveLabelEnabled && couponIsActive) {
            (findCachedViewById(R.id.coupon_active_label) as VectorDrawableTextView).visibility = View.VISIBLE
        } else {
            (findCachedViewById(R.id.coupon_active_label) as VectorDrawableTextView).visibility = View.GONE
        }
    }

    fun showCoupon(coupon: Coupon, couponActiveLabelEnabled: Boolean) {
        bindCoupon(coupon.validityText, coupon.cmpName, coupon.headline, coupon.backgroundImageUrl,
            couponActiveLabelEnabled, coupon.isActive)
    }

    fun showCouponDetails(couponDetails: CouponDetails, couponActiveLabelEnabled: Boolean) {
        // Active state here is the negation of isActivable, so the label can show only for details
        // whose isActivable is false.
        bindCoupon(couponDetails.validityText, couponDetails.cmpName, couponDetails.headline, couponDetails.backgroundImageUrl,
            couponActiveLabelEnabled, !couponDetails.isActivable)
    }

    private fun findCachedViewById(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()

        var view: View? = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

}
