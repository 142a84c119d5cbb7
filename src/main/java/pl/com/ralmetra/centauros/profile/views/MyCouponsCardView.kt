/*
 * Wraps a coupon carousel in a ConstraintLayout that hides itself when there are no coupons to
 * show.
 */
package pl.com.ralmetra.centauros.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.views.coupons.CouponsCarouselView
import pl.com.ralmetra.centauros.coupon.model.Coupon

class MyCouponsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        // Inflating with this as the root attaches the layout's views directly to this layout.
        ViewGroup.inflate(context, R.layout.view_profile_my_coupons, this)
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    fun setCoupons(
        items: List<Coupon>,
        clickListener: (Coupon) -> Unit
    ) {
        // An empty list hides the whole view and returns before the carousel is touched, so the
        // carousel keeps any coupons set earlier.
        if (items.isEmpty()) {
            this.visibility = View.GONE
            return
        }
        (findCachedView(R.id.couponsView) as CouponsCarouselView)
            .setCoupons(items, clickListener)
        // Made visible again here, so a later non-empty call undoes an earlier empty one.
        this.visibility = View.VISIBLE
    }
}
