/*
 * Shows a profile description that can be toggled between a collapsed and an expanded layout.
 * setView writes the same title and text into both layouts and wires the show-more and show-less
 * buttons. Those buttons swap which layout is visible.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.beautyDiagnostics.model.ProfileDescription

class BeautyDiagnosticsProfileDescriptionView(context: Context) : FrameLayout(context) {
    private val rootLayout: LinearLayout

    init {
        removeAllViews()
        rootLayout = LayoutInflater.from(context).inflate(R.layout.beauty_diagnostics_profile_description_view, this, false) as LinearLayout
        addView(rootLayout)


    }

    /**
     * Each call starts in the collapsed state, so a reused view never keeps an earlier expansion.
     * Both layouts are filled up front, so toggling needs no rebinding.
     */
    fun setView(profileDescription: ProfileDescription) {
        rootLayout.findViewById<LinearLayout>(R.id.beauty_diagnostics_profile_description_less_info).visibility = View.VISIBLE
        rootLayout.findViewById<LinearLayout>(R.id.beauty_diagnostics_profile_description_more_info).visibility = View.GONE

        rootLayout.findViewById<TextView>(R.id.beauty_diagnostics_profile_description_less_info_title).text = profileDescription.title
        rootLayout.findViewById<TextView>(R.id.beauty_diagnostics_profile_description_more_info_title).text = profileDescription.title

        rootLayout.findViewById<TextView>(R.id.beauty_diagnostics_profile_description_less_info_text).text = profileDescription.text
        rootLayout.findViewById<TextView>(R.id.beauty_diagnostics_profile_description_more_info_text).text = profileDescription.text

        rootLayout.findViewById<RelativeLayout>(R.id.beauty_diagnostics_profile_description_less_info_show_more).setOnClickListener { expandDescription() }
        rootLayout.findViewById<RelativeLayout>(R.id.beauty_diagnostics_profile_description_more_info_show_less).setOnClickListener { collapseDescription() }
    }

    private fun expandDescription() {
        // GONE rather than INVISIBLE, so the hidden layout takes no space and the view's height
        // follows the visible one.
        rootLayout.findViewById<LinearLayout>(R.id.beauty_diagnostics_profile_description_less_info).visibility = View.GONE
        rootLayout.findViewById<LinearLayout>(R.id.beauty_diagnostics_profile_description_more_info).visibility = View.VISIBLE
    }

    private fun collapseDescription() {
        // The reverse of expandDescription: the same two layouts, with their visibility swapped
        // back.
        rootLayout.findViewById<LinearLayout>(R.id.beauty_diagnostics_profile_description_less_info).visibility = View.VISIBLE
        rootLayout.findViewById<LinearLayout>(R.id.beauty_diagnostics_profile_description_more_info).visibility = View.GONE
    }
}
