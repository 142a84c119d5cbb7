/*
 * A FrameLayout showing one date as text. Its lazily created binding is forced to inflate in every
 * constructor, so the layout exists before setBirthday is called.
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import java.text.SimpleDateFormat
import java.util.Date

import pl.com.ralmetra.centauros.databinding.ViewRossneDateBinding

class RossneDateView : FrameLayout {
    val binding: ViewRossneDateBinding by lazy {
        ViewRossneDateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        // Reading root triggers the lazy inflation at construction.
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

    fun setBirthday(date: Date) {
        // Uses slashes, unlike the dashes of BirthdateView, with the default locale and time zone.
        // For example, 5 March 2020 becomes "05/03/2020".
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        binding.rossneDate.text = sdf.format(date)
    }
}
