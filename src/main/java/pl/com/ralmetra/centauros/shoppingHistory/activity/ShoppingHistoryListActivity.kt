/*
 * Hosts the shopping history list fragment and holds the ShoppingHistoryViewModel that the
 * fragment also reads. The companion builds intents that carry either an order id, or a dashboard
 * card id and a filter id. activityCrated copies any filter or order id into the view model, sets
 * up the toolbar and refreshes. A logged-out user is first sent to the login-required screen for a
 * result. onActivityResult then either shows the list and refreshes again or closes the activity.
 */
package pl.com.ralmetra.centauros.shoppingHistory.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import ia0.ShoppingHistoryViewModel
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardLoginRequiredActivity
import pl.com.ralmetra.centauros.shoppingHistory.fragment.ShoppingHistoryListFragment
import q30.ShoppingHistoryActivityBinding

@AndroidEntryPoint
class ShoppingHistoryListActivity : Hilt_ShoppingHistoryListActivity<ShoppingHistoryViewModel>() {

    /**
     * Lazy, so getString runs on the first read of analyticsName and not while the activity is
     * being constructed, before its resources are usable.
     */
    private val analyticsNameProvider = lazy { getString(R.string.analytics_shopping_history_list_screen) }

    override val viewModelClass = ShoppingHistoryViewModel::class.java

    override val layoutId get() = 0

    override val analyticsName: String
        get() = analyticsNameProvider.value

    lateinit var binding: ShoppingHistoryActivityBinding

    companion object {

        fun createOrderIntent(context: Context, orderId: Int) = Intent(
            context, ShoppingHistoryListActivity::class.java
        ).apply {
            putExtra("idOrder", orderId)
        }

        fun createIntent(
            context: Context,
            dashboardCardId: String? = null,
            filterId: Int? = null
        ) = Intent(
            context, ShoppingHistoryListActivity::class.java
        ).apply {
            // A null filterId is stored as a null extra, which getIntExtra reads back as the -1
            // default, so no filter is set.
            putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            putExtra("idFilter", filterId)
        }
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun activityCrated() {
        // -1 marks a missing extra, so an id of -1 is treated the same as no id.
        val filterId = intent.getIntExtra("idFilter", -1)
        if (filterId != -1) {
            viewModel.filterIdLiveData.value = filterId
        }

        val orderId = intent.getIntExtra("idOrder", -1)
        if (orderId != -1) {
            viewModel.orderIdLiveData.value = orderId
        }

        configureToolbar()
        viewModel.refresh()
        if (loginHelper.isLoged.not()) {
            startActivityForResult(
                DashboardLoginRequiredActivity.createIntent(
                    this, null, "Zaloguj się lub załóż konto, aby kontynuować"
                ), 10
            )
        } else {
            changeFragment(ShoppingHistoryListFragment(), false, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including leaving the login screen without logging in,
        // finishes this screen.
        if (resultCode == Activity.RESULT_OK) {
            changeFragment(ShoppingHistoryListFragment(), false, "")
            viewModel.refresh()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so it already exists
        // for any code the superclass runs while creating the activity.
        binding = ShoppingHistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

}
