/*
 * Shows a two-column grid of categories that arrive as a parcelable list extra and opens
 * AmoyaCategoryActivity for the tapped one. The list travels from newIntent to activityCrated
 * under the same "categories" key. Each tap logs an AmoyaCategoryOpen event before starting the
 * next screen. When the count is odd, the first tile spans both columns. onCreate draws the window
 * edge to edge with transparent system bars and picks bar icon contrast from the dark mode
 * setting.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.adapter.AmoyaCategoriesAllAdapter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaCategoryOpen
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraAmoyaCategoriesBinding
import pl.com.ralmetra.centauros.utils.ItemSpacingDecoration

@AndroidEntryPoint
class AmoyaAllCategoriesActivity : Hilt_AmoyaAllCategoriesActivity<AmoyaActivityViewModel, ActivityRalmetraAmoyaCategoriesBinding>() {
    override val analyticsName: String = "Amoya lista kategorii rytuałów"

    companion object {
        /**
         * The key "categories" must match the one activityCrated reads; the list is copied into an
         * ArrayList because putParcelableArrayListExtra takes that type.
         */
        fun newIntent(context: Context, categories: List<AmoyaCategory>) : Intent {
            val intent = Intent(context, AmoyaAllCategoriesActivity::class.java)
            intent.putParcelableArrayListExtra("categories", ArrayList(categories))
            return intent
        }
    }

    override val viewModelClass: Class<AmoyaActivityViewModel> = AmoyaActivityViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ActivityRalmetraAmoyaCategoriesBinding = ActivityRalmetraAmoyaCategoriesBinding.inflate(inflater, container, false)

    /**
     * If the extra is missing, the list is empty, isOdd is false and the grid shows nothing.
     */
    override fun activityCrated() {

        // MARK: - Data
        val categories = intent.getParcelableArrayListExtra<AmoyaCategory>("categories") ?: arrayListOf()

        // MARK: - Properties
        val activity = this

        // MARK: - Adapters
        val adapter = AmoyaCategoriesAllAdapter {
            // analyticsHelper is nullable, so no event is logged when it is absent, but navigation
            // still happens.
            activity.analyticsHelper?.logEvent(
                AmoyaCategoryOpen("Amoya lista kategorii rytuałów", it.name, "all_categories_list")
            )
            val intent = Intent(activity.context, AmoyaCategoryActivity::class.java)
            // The cast picks the Parcelable overload of putExtra.
            intent.putExtra("category", it as Parcelable)
            activity.startActivity(intent)
        }

        // MARK: - Actions
        binding.backButton.setOnClickListener { activity.finish() }

        // MARK: - Views
        binding.categoriesRecyclerView.adapter = adapter

        // The span sizes below are counted against these 2 columns.
        val manager = GridLayoutManager(this, 2)
        binding.categoriesRecyclerView.layoutManager = manager

        val spacing = resources.getDimensionPixelSize(R.dimen.amoya_category_spacing)
        binding.categoriesRecyclerView.addItemDecoration(ItemSpacingDecoration(top = spacing, bottom = spacing))

        // With an odd number of categories the first one spans both columns
        val isOdd = categories.count() % 2 != 0
        // isOdd is fixed from the list read above. Example: 5 categories give position 0 a span of
        // 2 and positions 1 to 4 two full rows; 4 categories all span 1.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (isOdd && position == 0) 2 else 1
            }
        }

        // MARK: - Submit Data

        adapter.submitList(categories)
    }

    /**
     * Returns the first child of the window's content frame as the snackbar anchor.
     */
    override fun snackBarBaseView(): View {
        return ((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out behind the system bars, and the transparent colors let it show
        // through.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // In dark mode the light-appearance flags are off, so bar icons are drawn light over dark
        // content; otherwise they are drawn dark.
        if (isDarkMode()) {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        } else {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }
    }
}
