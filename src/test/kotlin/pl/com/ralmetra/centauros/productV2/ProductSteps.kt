package pl.com.ralmetra.centauros.productV2

import android.view.View
import org.junit.Assert.assertTrue
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen

/** The product page's reviews, opened as a user does: its collapsed section (its stars shown) tapped once on screen. */
fun openReviews(product: ProductActivity) {
    runUntil { product.findViewById<View>(R.id.section_header_rating_bar)?.isShown == true }
    val header = product.findViewById<View>(R.id.product_opinions_header)!!
    scrollOnScreen(header)
    assertTrue(header.isOnScreen())
    header.performClick()
}
