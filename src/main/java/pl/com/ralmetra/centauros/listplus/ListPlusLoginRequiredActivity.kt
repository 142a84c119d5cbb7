/*
 * Shows the login-required screen for the list feature by reusing the base login screen and
 * supplying its title and description text. A successful login also stores a list-logged-in flag
 * in the preferences. The complete action finishes the pending product adding through the injected
 * manager and then closes the screen. The options menu adds items that open a dialog with one
 * mode-change choice; picking it starts product adding for the shopping list and observes the
 * returned live data.
 */
package pl.com.ralmetra.centauros.listplus

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.basic.dialog.OptionItemType as OptionType
import pl.com.ralmetra.centauros.basic.utils.ActivityNavigator
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData
import pl.com.ralmetra.centauros.productadding.AddingTarget
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

@AndroidEntryPoint
class ListPlusLoginRequiredActivity : LoginRequiredActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ListPlusLoginRequiredActivity::class.java)
        }

        fun start(activity: Activity) {
            // From API 21 the start uses a scene transition animation bundle; older versions get
            // an empty bundle, so the navigator always receives a non-null options bundle.
            val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            } else
                Bundle()
            ActivityNavigator.startActivity(activity, createIntent(activity), options)
        }
    }

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    override fun activityCrated() {
        super.activityCrated()
        // Runs after the base setup so the list entry ends up marked as selected in the
        // navigation.
        setSelectedNavigationItemId(R.id.menu_list_plus)
    }

    override fun getLoginRequiredData(): LoginRequiredData {
        return LoginRequiredData(
            getString(R.string.dashboard_shop_list_title),
            getString(R.string.list_plus_login_description)
        )
    }


    override fun onCompleteClicked() {
        // Completes the pending product adding before finishing, so the action is closed out
        // together with this screen.
        productAddingActionManager.complete()
        finish()
    }

    override fun onLoginSucceeded() {
        super.onLoginSucceeded()
        // Runs the base login handling first and only then records that the user is logged in for
        // this feature.
        preferencesHelper.setListPlusLoggedIn(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Keeps the base menu result and inflates this screen's extra items into the same menu.
        val toReturn = super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_list_plus_logged, menu)
        return toReturn
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the item with id list_plus_magicod fills this list and shows the dialog; any other
        // id goes straight to the base handling.
        val options = mutableListOf<OptionItem>()
        when (item.itemId) {
            R.id.list_plus_magicod -> {
                getString(R.string.list_plus_change_mode_basket).apply {
                    options.add(OptionItem(this, OptionType.CHANGE_MODE, false, R.drawable.ic_shopping_list))
                }
                OptionsDialogFragment().apply {
                    setOptions(options)
                    setOptionSelectListener(object : OptionsDialogFragment.OptionSelectListener {
                        override fun onOptionSelected(optionItem: OptionItem) {
                            when (optionItem.optionType) {
                                // Adding starts with false as the third argument, and the observer
                                // below reacts to every emitted value whatever its content.
                                OptionType.CHANGE_MODE -> productAddingActionManager.startAdding(
                                    this@ListPlusLoginRequiredActivity,
                                    AddingTarget.SHOPPING_LIST,
                                    false
                                )
                                    .observe(this@ListPlusLoginRequiredActivity,
                                        {
                                            this@ListPlusLoginRequiredActivity.activity?.finish()
                                        }
                                    )

                                else -> {
                                }
                            }
                        }
                    })
                }.show(supportFragmentManager, "DIALOG")
            }
        }
        // The base result is returned for every item, including the one handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Swaps the up indicator for the list icon after the base toolbar setup has run.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_list_plus_32)
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

}
