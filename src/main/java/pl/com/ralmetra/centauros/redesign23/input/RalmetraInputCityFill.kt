/*
 * Read-only field that picks a city from a popup list. The edit text takes no focus or cursor, and
 * a click shows the popup with the current list, which setListCities or refreshView replace.
 * Choosing a row in the popup's CityAdapter calls listener, which sets the value, notifies
 * onSelectItem, dismisses the popup and clears focus. Each time it opens, the popup is capped at
 * five rows, matched to the field's width and shown above the field when the screen lacks room
 * below it.
 */
package pl.com.ralmetra.centauros.redesign23.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.city.CityAdapter
import pl.com.ralmetra.centauros.databinding.ViewRalmetraInputBaseBinding

class RalmetraInputCityFill @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RalmetraInputBase<ViewRalmetraInputBaseBinding>(
    context = context,
    binding = ViewRalmetraInputBaseBinding.inflate(LayoutInflater.from(context), null, false),
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {

    var onSelectItem: ((String) -> Unit)? = null
    private var popupWindow: PopupWindow? = null
    private var city: List<String> = listOf()
    /**
     * Declared before init so it is already assigned when setupPopupWindow hands it to the
     * adapter; placed after init, it would still be unassigned at that point.
     */
    val listener: (String) -> Unit = {
        setValue(value = it)
        performAction(action = it)
    }

    init {
        addView(binding.root)
        setupPopupWindow()
        binding.editText.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            isCursorVisible = false
            isClickable = true
            setOnClickListener {
                refreshView(result = city)
            }
        }
    }

    override fun initView() {
        super.initView()
    }

    fun setListCities(list: List<String>) {
        city = list
    }

    private fun setupPopupWindow() {
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.popup_city_fill, null)
        // Created with zero width, which showPopupWindow replaces with the field's width before
        // each show.
        popupWindow = PopupWindow(popupView, 0, WRAP_CONTENT, true).apply {
            isFocusable = false
        }
        popupWindow?.isOutsideTouchable = true
        val recyclerView: RecyclerView = popupView.findViewById<RecyclerView>(R.id.popupRecyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = CityAdapter(listener = listener)
    }

    private fun performAction(action: String) {
        onSelectItem?.invoke(action)
        popupWindow?.dismiss()
        binding.editText.clearFocus()
    }

    /**
     * Also stores the list, so the next click on the field reopens the popup with it; an empty
     * list closes the popup rather than showing an empty one.
     */
    fun refreshView(result: List<String>) {
        city = result
        if (result.isNotEmpty()) {
            showPopupWindow(result = result)
        } else {
            popupWindow?.dismiss()
        }
    }

    private fun showPopupWindow(result: List<String>) {
        val recyclerView = popupWindow?.contentView?.findViewById<RecyclerView>(R.id.popupRecyclerView)
        (recyclerView?.adapter as CityAdapter).submitList(result)
        // Limit the list height to at most five visible items
        recyclerView?.post {
            // Posted so the rows are laid out first; if row 0 has no holder yet, the height is
            // left unchanged. E.g. 48 px rows and 8 results give 5 × 48 = 240 px.
            val itemHeight = recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.height ?: return@post
            val visibleItems = if (result.size > 5) 5 else result.size
            val totalHeight = itemHeight * visibleItems
            recyclerView.layoutParams.height = totalHeight
            recyclerView.requestLayout()
        }
        // Show the popup above the field when there is not enough space below it
        binding.inputLayout.post {
            val location = IntArray(2)
            binding.inputLayout.getLocationOnScreen(location)
            val anchorYOnScreen = location[1]
            val anchorHeight = binding.inputLayout.height
            val screenHeight = context.resources.displayMetrics.heightPixels
            // E.g. a 2000 px screen with the field at 1700 px and 150 px tall leaves 150 px below
            // it. A 300 px popup, which is also the fallback when there is no content view, then
            // gets y offset -450, putting its bottom at the field's top.
            val spaceBelow = screenHeight - (anchorYOnScreen + anchorHeight)
            val contentView = popupWindow?.contentView
            val popupHeight = contentView?.measuredHeight ?: 300
            if (popupWindow != null) {
                popupWindow?.width = binding.inputLayout.width
            }
            if (spaceBelow < popupHeight) {
                popupWindow?.showAsDropDown(
                    binding.inputLayout,
                    0,
                    -(anchorHeight + popupHeight)
                )
            } else {
                popupWindow?.showAsDropDown(binding.inputLayout)
            }
            // Set after each show: closing the popup while the field is empty marks an error,
            // otherwise the error is cleared.
            popupWindow?.setOnDismissListener {
                if (binding.editText.text.isNullOrEmpty()) {
                    setError(isError = true)
                } else {
                    setError(isError = false)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        popupWindow?.dismiss()
        super.onDetachedFromWindow()
    }
}
