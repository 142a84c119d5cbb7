package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R

fun RecyclerView.centerChildren() {
    // Posted so the children are already measured; only children currently attached are summed.
    post {
        val childCount = this.childCount
        var totalHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            totalHeight += child.measuredHeight
        }

        val parentHeight = this.height
        // Height 1000 with children of 600 gives 200 top and bottom; taller content gets no
        // padding.
        val padding = (parentHeight - totalHeight)
        val topBottomPadding = if (padding > 0) padding / 2 else 0

        setPadding(paddingLeft, topBottomPadding, paddingRight, topBottomPadding)
        // Children can then scroll through the padding.
        clipToPadding = false
    }
}

/** Zwraca font typeface i faktyczny rozmiar sp dla danego textAppearance */
private fun textAppearance(context: Context, @StyleRes res: Int): Pair<Typeface?, Float> {
    val tv = TextView(context, null, 0, res) // ładuje style + (ew.) font z textAppearance
    // Pixel size over scaledDensity gives sp; 42 px at 2.625 gives 16.
    val sp = tv.textSize / context.resources.displayMetrics.scaledDensity
    return tv.typeface to sp
}

fun AppCompatActivity.showEmotionErrorBanner() {
    val snackView = layoutInflater.inflate(R.layout.snack_error_amoya_emotion, null, false)
    Toast(this).apply {
        duration = Toast.LENGTH_SHORT
        view = snackView
        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, resources.getDimensionPixelSize(R.dimen.spacing_72))
        show()
    }
}
