/*
 * Shows a list of categories with an optional header, an optional clickable update label and a
 * phone-verification label. Every constructor adds the inflated layout as a child, and setView
 * then fills it: it attaches the adapter to the recycler view, passes it the list and sets what
 * each label shows.
 */
package pl.com.ralmetra.centauros.profile.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import pl.com.ralmetra.centauros.databinding.ViewCategoriesBinding
import pl.com.ralmetra.centauros.profile.adapter.CategoriesAdapter
import pl.com.ralmetra.centauros.profile.model.CategoryDataModel

class CategoriesView : FrameLayout {
    /**
     * Created on first access, which every constructor makes when it adds the root view.
     */
    private val binding: ViewCategoriesBinding by lazy {
        ViewCategoriesBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * The same adapter instance serves every setView call, so each call replaces the list shown by
     * the previous one.
     */
    private val adapter: CategoriesAdapter by lazy { CategoriesAdapter() }

    constructor(context: Context) : super(context) {
        this.addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.addView(binding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        this.addView(binding.root)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        this.addView(binding.root)
    }

    fun setView(
        title: String?,
        updateLabel: String? = null,
        updateOnClick: (() -> Unit)? = null,
        elements: List<CategoryDataModel>,
        showPhoneVerification: Boolean = false
    ) = with(binding) {
        this@CategoriesView.let {
            recyclerView.adapter = adapter
        }
        adapter.submitList(elements)
        phoneVerificationLabel.visibility = if (showPhoneVerification) View.VISIBLE else View.GONE
        // A null title leaves the header's text and visibility as they were, so a header shown by
        // an earlier call stays shown.
        if (title != null) {
            header.text = title
            header.visibility = VISIBLE
        }
        if (updateLabel != null) {
            this.updateLabel.text = updateLabel
            this.updateLabel.visibility = VISIBLE
            // A null updateOnClick still leaves the label clickable, but a tap does nothing.
            this.updateLabel.setOnClickListener {
                updateOnClick?.invoke()
            }
        }
    }

}
