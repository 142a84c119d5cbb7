/*
 * Lets the user pick how products are added, either through List+ or through the shopping list,
 * and passes the choice to the injected ProductAddingActionManager. Each flow starts the manager
 * with its action and then observes operationResult, closing this screen on the first emission. A
 * choice can also come back from a child screen through onActivityResult with request code 3,
 * where the RESULT_LIST_SELECTED_TYPE extra routes to the same two flows.
 */
package pl.com.ralmetra.centauros.productsAddingAction.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import productadding.ProductAddingAction
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel

@AndroidEntryPoint
class ProductAddingSelectionActivity : Hilt_ProductAddingSelectionActivity<BaseViewModel>() {
    /**
     * Injected by Hilt; runs the chosen adding action and reports completion through
     * operationResult.
     */
    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    override val analyticsName = "Wybór trybu"
    override val layoutId = R.layout.product_adding_selection
    override val viewModelClass = BaseViewModel::class.java

    /**
     * Observation is bound to this activity's lifecycle, and any emitted value, whatever its
     * content, finishes the screen.
     */
    private fun startListPlusFlow() {
        productAddingActionManager.start(ProductAddingAction.LIST_PLUS)
        productAddingActionManager.operationResult.observe(this) {
            finish()
        }
    }

    /**
     * Mirrors startListPlusFlow with the SHOPPING_LIST action.
     */
    private fun startShoppingListFlow() {
        productAddingActionManager.start(ProductAddingAction.SHOPPING_LIST)
        productAddingActionManager.operationResult.observe(this) {
            finish()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // A close icon replaces the default up arrow.
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    /**
     * The List+ option is a clickable LinearLayout row, while the basket option is a
     * MaterialButton.
     */
    override fun activityCrated() {
        setupToolbar()
        findViewById<LinearLayout>(R.id.listPlusOption).setOnClickListener {
            startListPlusFlow()
        }
        findViewById<MaterialButton>(R.id.basketOption).setOnClickListener {
            startShoppingListFlow()
        }
    }

    /**
     * Snackbars are anchored to the first child of the window's content frame, which is the root
     * of the inflated layout.
     */
    override fun snackBarBaseView(): View {
        val rootView = findViewById<View>(android.R.id.content) as ViewGroup
        return rootView.getChildAt(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, such as leaving the confirm screen with up, are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 3) {
            // A null data intent yields null and a missing extra yields 0; neither matches a
            // branch, so no flow starts.
            handleListTypeResult(data?.getIntExtra("RESULT_LIST_SELECTED_TYPE", 0))
        }
    }

    // 2 selects the shopping list, 1 selects List+
    private fun handleListTypeResult(listType: Int?) {
        when (listType) {
            2 -> startShoppingListFlow()
            1 -> startListPlusFlow()
        }
    }

    companion object {

        /**
         * The intent carries no extras; this screen needs none to start.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ProductAddingSelectionActivity::class.java)
        }
    }

}
