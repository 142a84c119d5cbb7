/*
 * Shows the closing screen of the survey. It reuses the survey activity's layout binding, sets a
 * toolbar with a close icon, and places a CustomerSatisfactionCongratsFragment once activityCrated
 * runs. Its options menu is emptied so the toolbar shows only the close icon.
 */
package pl.com.ralmetra.centauros.customerSatisfaction

import android.os.Bundle
import android.view.Menu

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.CustomerSatisfactionCongratsFragment
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.QuestionViewModel
import pl.com.ralmetra.centauros.databinding.ActivityCustomerSatisfactionBinding

@AndroidEntryPoint
class CustomerSatisfactionCongratsActivity : Hilt_CustomerSatisfactionCongratsActivity<QuestionViewModel>() {

    override  val layoutId: Int = 0
    override val analyticsName: String = "Satysfakcja klienta"
    override  val viewModelClass: Class<QuestionViewModel> = QuestionViewModel::class.java

    val binding: ActivityCustomerSatisfactionBinding by lazy { ActivityCustomerSatisfactionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding's root is set as content before super.onCreate; layoutId is 0, so the layout
        // comes only from this binding.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Keeps super's return value but clears every item it added.
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        menu?.clear()
        return onCreateOptionsMenu
    }

    override fun activityCrated() {
        setupToolbar()
        changeFragment(CustomerSatisfactionCongratsFragment(), null, false, "questions")
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }
}
