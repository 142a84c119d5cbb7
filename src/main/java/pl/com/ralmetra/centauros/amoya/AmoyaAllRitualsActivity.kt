/*
 * Shows every ritual in one category, which arrives in the launching intent, as a filterable list.
 * The category is read in activityCrated, which wires the back button, three filter buttons and
 * the adapter, then asks the view model to load that category's rituals. Loading, error and loaded
 * states come back through ritualsLiveData and toggle the progress view or fill the adapter. Each
 * filter tap restyles the buttons and hands a type string, or null for all, to the view model.
 * onCreate draws the window edge to edge and matches the system bar icons to the theme.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.adapter.AmoyaRitualsAdapter
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaAllRitualsViewModel
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaAllRitualsBinding
import pl.com.ralmetra.centauros.utils.ItemSpacingDecoration

@AndroidEntryPoint
class AmoyaAllRitualsActivity :
    Hilt_AmoyaAllRitualsActivity<AmoyaAllRitualsViewModel, ActivityAmoyaAllRitualsBinding>() {

    private lateinit var adapter: AmoyaRitualsAdapter
    private lateinit var category: AmoyaCategory

    override val viewModelClass: Class<AmoyaAllRitualsViewModel>
        get() = AmoyaAllRitualsViewModel::class.java

    /**
     * Lazy, so the intent is read on first use only; if the extra or its name is missing, the
     * string template inserts "null".
     */
    override val analyticsName: String by lazy {
        "Amoya kategoria ${intent?.getParcelableExtra<AmoyaCategory>(KEY_CAT)?.name?.lowercase()} wszystkie"
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityAmoyaAllRitualsBinding {
        return ActivityAmoyaAllRitualsBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        // newIntent is the only shown place that puts this extra; without it the activity throws
        // IllegalStateException here.
        category = intent.getParcelableExtra(KEY_CAT) ?: error("Category missing in intent")
        binding.title.text = "${category.name}: treści"
        binding.back.setOnClickListener { finish() }
        // The same list goes to every select call, so exactly one button ends up styled as
        // selected.
        val filterButtons = listOf(binding.filterAll, binding.filterVideo, binding.filterPodcast)
        // The "all" filter passes null rather than a type string.
        binding.filterAll.setOnClickListener { select(filterButtons, it as TextView, null) }
        binding.filterVideo.setOnClickListener { select(filterButtons, it as TextView, "Video") }
        binding.filterPodcast.setOnClickListener { select(filterButtons, it as TextView, "Podcast") }
        adapter = AmoyaRitualsAdapter(
            {
                // The tapped ritual opens with a source label such as "rytuał-joga-treści-lista"
                // for category "Joga"; a null name gives "rytuał-null-treści-lista".
                startActivity(AmoyaRitualActivity.newIntent(this, it, "rytuał-${category.name?.lowercase()}-treści-lista"))
            },
            false
        )
        binding.ritualsRecycler.layoutManager = LinearLayoutManager(this)
        binding.ritualsRecycler.adapter = adapter
        val spacing = resources.getDimensionPixelSize(R.dimen.amoya_rituals_spacing)
        binding.ritualsRecycler.addItemDecoration(ItemSpacingDecoration(top = spacing))
        viewModel.ritualsLiveData.observe(this) {
            // Error only hides the spinner, so a previously shown list stays on screen; a null
            // state is ignored.
            when (it) {
                is AmoyaAllRitualsViewModel.ViewState.Loading -> {
                    binding.progress.show()
                }
                is AmoyaAllRitualsViewModel.ViewState.Error -> {
                    binding.progress.hide()
                }
                is AmoyaAllRitualsViewModel.ViewState.RitualsDataLoaded -> {
                    binding.progress.hide()
                    adapter.submitList(it.rituals)
                }
                null -> {}
            }
        }
        // Runs after the observer is attached, and results come back through it.
        viewModel.loadData(category)
    }

    /**
     * Every button is restyled, not just the tapped one, so an earlier selection loses its bold
     * text and selected background.
     */
    private fun select(filters: List<TextView>, button: TextView, filterType: String?) {
        filters.forEach {
            val isSelected = (it == button)
            it.background = ContextCompat.getDrawable(this, if (isSelected) {
                R.drawable.amoya_button_selected_background
            } else {
                R.drawable.amoya_button_unselected_background
            })
            it.setTypeface(null, if (isSelected) { Typeface.BOLD } else { Typeface.NORMAL })
        }
        viewModel.applyFilter(filterType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the now transparent status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Light bar appearance means dark icons, so dark mode turns it off to keep icons readable.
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

    override fun snackBarBaseView(): View {
        // The snackbar anchors to the first child of the window's content frame.
        val rootView = findViewById<View>(android.R.id.content) as ViewGroup
        return rootView.getChildAt(0)
    }

    companion object {
        private const val KEY_CAT = "category"
        fun newIntent(ctx: Context, cat: AmoyaCategory): Intent =
            Intent(ctx, AmoyaAllRitualsActivity::class.java)
                .putExtra(KEY_CAT, cat)
    }
}
