/*
 * Declares an AddToCart analytics event that always carries an empty Bundle.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle

class AddToCartFB : AnalyticsEvent("AddToCart", Bundle())
