/*
 * Shows the progress and outcome of a list-plus product operation run through the shared
 * ListPlusViewModel. Once the activity is created, it sets up the toolbar and observes
 * productOperation(). WORKING shows the progress bar. FAILED hides the bar and shows the
 * operation's message in a snackbar. SUCCESS hides the bar and puts a success fragment into the
 * container. closeScreen, from ListPlusActivityHost, just finishes the activity, so hosted
 * fragments can close the screen through the host interface.
 */
package pl.com.ralmetra.centauros.listplus

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.listplus.fragments.ListPlusAddingAndDeletionSuccessFragment
import pl.com.ralmetra.centauros.listplus.fragments.ListPlusApplyDiscountSuccessFragment
import pl.com.ralmetra.centauros.listplus.model.OperationState
import pl.com.ralmetra.centauros.listplus.model.ProductOperation

@AndroidEntryPoint
class ListPlusApplyDiscountActivity : RalmetraBaseActivityV6<ListPlusViewModel>(), ListPlusActivityHost {

    override val layoutId: Int = R.layout.activity_list_plus_apply_discount

    override val viewModelClass: Class<ListPlusViewModel> = ListPlusViewModel::class.java

    companion object IntentFactory {

        /**
         * The intent carries no extras, so what this screen shows comes only from the view model
         * state.
         */
        fun createIntent(context: Context) = Intent(context, ListPlusApplyDiscountActivity::class.java)
    }


    /**
     * Whatever fragment currently sits in R.id.container is swapped for the given one.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().s(R.id.container, fragment).j()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.t(true)
            it.y(true)
            it.v(false)
            it.x(R.drawable.ic_arrow_back)
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun activityCrated() {
        setupToolbar()
        // The observer runs with this activity as owner, and each state change updates the same
        // progress view before any fragment or snackbar work.
        viewModel.productOperation().observe(this, object : Observer<ProductOperation> {
            override fun onChanged(operation: ProductOperation) {
                when (operation.state) {
                    OperationState.SUCCESS -> {
                        (findViewById<RalmetraProgressBar>(R.id.list_plus_progress)).visibility = View.GONE
                        // With a totalDiscountValue of 12.5, the discount success fragment is
                        // shown. With 0.0 or any negative value, the adding and deletion success
                        // fragment is shown instead.
                        if(viewModel.currentListPlus().totalDiscountValue > 0.0) {
                            replaceFragment(ListPlusApplyDiscountSuccessFragment.IntentFactory.createFragment())
                        } else {
                            replaceFragment(ListPlusAddingAndDeletionSuccessFragment.IntentFactory.createFragment())
                        }
                    }
                    OperationState.FAILED -> {
                        (findViewById<RalmetraProgressBar>(R.id.list_plus_progress)).visibility = View.GONE
                        // The operation's message is passed to the snackbar unchanged.
                        TSnackBarHelper.show(snackBarBaseView(), operation.message)
                    }
                    // The bar stays visible until a later SUCCESS or FAILED state hides it.
                    OperationState.WORKING -> {
                        (findViewById<RalmetraProgressBar>(R.id.list_plus_progress)).visibility = View.VISIBLE
                    }
                }
            }
        })
    }
}
