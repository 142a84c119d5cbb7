/*
 * Shows an integer setting as a SeekBar with a summary line and persists the chosen value as a
 * string. Binding stores the summary TextView and SeekBar, then maps between progress, which
 * counts steps, and the value min + progress * step. Dragging only refreshes the summary with the
 * computed value; releasing the thumb persists that value and then notifies the change listener.
 * The summary uses the singular template when the value is 1, and otherwise the plural one with
 * "%s" replaced by the value.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings

import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import de.syritia.blaetterkatalog.android.codebase.app.R
import timber.log.Timber

class SeekbarPreferenceCompat(context: Context,
                              private val summaryTextTemplateSingular: String,
                              private val summaryTextTemplatePlural: String,
                              private val min: Int,
                              private val max: Int,
                              private val step: Int,
                              private val defaultValue: String) : Preference(context) {

    private var seekBar: SeekBar? = null
    private var tvSummary: TextView? = null

    /**
     * When not restoring and persistence is on, the given default is written straight to shared
     * preferences as a string.
     */
    override fun onSetInitialValue(restorePersistedValue: Boolean, defaultValue: Any?) {
        if (!restorePersistedValue && shouldPersist() && defaultValue != null) {
            sharedPreferences!!.edit()
                    .putString(key, defaultValue?.toString())
                    .apply()
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        (holder.findViewById(android.R.id.summary) as? TextView)?.let {
            // Kept so updateSummaryWithValue can refresh it later; until a bind sets it, that
            // method does nothing.
            tvSummary = it
            updateSummaryWithValue()
        }

        (holder.findViewById(R.id.preference_seekbar_item) as? SeekBar)?.let {
            seekBar = it

            // Example: min 1, max 10, step 3 gives 3, so positions 0..3 map to 1, 4, 7 and 10;
            // integer division drops any remainder at the top.
            it.max = (max - min) / step
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        // While dragging, nothing is persisted yet, so the computed value is
                        // shown; non-user changes show the persisted string instead.
                        updateSummaryWithValue(currentPersistedValue = min + progress * step)
                    } else {
                        updateSummaryWithValue()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) { }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let {
                        Timber.i("Persisting '%d' on key '%s'", min + (it.progress * step), key)
                        // The change listener hears the new value only if persistString reports
                        // that it was stored.
                        if (persistString((min + (it.progress * step)).toString())) {
                            onPreferenceChangeListener?.onPreferenceChange(this@SeekbarPreferenceCompat, (min + (it.progress * step)).toString())
                        }
                    }
                }
            })

            // Progress counts steps, the persisted value is min + progress * step
            it.progress = (getPersistedString(defaultValue)!!.toInt() - min) / step
        }
    }

    /**
     * The default of -1, or any negative value, falls back to the persisted string.
     */
    fun updateSummaryWithValue(currentPersistedValue: Int = -1) {
        tvSummary?.let {
            val summaryText = when {
                currentPersistedValue >= 0 ->
                    if (currentPersistedValue == 1) {
                        summaryTextTemplateSingular
                    } else {
                        summaryTextTemplatePlural.replace("%s", "$currentPersistedValue", true)
                    }
                getPersistedString(defaultValue) == "1" -> summaryTextTemplateSingular
                else -> summaryTextTemplatePlural.replace("%s", getPersistedString(defaultValue)!!, true)
            }

            it.visibility = View.VISIBLE
            it.text = summaryText
        }
    }
}
