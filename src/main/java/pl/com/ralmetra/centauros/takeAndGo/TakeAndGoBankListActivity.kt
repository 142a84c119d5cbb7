/*
 * Shows the bank list for a take-and-go payment operator. createIntent packs the bank list and
 * operator id into extras. activityCrated sets up the back-arrow toolbar, reads both extras and
 * hands them to BankListFragment.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.takeAndGo.fragments.BankListFragment.BankListFragmentFactory

@AndroidEntryPoint
class TakeAndGoBankListActivity : RalmetraBaseActivityV6<BaseViewModel>() {

    override val layoutId get() = R.layout.activity_take_and_go_bank_list

    override val viewModelClass: Class<BaseViewModel> get() = BaseViewModel::class.java

    companion object {
        /**
         * The keys "banks" and "operator_id" must match those read back in activityCrated.
         */
        fun createIntent(banks: ArrayList<Bank>, operatorId: Int): Intent {
            return Intent(CentaurosApp.appContext, TakeAndGoBankListActivity::class.java).apply {
                putExtra("banks", banks)
                putExtra("operator_id", operatorId)
            }
        }
    }

    private fun setupToolbar() {
        // The layout must contain a Toolbar with id toolbar, or setSupportActionBar receives null.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_take_and_go)
        }
    }

    override fun activityCrated() {
        setupToolbar()
        // Unchecked cast; a missing extra or missing extras give null and not an exception.
        val banks = intent.extras?.get("banks") as ArrayList<Bank>?
        val operatorId = intent.extras?.getInt("operator_id")
        // Without a bank list no fragment is attached and the screen shows only the toolbar.
        if (banks != null) {
            changeFragment(BankListFragmentFactory.newInstance(banks, operatorId ?: 1), false, "TakeAndGoBankListFragment")
        }
    }

}
