/*
 * Swaps the inherited input's microphone, barcode-scan and start (search) icons for
 * shop-navigation drawables. Once attached to a window it applies them twice, on the next
 * message-loop pass and again 100 ms later, doing the same work each time.
 * refreshShopNavigationGraphics lets callers run it again on demand. Failures are logged and
 * swallowed, so an error partway leaves the remaining icons unchanged.
 */
package pl.com.ralmetra.centauros.shopNavigation.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.redesign23.RalmetraInput

class ShopNavigationInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RalmetraInput(context, attrs, defStyleAttr) {

    private fun getShopNavigationMicrophoneImg(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_shop_navigation_microphone)

    private fun getShopNavigationBarcodeScanImg(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_shop_navigation_scanner)

    private fun getShopNavigationSearchImg(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_shop_navigation_search_input)

    fun applyShopNavigationGraphics() {
        // Any exception ends the remaining steps, e.g. if getMicrophone throws, no icon changes;
        // it is logged at warning level and not rethrown.
        try {
            val mic = getMicrophone()
            val inp = getInputLayout()
            mic.setImageDrawable(getShopNavigationMicrophoneImg())
            Log.d("ShopNavigationInput", "Applied microphone icon")

            // A missing barcode view is not an error: only that icon is skipped and the search
            // icon is still applied.
            val barcodeScanView = findBarcodeScanView()
            if (barcodeScanView != null) {
                barcodeScanView.setImageDrawable(getShopNavigationBarcodeScanImg())
                Log.d("ShopNavigationInput", "Applied barcode scanner icon")
            } else {
                Log.w("ShopNavigationInput", "Barcode scan view not found")
            }

            inp.setStartIconDrawable(getShopNavigationSearchImg())
            Log.d("ShopNavigationInput", "Applied search icon")
        } catch (e: Exception) {
            Log.w("ShopNavigationInput", "Failed to apply custom graphics", e)
        }
    }

    /**
     * Tries findViewById first; only if that throws does it walk the whole subtree and take the
     * first ImageView with the same id, and any failure there yields null.
     */
    private fun findBarcodeScanView(): ImageView? {
        return try {
            findViewById(R.id.barcode_scan)
        } catch (e: Exception) {
            try {
                val allViews = mutableListOf<View>()
                addAllViews(this, allViews)
                allViews.filterIsInstance<ImageView>().firstOrNull { it.id == R.id.barcode_scan }
            } catch (e2: Exception) {
                null
            }
        }
    }

    /**
     * Depth-first pre-order: each child is added before its descendants, so the list holds every
     * view below parent but not parent itself.
     */
    private fun addAllViews(parent: ViewGroup, views: MutableList<View>) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            views.add(child)
            if (child is ViewGroup) {
                addAllViews(child, views)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first call runs after already-queued messages, the second 100 ms later.
        post { applyShopNavigationGraphics() }
        postDelayed({ applyShopNavigationGraphics() }, 100)
    }

    fun refreshShopNavigationGraphics() {
        applyShopNavigationGraphics()
    }
}
