/*
 * Runs the shopping-mode screen of a list: it registers LiveData observers and an app-bar offset
 * listener, then switches the view model into shop mode. Product-operation updates drive a
 * progress indicator and, once they are neither working nor failed, load a fresh ShopModeFragment
 * and refresh the shop header from the shop information. The app bar's collapse offset controls
 * how visible and clickable the shop location button is. Results from two request codes either
 * close the screen, possibly with result 342, or send an item edit that drops already collected
 * products.
 */
package pl.com.ralmetra.centauros.listplus

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_list_plus.*
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.listplus.fragment.ShopModeFragment
import pl.com.ralmetra.centauros.listplus.model.CustomItem
import pl.com.ralmetra.centauros.listplus.model.ListPlusEditItemsBody
import pl.com.ralmetra.centauros.listplus.model.OperationState

import kotlin.math.abs

@AndroidEntryPoint
class ListPlusShopModeActivity : RalmetraBaseActivityV6<ListPlusViewModel>() {

    override val layoutId: Int
        get() = R.layout.activity_list_plus

    override fun snackBarBaseView(): View = toolbar_list_plus

    override val viewModelClass: Class<ListPlusViewModel>
        get() = ListPlusViewModel::class.java


    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            s(R.id.list_plus_container, fragment)
            j()
        }
    }

    private fun observeViewModel() {
        // WORKING shows the progress bar and FAILED hides it; every other state puts a new
        // ShopModeFragment instance into the container, so each such emission rebuilds the
        // fragment.
        viewModel.productOperation().observe(this, Observer {
            when (it.state) {
                OperationState.WORKING -> {
                    list_plus_progress.visibility = View.VISIBLE
                }
                OperationState.FAILED -> {
                    list_plus_progress.visibility = View.GONE
                }
                else -> {
                    replaceFragment(ShopModeFragment())
                    list_plus_progress.visibility = View.GONE
                    updateShopHeader()
                }
            }
        })

        // Any change of shop information rewrites the header, which also disables the location
        // button until a later offset callback turns it back on.
        viewModel.shopInformation().observe(this) {
            updateShopHeader()
        }

        appBar_list_plus.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                this@ListPlusShopModeActivity.updateLocationButtonOnScroll(verticalOffset, appBarLayout)
            }
        })
    }

    // Fades and scales the shop location button in while the app bar collapses.
    private fun updateLocationButtonOnScroll(verticalOffset: Int, appBarLayout: AppBarLayout) {
        // normalizedOffset runs from minus totalScrollRange when fully expanded to 0 when fully
        // collapsed; for example a range of 300 and an offset of -250 give -50.
        val normalizedOffset = abs(verticalOffset) - appBarLayout.totalScrollRange

        // With a 100 px button, -50 gives an alpha of 0.5; the value grows as the bar expands and
        // goes past 1 further out.
        val alpha = normalizedOffset * -1 / bt_shop_location.height.toFloat()

        // Negative 85 percent of the button height, truncated: a 100 px button gives -85, the
        // point past which the button is fully shown.
        val halfLocationButtonHeight = -(bt_shop_location.height * 0.85).toInt()

        // Inside this band the button is faded and scaled but stays disabled; at exactly -85 both
        // this block and the last one run, and the last one wins with alpha 1.
        if (normalizedOffset in halfLocationButtonHeight..0) {
            bt_shop_location.alpha = if (alpha >= 0.89) 1f else alpha
            bt_shop_location.scaleY = if (alpha >= 0.89) 1f else alpha
            bt_shop_location.isEnabled = false
            bt_shop_location.isClickable = false
        }

        // A fully collapsed bar hides the button and makes it unusable.
        if (normalizedOffset == 0) {
            bt_shop_location.alpha = 0f
            bt_shop_location.scaleY = 0f
            bt_shop_location.isEnabled = false
            bt_shop_location.isClickable = false
        }

        if (normalizedOffset <= halfLocationButtonHeight) {
            bt_shop_location.alpha = 1f
            bt_shop_location.scaleY = 1f
            bt_shop_location.isEnabled = true

            // The button becomes clickable only when list editability is not explicitly false (a
            // null status counts as editable) and shop information has loaded; otherwise it keeps
            // whatever the earlier blocks or updateShopHeader set.
            if (viewModel.listPlusInformation().value?.status?.isListEditable != false && viewModel.shopInformation().value != null) {
                bt_shop_location.isClickable = true
            }
        }
    }

    private fun showHintDialogIfNeeded() {
        // The dialog appears only until the stored preference hides it; the tag DIALOG identifies
        // it in the fragment manager.
        if (!preferencesHelper.isHintDialogHidden()) {
            LongClickHintDialog().apply {
                show(supportFragmentManager, "DIALOG")
            }
        }
    }

    private fun updateShopHeader() {
        val address = viewModel.shopInformation().value?.address
        // Null address parts become empty strings, so with no shop loaded the label reads just ",
        // ".
        lbl_shopName.text = (address?.street ?: "") + ", " + (viewModel.shopInformation().value?.address?.city ?: "")
        bt_shop_location.isEnabled = false
        bt_shop_location.isClickable = false
        img_arrow.visibility = View.INVISIBLE
    }

    private fun setupToolbar() {
        toolbar_list_plus.also { setSupportActionBar(it) }.also { toolbar ->
            supportActionBar?.let {
                it.t(true)
                it.y(true)
                it.x(R.drawable.ic_close_white)
            }
        }
    }

    override fun activityCrated() {
        observeViewModel()
        setupToolbar()
        title = ""
        setSelectedNavigationItemId(R.id.menu_shop_cart)
        appBar_list_plus.setExpanded(true)

        // Stores the opt-out, then goes through the same hint-dialog check as the accept button.
        longclick_dont_show_again_button.setOnClickListener {
            preferencesHelper.setGestureSuggestionHidden(true)
            longclick_gesture_suggestion.hide()
            showHintDialogIfNeeded()
        }

        longclick_accept_button.setOnClickListener {
            longclick_gesture_suggestion.hide()
            showHintDialogIfNeeded()
        }

        // The gesture suggestion comes first: the hint dialog is offered here only when the
        // suggestion is already hidden, and otherwise once the suggestion is dismissed.
        if (!preferencesHelper.isGestureSuggestionHidden()) {
            longclick_gesture_suggestion.show()
        } else {
            showHintDialogIfNeeded()
        }

        viewModel.setShopMode(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1432 -> {

                // The launch is not awaited, so the item edit below does not depend on the
                // edit-status check, and any exception from the check is only printed.
                lifecycleScope.launch {
                    try {
                        if (loginHelper.isLoged) {
                            val response = viewModel.listPlusHelper().getEditStatus()
                            // Either flag being true closes this screen with result 342; a null
                            // response or a logged-out user leaves it open.
                            if (response?.isListEditable == true || response?.isListRestarted == true) {
                                setResult(342)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Resends the list without the collected products; for example items 1, 2 and 3
                // with collected {2} give an edit body of items 1 and 3 with their quantities.
                if ((viewModel.collectedProductIds().value?.size ?: 0) > 0) {
                    viewModel.listPlusInformation().value?.items?.filter { viewModel.collectedProductIds().value?.contains(it.id) == false }
                        ?.map { CustomItem(it.id, it.quantity) }
                        ?.let { viewModel.editItems(ListPlusEditItemsBody(it.toList())) }
                }
            }

            13246 -> {
                // A cancellation result finishes the screen, and execution still continues into
                // the checks below.
                if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("isCanceled",false) == true){
                    finish()
                }

                // The screen stays open only when a discount is active and editability is false or
                // unknown; every other case finishes it.
                if (viewModel.listPlusInformation().value?.activeDiscount != null && viewModel.listPlusInformation().value?.status?.isListEditable != true) {
                    return
                }

                finish()
            }
        }
    }
}
