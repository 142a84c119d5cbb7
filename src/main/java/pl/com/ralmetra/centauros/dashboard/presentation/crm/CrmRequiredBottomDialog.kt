/*
 * A bottom dialog on DialogCrmBase with two buttons. Close runs the optional onBackPress callback
 * and then dismisses. Register launches the CRM login through the base class's resultLauncher.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crm

import android.view.LayoutInflater
import pl.com.ralmetra.centauros.basic.dialog.DialogCrmBase
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.DialogBottomCrmRequiredBinding

class CrmRequiredBottomDialog : DialogCrmBase<DialogBottomCrmRequiredBinding>() {
    override fun setView() {
        binding.run {
            close.setOnClickListener {
                // onBackPress is nullable, so the dialog still dismisses when no callback is set.
                onBackPress?.invoke()
                dismiss()
            }

            register.setOnClickListener {
                resultLauncher.launch(CrmActivityV6.prepareIntent(requireContext()))
            }
        }
    }
    override fun inflateBinding(inflater: LayoutInflater): DialogBottomCrmRequiredBinding {
        return DialogBottomCrmRequiredBinding.inflate(inflater)
    }
}
