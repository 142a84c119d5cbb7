/*
 * Hosts ListPlusCancelDiscountFragment under a toolbar with a back arrow. It registers no
 * observers of its own, and createIntent adds no extras, so all the cancel work lives in the
 * fragment and the shared view model.
 */
package pl.com.ralmetra.centauros.listplus

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.listplus.fragments.ListPlusCancelDiscountFragment

@AndroidEntryPoint
class ListPlusCancelDiscountActivity : RalmetraBaseActivityV6<ListPlusViewModel>() {

    override val layoutId: Int = R.layout.activity_list_plus_cancel_discount

    override val viewModelClass: Class<ListPlusViewModel> = ListPlusViewModel::class.java

    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, ListPlusCancelDiscountActivity::class.java)
        }
    }


    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.t(true)
            it.y(true)
            it.x(R.drawable.ic_arrow_back)
        }
    }

    override fun activityCrated() {
        setupToolbar()
        // Each time this runs, a new fragment instance is created, and its class name is passed as
        // the string argument.
        changeFragment(ListPlusCancelDiscountFragment(), false, "ListPlusCancelDiscountFragment")
    }
}
