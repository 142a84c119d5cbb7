/*
 * Lets the user type a product code by hand and search for it in the selected shop, as an
 * alternative to the camera scanner. Both the keyboard's Go action and the confirm button lead to
 * submitCode, which validates the text and calls viewModel.searchProduct. The shared view model's
 * productInfo and productNotFound LiveData then either navigate to the scanner screen or show an
 * error under the input field.
 */
package pl.com.ralmetra.centauros.takeAndGo.fragments

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper as ScanHelper
import pl.com.ralmetra.centauros.basic.utils.KeyboardHelper
import pl.com.ralmetra.centauros.data.SnowPlowHelper
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoViewModel2
import javax.inject.Inject

@AndroidEntryPoint
class TakeAndGoInputCodeFragmentV2 : BaseFragment<TakeAndGoViewModel2>() {
    /**
     * Taken from the selected shop in setupViews, or 0 when no shop is selected, and sent with
     * every search.
     */
    private var shopNumber = 0

    @Inject
    lateinit var screenTracker: SnowPlowHelper

    @Inject
    lateinit var scanHelper: ScanHelper


    override val layoutId: Int
        get() = R.layout.fragment_take_and_go_input_code_v2

    override val viewModelClass: Class<TakeAndGoViewModel2>
        get() = TakeAndGoViewModel2::class.java

    override fun setupViews() {

        shopNumber = viewModel.selectedShop?.shopNumber?:0
        val summaryResponse: TakeAndGoSummaryResponse? = viewModel.summary.value

        KeyboardHelper.showKeyboard(this)


        val txt = requireView().findViewById<TextInputEditText>(R.id.txt_code)
        txt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Go action submits; returning false for any other action leaves it to
                // the default handling.
                return if (actionId == EditorInfo.IME_ACTION_GO) {
                    submitCode()
                    true
                } else false
            }
        })

        requireView().findViewById<MaterialButton>(R.id.button_confirm)
            .setOnClickListener {
            submitCode()
        }



        observeViewModel()



        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }

    }


    private fun observeViewModel() {
        // The product is stored with setSelectedProduct and the LiveData is reset to null, so a
        // later observer does not navigate again.
        viewModel.productInfo.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                navigateToScanner()
                viewModel.productInfo.value = null
                viewModel.setSelectedProduct(response)
            }
        })

        // Only non-empty not-found codes lead to the field error; null, the value written after
        // handling, is skipped.
        viewModel.productNotFound.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                it.let {
                    if (it.isNotEmpty()) {
                        showNotFoundError(it)
                    }
                }
            }
        })
    }

    /**
     * The fromInputCode flag tells the destination that it was reached from manual entry.
     */
    private fun navigateToScanner() {
        findNavController().navigate(
            R.id.action_takeAndGoInputFragment_to_takeAndGoScannerFragment2,
            bundleOf("fromInputCode" to true)
        )
    }

    /**
     * Clears the LiveData first so the same result is not handled again, then sets the field error
     * and reopens the keyboard so the user can correct the code.
     */
    private fun showNotFoundError(code: String?) {
        viewModel.productNotFound.value = null
        requireView().findViewById<TextInputLayout>(R.id.codeInput).error = null
        requireView().findViewById<TextInputLayout>(R.id.codeInput).error =
            "Nie znaleziono produktu"
        KeyboardHelper.showKeyboard(this)
    }

    /**
     * Any previous error is cleared before validation, so the field only shows the outcome of this
     * attempt.
     */
    private fun submitCode() {
        KeyboardHelper.hideKeyboard(this)
        requireView().findViewById<TextInputLayout>(R.id.codeInput).error = null
        val code = requireView().findViewById<TextInputEditText>(R.id.txt_code).text.toString()

        if (validateCode(code)) {
            viewModel.searchProduct(code, shopNumber)
        }
    }

    /**
     * Only an empty string is rejected; a code made only of spaces passes and is sent to
     * searchProduct unchanged.
     */
    private fun validateCode(code: String): Boolean {
        if (code.isEmpty()) {
            KeyboardHelper.showKeyboard(this)

            requireView().findViewById<TextInputLayout>(R.id.codeInput).error =
                "Pole nie może być puste"
            return false
        }

        requireView().findViewById<TextInputLayout>(R.id.codeInput).error = null
        return true
    }

}
