/*
 * Shows a fixed confirmation screen whose view is only its inflated layout, with no listeners,
 * arguments or state.
 */
package pl.com.ralmetra.centauros.giftcard.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pl.com.ralmetra.centauros.R

class GiftCardPayUConfirmationFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching to the fragment manager, which adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_gift_card_pay_u_confirmation, container, false)
    }
}
