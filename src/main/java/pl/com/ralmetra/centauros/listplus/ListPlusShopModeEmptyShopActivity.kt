/*
 * Screen for a shopping list with no shop: it shows ListPlusEmptyShopFragment under a collapsing
 * app bar that carries a shop location button. Tapping the button opens ShopsActivity for a
 * result, and handleShopResult applies the picked shop through the view model before switching to
 * ListPlusActivity. A shop arriving from shopSelection() is applied directly, or is first sent to
 * ListPlusChangeShopActivity when it is flagged as a bundle shop. App bar scrolling drives the
 * button's fade, scale and clickability.
 */
package pl.com.ralmetra.centauros.listplus

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlinx.android.synthetic.main.listplus_activity_shop.*
import org.jetbrains.anko.sdk27.coroutines.onClick as d
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.lifecycle.CallbackObserver
import pl.com.ralmetra.centauros.listplus.fragments.ListPlusEmptyShopFragment

/**
 * Activity shown if there is no shop assigned to the list.
 *
 * Displays information about a lack of shop and a button
 * that allows selecting a shop for the current list.
 */
@AndroidEntryPoint
class ListPlusShopModeEmptyShopActivity :
    RalmetraBaseActivityV6<ListPlusViewModel>() {
    override val layoutId: Int
        get() = R.layout.listplus_activity_shop

    override val viewModelClass = ListPlusViewModel::class.java


    override fun activityCrated() {
        setupToolbar()
        title = ""
        setSelectedNavigationItemId(R.id.screen_shopping_list)
        // Starting expanded puts fixedOffset at minus totalScrollRange, which leaves the button
        // fully shown and clickable when the range is at least 85% of the button height.
        appBar_list_plus.setExpanded(true)
        list_plus_progress.hide()
        img_arrow.visibility = View.VISIBLE
        showFragment(ListPlusEmptyShopFragment.newInstance())

        // Request code 1 is the only code that onActivityResult routes, and it goes to
        // handleShopResult.
        bt_shop_location.d {
            startActivityForResult(
                ShopsActivity.newIntent(
                    activity!!,
                    DeliveryStatus.ENABLED,
                    getString(R.string.list_plus_shop_select_text)
                ),
                1
            )
        }

        viewModel.shopSelection().observe(this,
            CallbackObserver { pair ->
                val (isBundleShop, shop) = pair!!
                // Bundle shops go through ListPlusChangeShopActivity under request code 2, which
                // has no branch in onActivityResult, so its result is not acted on here; any other
                // shop is changed at once.
                if (isBundleShop) {
                    startActivityForResult(
                        ListPlusChangeShopActivity.newIntent(context, shop),
                        2
                    )
                } else {
                    viewModel.changeShop(shop)
                }
            }
        )

        appBar_list_plus.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                updateLocationButton(offset, appBarLayout)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1 -> handleShopResult(resultCode, data)
        }
    }

    override fun snackBarBaseView(): View = toolbar_list_plus

    // Fades and scales the shop location button in while the app bar collapses.
    private fun updateLocationButton(offset: Int, appBarLayout: AppBarLayout) {
        // fixedOffset is 0 when the bar is fully collapsed and minus totalScrollRange when it is
        // fully expanded. Example with a range of 300 and a button height of 100 (threshold -85):
        // offset 0 gives -300, so the button is full size and clickable; offset -250 gives -50, so
        // alpha and scaleY are 0.5 and clickability is left unchanged; offset -300 gives 0, so the
        // button is hidden and disabled.
        val fixedOffset = abs(offset) - appBarLayout.totalScrollRange
        var scale: Float = (fixedOffset * -1f) / bt_shop_location.getHeight()
        val minVisibleButtonOffset = -(bt_shop_location.getHeight() * 0.85).toInt()
        if (fixedOffset in minVisibleButtonOffset..0) {
            bt_shop_location.setAlpha(if (scale >= 0.89) 1f else scale)
            bt_shop_location.setScaleY(if (scale >= 0.89) 1f else scale)
        }
        // This runs after the range block and adds an explicit disable on top of its zero scale
        // when the bar is fully collapsed.
        if (fixedOffset == 0) {
            bt_shop_location.setAlpha(0f)
            bt_shop_location.setScaleY(0f)
            bt_shop_location.setEnabled(false)
            bt_shop_location.setClickable(false)
        }
        // At exactly the threshold, the range block first sets 0.85; this block then snaps the
        // button to full size and turns clicks back on.
        if (fixedOffset <= minVisibleButtonOffset) {
            bt_shop_location.setAlpha(1f)
            bt_shop_location.setScaleY(1f)
            bt_shop_location.setClickable(true)
            bt_shop_location.setEnabled(true)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar_list_plus)
        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    /**
     * Acts only on RESULT_OK with a non-null ShopInformationV5 under KEY_SHOP_INFORMATION, so a
     * cancelled or empty result leaves this screen open. On success the shop is changed, this
     * activity is finished and ListPlusActivity is started, so pressing back does not return here.
     */
    private fun handleShopResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null &&
            data.hasExtra("KEY_SHOP_INFORMATION")
        ) {
            val shopInformation = data.getParcelableExtra<ShopInformationV5>(
                "KEY_SHOP_INFORMATION"
            )
            if (resultCode == RESULT_OK && shopInformation != null) {
                viewModel.changeShop(shopInformation)
                finish()
                startActivity(ListPlusActivity.newIntent(context))
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // replace removes any fragment the container already holds, and commit is asynchronous, so
        // the fragment is not yet attached when this call returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.screen_list_plus_new_items_container, fragment)
            .commit()
    }
}
