/*
 * Wraps the profile's status-change row and lets the caller decide what tapping its arrow does.
 */
package pl.com.ralmetra.centauros.rossne2.views.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewRossneProfileChangeStatusBinding

class RossneProfileChangeStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRossneProfileChangeStatusBinding = ViewRossneProfileChangeStatusBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Only the arrow gets the listener, and each call replaces the previous one.
     */
    fun setView(
        onChangeStatusClick: () -> Unit,
    ) {

        binding.arrow.setOnClickListener {
            onChangeStatusClick()
        }
    }
}
