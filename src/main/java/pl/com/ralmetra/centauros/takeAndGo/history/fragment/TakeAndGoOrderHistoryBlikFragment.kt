/*
 * Collects a BLIK code typed by the user and returns it to the host activity as its result. The
 * binding exists from onCreateView to onDestroyView, and the confirm listener is attached in
 * onViewCreated, once the view exists.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pl.com.ralmetra.centauros.databinding.TakeAndGoBlikBinding
import pl.com.ralmetra.centauros.R

class TakeAndGoOrderHistoryBlikFragment : Fragment() {

    private var binding: TakeAndGoBlikBinding? = null

    /**
     * Throws if called outside the window between onCreateView and onDestroyView, because binding
     * is null there.
     */
    private fun getBinding() = binding!!

    private fun bindListeners() {
        getBinding().confirmButton.setOnClickListener { onConfirmClicked() }
    }

    private fun onConfirmClicked() {
        val blikCode = getBinding().blikCodeInput.text.toString()
        // Only the length is checked: "123456" passes, while "12345" shows the error and keeps the
        // screen open.
        if (blikCode.length == 6) {
            returnBlikCode(blikCode)
        } else {
            showLengthError()
        }
    }

    private fun showLengthError() {
        getBinding().blikCodeInput.error = getString(R.string.taking_and_go_edittext_incorrect_blikcode)
    }

    private fun returnBlikCode(blikCode: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("blik_code", blikCode)
        // The code is sent under the "blik_code" extra with RESULT_OK and the activity is closed;
        // both calls do nothing once the fragment is detached.
        activity?.setResult(android.app.Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TakeAndGoBlikBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }
}
