/*
 * Shows a fragment-hosted dialog whose layout is inflated in onCreateView, not built in
 * onCreateDialog, so the default dialog window wraps that layout; tapping its OK button calls
 * onClickOK, which dismisses the dialog.
 */
package pl.com.ralmetra.centauros.profile.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogAccountActivatedBinding

class AccountActivatedDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_account_activated, container, false)
        // The binding is used only to reach the OK button and is not stored; the inflated view
        // itself is what gets returned.
        DialogAccountActivatedBinding.bind(view).let {
            it.dialogAccountActivatedOk.setOnClickListener { onClickOK() }
            return view
        }
    }

    private var onClickListener: DialogInterface.OnClickListener? = null

    fun onClickOK() {
        dismiss()
    }
}
