/*
 * Extends the Material TabLayout with tabs whose content is a custom horizontal row of icon and
 * text, and the selected tab's text is bold. addTab builds the tab and attaches it, then replaces
 * its content with that row and gives its tab view a selector background. A listener registered
 * once at construction toggles bold on select and unselect and forwards the new position to the
 * optional callback. The remaining methods wrap selection, position lookup and removal, with range
 * checks where a position is passed in.
 */
package pl.com.ralmetra.centauros.shopNavigation.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
class ShopNavigationTabLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the position of each newly selected tab; reselecting the current tab does not call
     * it.
     */
    private var onTabSelectedListener: ((Int) -> Unit)? = null
    /**
     * One id shared by the text view in every tab. Lookups are scoped to a single tab's custom
     * view, so the repeated id does not mix tabs up.
     */
    private val textViewId = View.generateViewId()

    init {
        setupTabLayout()
    }

    /**
     * isSelected only sets the initial bold text and does not select the tab. The custom view must
     * be set after addTab, because tab.parent and tab.position are only valid once the tab belongs
     * to this layout.
     */
    fun addTab(title: String, iconResId: Int, isSelected: Boolean = false) {
        val tab = newTab()
        tab.text = title
        tab.icon = resources.getDrawable(iconResId, null)
        // TabLayout selects the first tab added to an empty layout, which fires onTabSelected
        // before the custom row exists. That call finds no text view, so the first tab's bold
        // state comes from isSelected.
        addTab(tab)
        setupCustomTabView(tab, isSelected)
    }

    private fun setupCustomTabView(tab: Tab, isSelected: Boolean) {
        // Tworzenie LinearLayout dla zawartości zakładki
        val customView = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL // Ustawienie orientacji na poziomą
            gravity = Gravity.CENTER // Wyśrodkowanie zawartości
            setPadding(0, 0, 0, 0) // Wyzerowanie wewnętrznych odstępów
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // Szerokość jak match_parent
                ViewGroup.LayoutParams.MATCH_PARENT // Wysokość jak match_parent
            )
        }

        // Tworzenie ImageView (ikona)
        val imageView = ImageView(context).apply {
            setImageDrawable(tab.icon) // Ustawienie ikony z zakładki
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // Szerokość dopasowana do zawartości
                ViewGroup.LayoutParams.WRAP_CONTENT // Wysokość dopasowana do zawartości
            ).apply {
                rightMargin = 8.dpToPx // Margines między ikoną a tekstem
            }
        }

        // Tworzenie TextView (tekst)
        val textView = TextView(context).apply {
            text = tab.text // Ustawienie tekstu z zakładki
            id = textViewId // Przypisanie id do pola textView
            setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL) // Ustawienie pogrubienia, jeśli wybrana
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // Szerokość dopasowana do zawartości
                ViewGroup.LayoutParams.WRAP_CONTENT // Wysokość dopasowana do zawartości
            )
        }

        // Dodanie ImageView i TextView do LinearLayout
        customView.apply {
            addView(imageView) // Dodanie ikony
            addView(textView) // Dodanie tekstu
        }

        // Ustawienie customView dla zakładki
        tab.customView = customView

        // Ustawienie tła dla zakładki
        val tabLayout = tab.parent as TabLayout
        // Relies on the first child of the layout being the strip that holds one view per tab, in
        // tab order, so tab.position indexes this tab's view.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        val tabView = tabStrip.getChildAt(tab.position)

        tabView.setBackgroundResource(R.drawable.shop_nav_tab_background_selector)
    }

    private fun setupTabLayout() {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // The safe cast and safe calls let a tab without the custom row, such as one
                // selected before its row is set, skip the typeface change instead of throwing.
                val customView = tab.customView as? LinearLayout
                val textView = customView?.findViewById<TextView>(textViewId)
                textView?.setTypeface(null, Typeface.BOLD)
                onTabSelectedListener?.invoke(tab.position)
            }

            override fun onTabUnselected(tab: Tab) {
                val customView = tab.customView as? LinearLayout
                val textView = customView?.findViewById<TextView>(textViewId)
                textView?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: Tab) {
                // Nic nie robimy
            }
        })
    }

    fun setOnTabSelectedListener(listener: ((Int) -> Unit)?) {
        onTabSelectedListener = listener
    }

    /**
     * TabLayout reports -1 when no tab is selected, for example after clearTabs.
     */
    fun getCurrentTabPosition(): Int = selectedTabPosition

    /**
     * Positions outside 0 until tabCount are ignored. A valid one fires onTabSelected, or
     * onTabReselected if that tab is already selected.
     */
    fun setCurrentTab(position: Int) {
        if (position >= 0 && position < tabCount) {
            selectTab(getTabAt(position))
        }
    }

    /**
     * Out-of-range positions are ignored; after a removal the later tabs shift down, so their
     * positions change.
     */
    fun removeTab(position: Int) {
        if (position >= 0 && position < tabCount) {
            removeTabAt(position)
        }
    }

    fun clearTabs() {
        removeAllTabs()
    }
}
