package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An emotion of the mood picker. Emotions form a tree: children are the finer emotions shown on
 * the next level, empty on the last one.
 */
@Parcelize
data class Emotion(
    val name: String,
    val description: String?,
    val design: Design,
    val children: List<Emotion> = emptyList(),
) : Parcelable
