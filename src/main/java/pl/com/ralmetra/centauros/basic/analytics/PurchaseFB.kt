/*
 * Defines a "Purchase" analytics event that is sent with an empty parameter Bundle.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle

class PurchaseFB : AnalyticsEvent("Purchase", Bundle())
