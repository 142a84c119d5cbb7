/*
 * Shows the fixed PayU confirmation layout with no logic of its own; the view is inflated
 * unattached, so the fragment manager adds it to the container.
 */
package pl.com.ralmetra.centauros.payU.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pl.com.ralmetra.centauros.R

class PayUConfirmationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pay_u_confirmation, container, false)
    }
}
