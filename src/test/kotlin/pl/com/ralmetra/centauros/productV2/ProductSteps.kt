package pl.com.ralmetra.centauros.productV2

import android.view.View
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen

/** The product page's reviews, opened as a user does: its collapsed section (its stars shown) tapped once on screen. */
fun openReviews(product: ProductActivity) {
    runUntil { product.findViewById<View>(R.id.section_header_rating_bar)?.isShown == true }
    val header = product.findViewById<View>(R.id.product_opinions_header)!!
    runUntil { scrollOnScreen(header); header.isOnScreen() } // the page may still grow above it after the stars show
    header.performClick()
}
