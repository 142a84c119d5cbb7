/*
 * Intro carousel that pages through ShopNavigationIntroItem entries in a ViewPager2 and keeps a
 * page indicator in step with it. setItems hands the list to the adapter and sizes the indicator.
 * A page-change callback registered in each constructor moves the indicator and notifies a single
 * listener. nextPage advances the pager or reports that the last page has been passed.
 */
package pl.com.ralmetra.centauros.shopNavigation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import pl.com.ralmetra.centauros.databinding.ViewShopNavigationIntroBinding
import pl.com.ralmetra.centauros.shopNavigation.adapter.ShopNavigationIntroAdapter

class ShopNavigationIntroCarouselView : FrameLayout {

    private val binding by lazy { ViewShopNavigationIntroBinding.inflate(LayoutInflater.from(context)) }

    private val adapter by lazy { ShopNavigationIntroAdapter() }

    /**
     * Holds at most one listener; addOnItemSelectionListener replaces it rather than adding
     * another.
     */
    private var onItemSelectionListener: ((position: Int) -> Unit)? = null

    /**
     * All three constructors repeat the same setup, so changes to the pager wiring must be made in
     * each.
     */
    constructor(context: Context) : super(context) {
        addView(binding.root)

        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.pager.adapter = adapter

        // Fires on every page selection, whether from a swipe or from nextPage; for non-negative
        // positions the indicator is updated before the listener runs.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position >= 0) {
                    binding.indicator.setCurrentPosition(position)
                    onItemSelectionListener?.invoke(position)
                }
            }
        })
        binding.pager.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)

        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.pager.adapter = adapter

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position >= 0) {
                    binding.indicator.setCurrentPosition(position)
                    onItemSelectionListener?.invoke(position)
                }
            }
        })
        binding.pager.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)

        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.pager.adapter = adapter

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position >= 0) {
                    binding.indicator.setCurrentPosition(position)
                    onItemSelectionListener?.invoke(position)
                }
            }
        })
        binding.pager.adapter = adapter
    }

    /**
     * The indicator count is taken from the list size directly, e.g. three items set a count of
     * three.
     */
    fun setItems(list: List<ShopNavigationIntroAdapter.ShopNavigationIntroItem>) {
        adapter.submitList(list)

        binding.indicator.setItemCount(list.size)
    }

    fun addOnItemSelectionListener(listener: (position: Int) -> Unit) {
        this.onItemSelectionListener = listener
    }

    /**
     * Example with three items: from page 1, position 2 is below itemCount 3, so the pager
     * animates to it; from page 2, position 3 equals itemCount, so onFinish runs and the pager
     * stays put. With no items, itemCount is 0 and onFinish runs at once.
     */
    fun nextPage(onFinish: () -> Unit) {
        val position = binding.pager.currentItem + 1
        if (position >= adapter.itemCount) {
            onFinish.invoke()
        } else {
            binding.pager.setCurrentItem(position, true)
        }
    }
}
