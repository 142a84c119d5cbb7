/*
 * Shows a PayPo form for a list of fields passed in the launching Intent and returns the checked
 * list as the activity result. activityCrated reads the list back, hands it to the view model,
 * wires the toolbar, buttons and observer, then shows PayPoFormFragment. The confirm button starts
 * the view model's check, and each non-empty observeCorrectFormList emission ends the activity
 * with RESULT_OK.
 */
package pl.com.ralmetra.centauros.checkoutV6.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.fragments.PayPoFormFragment
import pl.com.ralmetra.centauros.checkoutV6.viewModels.PayPoFormViewModel
import pl.com.ralmetra.centauros.databinding.ActivityPaypoFormBinding
import pl.com.ralmetra.centauros.shipping.model.FieldToFill

@AndroidEntryPoint
class PayPoFormActivity : Hilt_PayPoFormActivity<PayPoFormViewModel>() {
    override val analyticsName by lazy { "PayPo form" }
    override val viewModelClass: Class<PayPoFormViewModel> = PayPoFormViewModel::class.java
    override val layoutId: Int = 0

    companion object {
        const val LIST_FILL_FORM = "listFillForm"
        const val LIST_FORM = "listForm"

        /**
         * The list is an ArrayList so it can go into the Intent as a Serializable, which
         * activityCrated reads back with getSerializable.
         */
        fun prepareIntent(context: Context, list: ArrayList<FieldToFill>): Intent {
            val intent = Intent(context, PayPoFormActivity::class.java)
            intent.putExtra(LIST_FILL_FORM, list)
            return intent
        }
    }

    lateinit var binding: ActivityPaypoFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned and set as content before super.onCreate, so anything the base
        // onCreate triggers already finds it initialised.
        this.binding = ActivityPaypoFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // With no LIST_FILL_FORM extra this is null and the cast below throws, so callers must
        // build the Intent with prepareIntent.
        val listForm = intent?.extras?.getSerializable(LIST_FILL_FORM)
        this.viewModel.fillFieldFormList = listForm as List<FieldToFill>
        this.viewModel.loadFormFields()
        setUpToolbar()
        setView()
        setObservers()
        changeFragment(PayPoFormFragment(), false, "PayPo form")
    }


    private fun setObservers() {
        viewModel.observeCorrectFormList.observe(this) {
            // A null or empty emission is ignored and the form stays open.
            if (!it.isNullOrEmpty()) {
                val intent = Intent()
                // The result is copied into an ArrayList so it can be stored as a Serializable
                // extra.
                intent.putExtra(LIST_FORM, ArrayList(it))
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
    }

    private fun setView() {
        binding.confirmButton.setOnClickListener {
            viewModel.checkDataForm()
        }
        binding.cancelButton.setOnClickListener {
            // Cancel sets no result, so by Android's default the caller gets RESULT_CANCELED.
            activity?.onBackPressed()
        }
    }

    private fun setUpToolbar() {
        val toolbar = this.binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

}
