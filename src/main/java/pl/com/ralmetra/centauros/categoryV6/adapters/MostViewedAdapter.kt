/*
 * Builds RecyclerView cells for most-viewed entries and widens each new cell to the screen width
 * divided by 1.3. It binds the MostViewedHolder entries from BaseAdapter's listToShow through
 * MostViewedViewHolder, which reports clicks to the listener.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.categoryV6.model.MostViewed
import pl.com.ralmetra.centauros.categoryV6.model.MostViewedHolder

class MostViewedAdapter(val listener: MostViewedListener): BaseAdapter() {

    interface MostViewedListener {
        fun onClickMostViewed(mostViewed: MostViewed)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val displayMetrics = DisplayMetrics()
        val windowManager = parent.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Display metrics are read again for each new cell, in physical pixels. On a
        // 1080-pixel-wide display each cell is 830 pixels wide, since 1080 / 1.3 = 830.7 and toInt
        // truncates.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        val view = parent.inflateLayout(R.layout.holder_most_viewed).apply {
            updateLayoutParams {
                this.width = (width / 1.3).toInt()
            }
        }
        return MostViewedViewHolder(view, listener)
    }

    /**
     * Both casts are unchecked, so an entry that is not a MostViewedHolder, or a holder of another
     * class, throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MostViewedViewHolder).bind((listToShow[position] as MostViewedHolder).category)
    }
}
