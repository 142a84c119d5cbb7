/*
 * A LinearLayoutManager whose layout pass catches an IndexOutOfBoundsException, logs it at debug
 * level and returns instead of letting the exception propagate out of RecyclerView's layout.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber as Logger

/**
 * LLM, handling exceptions
 */
internal class WrapContentLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context) {}

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // If the exception is thrown, this layout pass ends early and is not retried here.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.d("meet a IOOBE in RecyclerView%s", e)
        }

    }
}
