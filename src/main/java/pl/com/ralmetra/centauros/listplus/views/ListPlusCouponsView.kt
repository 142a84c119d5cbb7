/*
 * Fills a coupon carousel with a title and a count of active coupons, passes the list and click
 * handler to the inner couponsView, and makes the whole view visible.
 */
package pl.com.ralmetra.centauros.listplus.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import kotlinx.android.synthetic.main.l_carousel_coupons.view.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.model.Coupon

class ListPlusCouponsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0)
  : RelativeLayout(context, attrs, defStyle) {

  init {
    inflate(context, R.layout.l_carousel_coupons, this)
  }

  fun showCoupons(items: List<Coupon>, clickListener: (Coupon) -> Unit) {
    // An empty list leaves visibility untouched, so the view stays as its layout left it.
    if (items.isEmpty()) {
      return
    }
    title.visibility = View.VISIBLE
    // Only active coupons are counted: three items with two active read "Aktywne 2".
    active_counter.text = "Aktywne " + items.filter { it.isActive }.size.toString()
    couponsView.showCoupons(items, clickListener)
    visibility = VISIBLE
  }
}
