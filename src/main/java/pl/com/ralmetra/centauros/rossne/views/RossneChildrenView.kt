/*
 * A FrameLayout that shows kids in a two-column grid and hides itself when given none. The binding
 * is lazy, so each constructor reads binding.root to force the layout to inflate during
 * construction rather than on first use.
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.databinding.ViewRossneChildrenBinding
import pl.com.ralmetra.centauros.rossne.adapter.ChildrenAdapter

class RossneChildrenView : FrameLayout {
    /**
     * Inflates into this view and attaches it on first access.
     */
    val binding: ViewRossneChildrenBinding by lazy {
        ViewRossneChildrenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        // Reading root forces the lazy inflation now.
        binding.root
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.root
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding.root
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding.root
    }

    /**
     * Each non-empty call builds a fresh adapter and layout manager. An empty list only sets the
     * view to GONE and leaves the earlier adapter in place.
     */
    fun setItems(items: List<Kid>) {
        if (items.isNotEmpty()) {
            visibility = VISIBLE
            binding.rossneStatusLabel.visibility = VISIBLE
            val childrenAdapter = ChildrenAdapter()
            // Two items per row.
            binding.children.layoutManager = GridLayoutManager(context, 2)
            binding.children.adapter = childrenAdapter
            childrenAdapter.setItems(items.toMutableList())
        } else {
            visibility = GONE
        }
    }
}
