/*
 * Declares the integer view types and the item diff callback used by InspirationContentAdapter;
 * the constants must stay distinct, since each selects one holder there.
 */
@file:JvmName("InspirationContentAdapterKt")

package pl.com.ralmetra.centauros.inspiration.adapter

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel

// View types used by InspirationContentAdapter
internal const val HEADER = 1

internal const val BUTTON = 3

internal const val GALLERY_IMAGES = 4

internal const val QUOTE = 5

internal const val SLIDER_INSPIRATION = 6

internal const val SLIDER_PRODUCTS = 7

internal const val TEXT = 8

internal const val VIDEO = 9

internal const val LANGUAGE = 10

internal const val SINGLE_IMAGE = 11

internal const val SOCIAL = 12

/**
 * Items count as the same only when equal, so an edited item is diffed as a removal plus an
 * insertion.
 */
internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InspirationContentItemsModel>() {
    override fun areItemsTheSame(
        oldItem: InspirationContentItemsModel,
        newItem: InspirationContentItemsModel
    ): Boolean = oldItem == newItem

    // DiffUtil calls this only after areItemsTheSame returned true, so it always returns true.
    override fun areContentsTheSame(
        oldItem: InspirationContentItemsModel,
        newItem: InspirationContentItemsModel
    ): Boolean = oldItem == newItem
}
