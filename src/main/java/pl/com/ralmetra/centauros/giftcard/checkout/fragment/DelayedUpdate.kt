/*
 * Waits 50 milliseconds, then asks the fragment to refresh its code; run() must be called from a
 * coroutine.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment

import kotlinx.coroutines.delay

internal class DelayedUpdate(private val fragment: GiftCardDeliveryFragment) {

        suspend fun run() {
            delay(50)
            fragment.refreshCode()
        }
    }
