/*
 * Builds the field from its view binding and shows suggestions in a non-focusable PopupWindow that
 * holds a RecyclerView. refreshView feeds that list and decides whether to show or hide the popup.
 * The stored callbacks run on the three user actions: picking a row, pressing search, or tapping
 * the location icon. The popup is closed on a pick, on search and when the view leaves its window,
 * so it never outlives the field.
 */
package pl.com.ralmetra.centauros.redesign23

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewRalmetraAutoCompleteBinding
import pl.com.ralmetra.centauros.redesign23.autoComplete.AutoCompleteAdapter
import pl.com.ralmetra.centauros.redesign23.autoComplete.AutoCompleteListener
import pl.com.ralmetra.centauros.redesign23.autoComplete.AutoCompleteModel
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBase

/**
 * A search field that shows suggestions under it as the user types. Picking a suggestion hands on
 * its id, the keyboard's search action the typed text, and the start icon asks for the location.
 */
class RalmetraAutoComplete @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RalmetraInputBase<ViewRalmetraAutoCompleteBinding>(
    context = context,
    binding = ViewRalmetraAutoCompleteBinding.inflate(LayoutInflater.from(context), null, false),
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {

    /**
     * Null until the matching setter runs; a pick or search before that only closes the popup.
     */
    private var onSelectItem: ((String) -> Unit)? = null
    private var onClickSearch: ((String) -> Unit)? = null
    /**
     * Nullable so refreshView and the dismiss calls can skip it with a safe call.
     */
    private var popupWindow: PopupWindow? = null

    init {
        // The binding was inflated with no parent and attach set to false, so its root has to be
        // added here.
        addView(binding.root)
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // A pick closes the list first, then writes the name into the field and hands on only
            // the id; for example, ("Main St", "42") shows "Main St" and passes "42".
            adapter = AutoCompleteAdapter(object : AutoCompleteListener {
                override fun onClick(item: AutoCompleteModel) {
                    popupWindow?.dismiss()
                    binding.editText.setText(item.name)
                    onSelectItem?.invoke(item.id)
                }
            })
        }
        // With focusable false the keyboard and typing stay with the EditText while the list is
        // open, and outside touches close it.
        popupWindow = PopupWindow(recyclerView, WRAP_CONTENT, WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
        }
        binding.editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The listener returns true only for the search action, consuming it; any other action
        // returns false and keeps its default handling.
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                popupWindow?.dismiss()
                // getTextValue from the base class supplies the text passed on.
                onClickSearch?.invoke(getTextValue())
                true
            } else false
        }
    }

    /**
     * The JvmName keeps this function's JVM name apart from the setter of the onTextChanged
     * property it assigns.
     */
    @JvmName("setOnTextChangedText")
    fun setOnTextChanged(block: (String) -> Unit) {
        // The base callback may get a null CharSequence; orEmpty turns it into "", so block always
        // receives a String.
        onTextChanged = { block(it?.toString().orEmpty()) }
    }

    @JvmName("setOnAfterTextChangedText")
    fun setOnAfterTextChanged(block: (String) -> Unit) {
        onAfterTextChanged = block
    }

    fun setOnSelectItem(block: (String) -> Unit) {
        onSelectItem = block
    }

    fun setOnClickSearch(block: (String) -> Unit) {
        onClickSearch = block
    }

    fun setOnClickLocation(block: () -> Unit) {
        // The location icon appears only once a handler is given.
        binding.inputLayout.setStartIconDrawable(R.drawable.ic_location)
        binding.inputLayout.setStartIconOnClickListener { block() }
    }

    /**
     * Shows the suggestions under the field, or hides them when there are none.
     */
    fun refreshView(models: List<AutoCompleteModel>) {
        // The list is always updated first. An empty list closes the popup. A non-empty list opens
        // it only when it is closed and the view is attached; while it is open, only the rows
        // change.
        val popup = popupWindow ?: return
        ((popup.contentView as RecyclerView).adapter as AutoCompleteAdapter).submitList(models)
        if (models.isEmpty()) {
            popup.dismiss()
        } else if (!popup.isShowing && isAttachedToWindow) {
            // Width is taken only when the popup opens, so a later resize of the field is not
            // followed while it stays open.
            popup.width = width
            // showAsDropDown needs this view's window, hence the isAttachedToWindow check. If the
            // list came while the view was detached, it only shows on the next non-empty refresh.
            popup.showAsDropDown(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Dismissed before the superclass detaches, so the popup is not left on a window that is
        // going away.
        popupWindow?.dismiss()
        super.onDetachedFromWindow()
    }
}
