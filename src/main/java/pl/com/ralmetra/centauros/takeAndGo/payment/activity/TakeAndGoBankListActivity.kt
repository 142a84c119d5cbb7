/*
 * Hosts a bank picker. createIntent packs a bank list and an operator id into an Intent, and
 * activityCrated sets up the toolbar, reads both extras back and places a
 * TakeAndGoBankListFragment built from them. Without a bank list, no fragment is shown.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import pl.com.ralmetra.centauros.databinding.ActivityTakeAndGoBankListBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.takeAndGo.payment.fragment.TakeAndGoBankListFragment

class TakeAndGoBankListActivity : Hilt_TakeAndGoBankListActivity<BaseViewModel, ActivityTakeAndGoBankListBinding>() {

    companion object {
        /**
         * The keys "banks" and "operator_id" must match the ones read in activityCrated. The
         * Intent is built on CentaurosApp.instance, so callers need no Context of their own.
         */
        fun createIntent(banks: ArrayList<Bank>, operatorId: Int): Intent {
            return Intent(CentaurosApp.instance, TakeAndGoBankListActivity::class.java).apply {
                putExtra("banks", banks)
                putExtra("operator_id", operatorId)
            }
        }
    }

    override val analyticsName: String by lazy { getString(R.string.an_take_and_go_bank_list) }
    override val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java

    private fun setupToolbar() {
        setSupportActionBar(getBinding().toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
        }
    }

    override fun activityCrated() {
        setupToolbar()
        val banks = intent.extras?.get("banks") as ArrayList<Bank>?
        val operatorId = intent.extras?.getInt("operator_id")
        banks?.let {
            // getInt gives 0 for a missing key, so the fallback of 1 applies only when the Intent
            // has no extras at all. In that case banks is null and this block is skipped anyway.
            changeFragment(TakeAndGoBankListFragment.newInstance(banks, operatorId ?: 1), false, "TakeAndGoBankListFragment")
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityTakeAndGoBankListBinding {
        return ActivityTakeAndGoBankListBinding.inflate(inflater, container, false)
    }
}
