/*
 * Numeric-only variant of the shared input: it attaches the parentless base layout in init and,
 * after the base setup in initView, switches the edit text to the number input type so only digits
 * are offered.
 */
package pl.com.ralmetra.centauros.redesign23.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import pl.com.ralmetra.centauros.databinding.ViewRalmetraInputBaseBinding

class RalmetraInputNip @JvmOverloads constructor(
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
        binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
