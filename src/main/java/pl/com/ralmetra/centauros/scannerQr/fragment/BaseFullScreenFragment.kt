package pl.com.ralmetra.centauros.scannerQr.fragment

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import pl.com.ralmetra.centauros.basic.BaseFragmentVB

/**
 * A scanner screen shown over the whole display: the system bars are hidden while it is resumed
 * and shown again when it pauses.
 */
abstract class BaseFullScreenFragment : BaseFragmentVB() {

    override fun onResume() {
        super.onResume()
        systemBars()?.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onPause() {
        systemBars()?.show(WindowInsetsCompat.Type.systemBars())
        super.onPause()
    }

    private fun systemBars(): WindowInsetsControllerCompat? =
        activity?.window?.let { WindowCompat.getInsetsController(it, it.decorView) }
}
