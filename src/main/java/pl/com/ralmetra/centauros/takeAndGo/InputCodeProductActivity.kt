/*
 * Lets the user type a product code by hand, look it up through TakeAndGoScannerViewModel and hand
 * a confirmed product back to whoever started this screen. activityCrated reads the shop number
 * and summary response, wires both the keyboard Go action and the confirm button to submitCode,
 * and starts observing productLookupState. A found product opens ConfirmProductActivity for a
 * result, while a missing one shows an error on the input field. When that confirmation returns
 * RESULT_OK with a "product" extra, the product becomes this screen's result under the same key
 * and the screen finishes.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper as ScanHelper
import pl.com.ralmetra.centauros.basic.utils.ActivityNavigator
import pl.com.ralmetra.centauros.takeAndGo.model.Product
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoProductInfo
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoScannerViewModel

@AndroidEntryPoint
class InputCodeProductActivity : RalmetraBaseActivityV6<TakeAndGoScannerViewModel>() {
    private var summaryResponse: TakeAndGoSummaryResponse? = null
    private var shopNumber = 0
    lateinit var helper: ScanHelper

    override val viewModelClass: Class<TakeAndGoScannerViewModel> = TakeAndGoScannerViewModel::class.java
    override val layoutId: Int = R.layout.activity_input_code_product


    /**
     * The observer is bound to this activity's lifecycle. Only ProductFound and ProductNotFound
     * are acted on; any other state falls through the when with no effect.
     */
    private fun observeState() {
        viewModel.productLookupState.observe(this, Observer { state ->
            when (state) {
                is TakeAndGoScannerViewModel.ProductLookupState.ProductFound -> openConfirmProduct(state.productInfo)
                is TakeAndGoScannerViewModel.ProductLookupState.ProductNotFound -> showProductNotFound()
            }
        })
    }

    /**
     * Forwards the summary response and shop number this activity received, so the confirmation
     * screen works with the same values. REQUEST_CODE lets onActivityResult pick out its reply.
     */
    private fun openConfirmProduct(productInfo: TakeAndGoProductInfo) {
        startActivityForResult(ConfirmProductActivity.createIntent(this, productInfo, this.summaryResponse, this.shopNumber), REQUEST_CODE)
    }

    /**
     * All three checks must pass, and the "product" extra must be present. A cancelled result,
     * another request code, missing data or a missing product leave this screen open with no
     * result set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            val product = data.getSerializableExtra("product") as Product?
            if (product != null) {
                // The product is wrapped in a fresh intent under the same "product" key, so the
                // caller of this screen reads it exactly as this screen read it.
                val intent = Intent()
                intent.putExtra("product", product)
                activity?.setResult(Activity.RESULT_OK, intent)

                activity?.finish()
            }
        }
    }

    /**
     * Puts the fixed not-found message on the code field and reopens the keyboard so the user can
     * correct the code.
     */
    private fun showProductNotFound() {
        val inputLayout: TextInputLayout = findViewById(R.id.codeInput)

        inputLayout.error = null

        inputLayout.error = "Nie znaleziono produktu"
        ActivityNavigator.showKeyboard(this)
    }

    /**
     * shopNumber falls back to 0 when the extra is absent. This key differs from
     * ConfirmProductActivity's shop number key, so each screen must be launched through its own
     * createIntent.
     */
    override fun activityCrated() {
        shopNumber = intent.getIntExtra(EXTRA_SHOP_NUMBER, 0)
        summaryResponse = intent.getSerializableExtra(EXTRA_SUMMARY_RESPONSE) as TakeAndGoSummaryResponse?

        setupToolbar()

        ActivityNavigator.showKeyboard(this)

        // Only the IME Go action submits the code and consumes the event; returning false for any
        // other action lets default handling continue.
        findViewById<TextInputEditText>(R.id.txt_code).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitCode()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<MaterialButton>(R.id.button_confirm).setOnClickListener {
            submitCode()
        }

        observeState()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
            // The up button shows a close icon instead of the default arrow.
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
    }

    /**
     * Hides the keyboard and clears any earlier error before validating, so a stale message does
     * not linger. An empty code never reaches searchProduct.
     */
    private fun submitCode() {
        ActivityNavigator.hideKeyboard(this)

        val inputLayout: TextInputLayout = findViewById(R.id.codeInput)

        inputLayout.error = null
        val textInput: TextInputEditText = findViewById(R.id.txt_code)

        // The text is used exactly as typed; only an empty string is rejected.
        val code = textInput.text.toString()

        if (validateCode(code)) {
            viewModel.searchProduct(code, shopNumber)
        }
    }

    /**
     * Returns false only for an empty string, in which case it shows the empty-field error and
     * reopens the keyboard. Any other code clears the error and returns true.
     */
    private fun validateCode(code: String): Boolean {
        if(code.isEmpty()) {
            ActivityNavigator.showKeyboard(this)

            val inputLayout: TextInputLayout = findViewById(R.id.codeInput)
            inputLayout.error = "Pole nie może być puste"
            return false
        }

        findViewById<TextInputLayout>(R.id.codeInput).error = null

        return true
    }

    companion object {
        /**
         * Fills the two extras activityCrated reads back; response may be null.
         */
        fun createIntent(context: Context, response: TakeAndGoSummaryResponse?, shopNumber: Int): Intent {
            val intent = Intent(context, InputCodeProductActivity::class.java)
            intent.putExtra(EXTRA_SUMMARY_RESPONSE, response)
            intent.putExtra(EXTRA_SHOP_NUMBER, shopNumber)
            return intent
        }

        private const val REQUEST_CODE = 678
        private const val EXTRA_SUMMARY_RESPONSE = "take_and_go_information"
        private const val EXTRA_SHOP_NUMBER = "take_and_go_shop_number"
    }
}
