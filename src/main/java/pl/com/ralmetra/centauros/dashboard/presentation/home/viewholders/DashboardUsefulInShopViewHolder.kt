/*
 * Binds a UsefulInShopDashboardElement to a card that holds a horizontal capsule list and a more
 * button. Most of bind runs in a main-thread coroutine. That coroutine paints the gradient in
 * light mode, gives the click callback and element to a lazily created adapter, works out a list
 * width, and passes that width to the adapter before submitting the capsules. listWidth is kept on
 * the holder, so across rebinds of a recycled holder it can only grow.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.windowManager

import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ActionOnlyElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardUsefulInShopItemAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardUsefulInShopBinding

import timber.log.Timber

class DashboardUsefulInShopViewHolder(val binding: ViewholderDashboardUsefulInShopBinding, private val gradientMapper: GradientMapper) :
    RecyclerView.ViewHolder(binding.root), DashboardViewHolderBinder<UsefulInShopDashboardElement> {

    override fun bind(
        calendarDashboardElement: UsefulInShopDashboardElement,
        onItemClick: (DashboardElement) -> Unit,
    ) {
        // Dispatchers.Main posts this block, so it runs after bind returns, and the button
        // listener below is set first.
        CoroutineScope(Dispatchers.Main).launch {
            if (!isDarkMode()) {
                binding.lotteryContentView.background =
                    gradientMapper.map(calendarDashboardElement.gradientFirstColor, calendarDashboardElement.gradientSecondColor)
            }

            adapter.onItemClick = onItemClick
            adapter.dashboardElement = calendarDashboardElement
            // A MeasureSpec of 0 is UNSPECIFIED. The width read next is the laid-out width, which
            // stays 0 until the list has had a layout pass.
            binding.root.measure(0, 0)

            var width = binding.capsulesList.width

            // The list may not be laid out yet; fall back to the screen width
            if (width == 0) {
                width = calculateFromScreenSize()
            }
            // Keeps the largest width this holder has seen, so after 1080 a later 720 leaves
            // listWidth at 1080.
            if (width > listWidth) {
                listWidth = width
            }
            Timber.v("calculateElementsWidth measuredWidth $listWidth")

            adapter.listWidth = listWidth

            val capsules = calendarDashboardElement.capsules
            // The commit callback runs once the diff is applied; the full refresh then rebinds
            // every item, including ones the diff left unchanged.
            adapter.submitList(capsules) {
                adapter.notifyDataSetChanged()
            }
        }

        binding.moreUsefulInShopButton.setOnClickListener {
            onItemClick(ActionOnlyElement(calendarDashboardElement.id, calendarDashboardElement.creativeName, DashboardHomeAction.UsefulInShopExpanded(calendarDashboardElement, false)))
        }
    }

    /**
     * The adapter is created on first use inside bind, which also attaches it to capsulesList, so
     * the list has no adapter until the first bind.
     */
    val adapter: DashboardUsefulInShopItemAdapter by lazy {
        val adapter = DashboardUsefulInShopItemAdapter("carousel")
        binding.capsulesList.adapter = adapter
        adapter
    }

    var listWidth: Int = 0

    fun isDarkMode(): Boolean {
        return binding.root.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    private fun calculateFromScreenSize(): Int {
        val displayMetrics = DisplayMetrics()
        binding.root.context.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val leftMargin = 0f;
        val rightMargin = 0f;
        // Both margins are 0, so this is the full display width: for example, 1080 px minus 0
        // gives 1080.
        val calculatedWidth = displayMetrics.widthPixels - dipToPixels(leftMargin + rightMargin)

        return calculatedWidth
    }

    /**
     * Converts dp to px with the current density and truncates, so 10 dp at density 2.75 gives
     * 27.5 and returns 27.
     */
    private fun dipToPixels(dipValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            binding.root.context.resources.displayMetrics
        ).toInt()
    }

}
