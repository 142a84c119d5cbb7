/*
 * Shows one ingredient's content as tabs of HTML in a WebView, reading from the
 * IngredientsViewModel shared with its host. On each ingredientLiveData emission it sets the
 * header and adds a tab for every named entry. It then loads the starting tab's html, configures
 * the WebView and installs a listener that loads a tab's html when the user picks it. The view
 * model's selectedTab picks the starting tab by name; without it, the first entry is used.
 */
package pl.com.ralmetra.centauros.ingredients

import android.graphics.Bitmap
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.extensions.setDarkMode
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.databinding.FragmentIngredientsDetailsBinding

@AndroidEntryPoint
class IngredientsDetailsFragment : Hilt_IngredientsDetailsFragment<IngredientsViewModel, FragmentIngredientsDetailsBinding>() {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override val viewModelClass = IngredientsViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIngredientsDetailsBinding {
        return FragmentIngredientsDetailsBinding.inflate(inflater, container, false)
    }

    override fun initUi() {
        viewModel.ingredientLiveData.observe(this) { response ->
            binding.header.text = response.ingredientName.orEmpty()

            // Tags store the index in response.tabs, not the tab's position, because entries
            // without a name are skipped. For [A, unnamed, C] the layout holds A tagged 0 and C
            // tagged 2, so picking C loads tabs[2].
            response.tabs?.forEachIndexed { index, tab ->
                tab.tabName?.let {
                    // If selectedTab is set but no name matches it, no tab is selected here and no
                    // html is loaded.
                    val selected = if (viewModel.selectedTab != null ) {
                        viewModel.selectedTab?.tabName == it
                    } else {
                        index == 0
                    }
                    binding.tabsLayout.addTab(binding.tabsLayout.newTab().setText(it).setTag(index), selected)
                    if (selected) {
                        tab.html?.let {
                            binding.webView.loadDataWithBaseURL(
                                null,
                                it,
                                "text/html",
                                "UTF-8",
                                null
                            )

                        }
                        // tabCount - 1 is the tab just added. addTab has already selected it, so
                        // the deferred select reaches the empty onTabReselected and the html is
                        // not loaded a second time.
                        selectTabAndScroll(binding.tabsLayout, binding.tabsLayout.tabCount - 1)
                    } }
            }


            // Overview mode with a wide viewport scales the page to the screen width.
            binding.webView.settings.loadWithOverviewMode = true
            binding.webView.settings.useWideViewPort = true
            // From API 33 the WebView darkens pages itself. Older versions rely on the setDarkMode
            // extension with the stored preferences.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                binding.webView.settings.isAlgorithmicDarkeningAllowed = true
            }else
                binding.webView.setDarkMode(preferencesHelper)
            binding.webView.isHorizontalScrollBarEnabled = false


            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progressBar.visibility = View.GONE
                }
            }

            // The listener is added after the tabs, so their initial selection does not fire
            // onTabSelected.
            binding.tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    response.tabs?.get(tab.tag as Int)?.html?.let {html ->
                        binding.webView.loadDataWithBaseURL(
                            null,
                            html,
                            "text/html",
                            "UTF-8",
                            null
                        )

                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
        }
    }

    /**
     * Runs inside post so the tabs are laid out and their widths are known. Example: a 400-wide
     * layout and a 100-wide tab at left 500 scroll to 500 - 150 = 350.
     */
    fun selectTabAndScroll(tabLayout: TabLayout, index: Int) {
        tabLayout.post {
            tabLayout.getTabAt(index)?.select()
            // Child 0 of the TabLayout is the strip holding the tab views. The method stops if
            // that strip or the tab view is absent.
            val tabsLayout = tabLayout.getChildAt(0) as? ViewGroup ?: return@post
            val newTab = tabsLayout.getChildAt(index) ?: return@post
            // Center the selected tab horizontally
            tabLayout.smoothScrollTo(
                newTab.left - ((tabLayout.width - newTab.width) / 2),
                0,
            )
        }
    }
}
