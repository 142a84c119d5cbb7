/*
 * Shows a vertical list of integers as a picker, where the selected value is the row that a
 * LinearSnapHelper snaps to. submitList wraps the caller's values in a -1 row at each end, and the
 * adapter draws those two rows blank and ignores taps on them. Tapping a real row smooth-scrolls
 * it onto the snap point. moveToInitialItem scrolls to a given value after a delay.
 * getSelectedItem maps the snapped view back to the adapter's current list.
 */
package pl.com.ralmetra.centauros.basic.views.numberpicker

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewNumberPickerBinding

private const val DEFAULT_MAX_VISIBLE_ITEMS = 5

class NumberPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first use inside init. A row tap reports the item and its adapter position; only
     * the position is passed on, to itemClicked.
     */
    private val adapter: SelectedBrandsAdapter by lazy {
        SelectedBrandsAdapter(listener = { _, position ->
            itemClicked(position)
        })
    }

    private val layoutManager = LinearLayoutManager(context)
    private val snapHelper: SnapHelper = LinearSnapHelper()

    /**
     * Inflated into this layout on first access, which happens in init. This means
     * numberPickerList and centerSpace exist before the rest of init touches them.
     */
    val binding: ViewNumberPickerBinding by lazy {
        ViewNumberPickerBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    init {
        binding.numberPickerList.adapter = adapter
        binding.numberPickerList.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(binding.numberPickerList)
        setMaxVisibleItems(DEFAULT_MAX_VISIBLE_ITEMS)
        // Runs once, just before the first draw, when layout has placed both views. The offset is
        // the pixel distance from the list's top down to centerSpace's top.
        binding.numberPickerList.doOnPreDraw {
            val space = binding.centerSpace.top - binding.numberPickerList.top
            binding.numberPickerList.addItemDecoration(
                OffsetItemDecoration(offset = space)
            )
        }
    }

    fun moveToInitialItem(itemValue: Int) {
        val position = adapter.currentList.indexOf(itemValue)
        // The scroll runs 200 ms later on the looper of the calling thread. The position comes
        // from the padded list, so the first real value is at position 1.
        Handler().postDelayed({
            val view = layoutManager.findViewByPosition(position)
            if (view == null) {
                // When the target row is not laid out, the list jumps to that position and then
                // scrolls a further half of its own height.
                val halfSpace = (binding.numberPickerList.height / 2)
                binding.numberPickerList.scrollToPosition(position)
                binding.numberPickerList.smoothScrollBy(0, halfSpace)
            } else {
                // When the row is laid out, the distance is row height times position, measured
                // from the top of position 0. For example, 48 px rows and position 3 give 144 px.
                val space = resources.getDimensionPixelSize(R.dimen.number_picker_item_height) * position
                binding.numberPickerList.smoothScrollBy(0, space)
            }
        }, 200)
    }

    fun submitList(elements: List<Int>) {
        val list = rewriteList(elements)
        adapter.submitList(list)
    }

    fun setMaxVisibleItems(maxVisibleItems: Int) {
        val params = binding.numberPickerList.layoutParams
        // The list is sized to a whole number of rows. The default of 5 gives five item heights.
        params.height = resources.getDimensionPixelSize(R.dimen.number_picker_item_height) * maxVisibleItems
        binding.numberPickerList.layoutParams = params
    }

    /**
     * Throws on the !! when no view is available to snap, for example before any rows are laid
     * out.
     */
    fun getSelectedItem() = adapter.currentList[binding.numberPickerList.getChildAdapterPosition(snapHelper.findSnapView(layoutManager)!!)]

    private fun itemClicked(position: Int) {
        layoutManager.findViewByPosition(position)?.run {
            // The helper returns an [x, y] distance. Only y is used because the list scrolls
            // vertically; a row that is not laid out is not scrolled to.
            val distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, this)
            binding.numberPickerList.smoothScrollBy(0, distances?.get(1) ?: 0)
        }
    }

    /**
     * Turns [1, 2, 3] into [-1, 1, 2, 3, -1]. The adapter treats the first and last positions as
     * blank rows, whatever their values.
     */
    private fun rewriteList(elements: List<Int>): List<Int> {
        val list = mutableListOf<Int>()
        list.add(-1) // add offset
        list.addAll(elements)
        list.add(-1) // add offset
        return list.toList()
    }
}
