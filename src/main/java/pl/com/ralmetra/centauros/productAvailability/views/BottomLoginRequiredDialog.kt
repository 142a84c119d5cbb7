/*
 * Bottom sheet that tells the user they must be logged in and offers two actions. Login is handed
 * to the host through bottomLoginRequiredInterface, which has to be assigned before the button is
 * tapped; while it is null, tapping login only closes the sheet. Register opens
 * RegistrationActivity itself. Both buttons dismiss the sheet after their action.
 */
package pl.com.ralmetra.centauros.productAvailability.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.databinding.DialogBottomLoginRequiredBinding
import pl.com.ralmetra.centauros.registration.RegistrationActivity

class BottomLoginRequiredDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomLoginRequiredBinding
    var bottomLoginRequiredInterface:BottomLoginRequiredInterface?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned root view to the container
        // itself.
        binding = DialogBottomLoginRequiredBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.login.setOnClickListener {
            bottomLoginRequiredInterface?.onLoginClick()
            dismiss()
        }
        binding.register.setOnClickListener {
            // If the fragment is no longer attached to an activity, registration is not started,
            // but the sheet is still dismissed.
            activity?.let { activity -> RegistrationActivity.startActivity(activity) }
            dismiss()
        }
    }
     interface BottomLoginRequiredInterface {
        fun onLoginClick()
     }

}
