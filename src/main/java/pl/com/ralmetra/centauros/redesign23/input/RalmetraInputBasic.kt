/*
 * Plain input field over the shared base layout: the binding is inflated without a parent and
 * attached as this view's only child in init, and initView adds nothing to the base setup.
 */
package pl.com.ralmetra.centauros.redesign23.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import pl.com.ralmetra.centauros.databinding.ViewRalmetraInputBaseBinding

class RalmetraInputBasic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RalmetraInputBase<ViewRalmetraInputBaseBinding>(
    context = context,
    binding = ViewRalmetraInputBaseBinding.inflate(LayoutInflater.from(context), null, false),
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {

    init {
        addView(binding.root)
    }

    override fun initView() {
        super.initView()
    }
}
