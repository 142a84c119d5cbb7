/*
 * Shows a settings entry whose whole surface passes taps to the caller.
 */
package pl.com.ralmetra.centauros.rossne2.views.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import pl.com.ralmetra.centauros.databinding.ViewRossneProfileSettingsBinding

class RossneProfileSettingsView : RelativeLayout {

    /**
     * The binding is public, so callers can reach its child views directly.
     */
    lateinit var binding: ViewRossneProfileSettingsBinding

    /**
     * Both shorter constructors chain into the three-argument one, so inflation happens in one
     * place, with null attributes and defStyleAttr 0 as defaults.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        this.binding = ViewRossneProfileSettingsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setView(
        onSettingsClick: () -> Unit
    ) {
        binding.root.setOnClickListener {
            onSettingsClick()
        }
    }
}
