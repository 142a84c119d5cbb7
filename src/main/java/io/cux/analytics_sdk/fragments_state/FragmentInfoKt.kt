@file:JvmName("FragmentInfoKt")

package io.cux.analytics_sdk.fragments_state

/**
 * Chose child based on defined condition
 * case 1. there is only one fragment -> then the fragment is chosen and returned
 * case 2. there is more than one fragment and all bounding boxes are different -> then the fragment with smallest bounding box is chosen and returned
 * case 3. there is more than one fragment and all bounding boxes are same -> then the first fragment from the list is chosen and returned
 */
internal fun List<FragmentInfo>.choseChild(): FragmentInfo? {
    // Empty gives null and a single entry is returned as is. Otherwise the smallest area wins.
    return when {
        this.isEmpty() -> null

        this.size == 1 -> {
            this[0]
        }

        // choose fragment with smallest area when the area is different
        else -> this.first().rect.run {
            // Area is height times width. For example, Rect(0, 0, 100, 200) gives 200 * 100 =
            // 20000.
            val firstRectArea = (bottom - top) * (right - left)
            var minRectArea = firstRectArea
            var minRectFragment = this@choseChild.first()

            this@choseChild.drop(1).forEach { fragmentInfo ->
                fragmentInfo.rect.run {
                    val currentRectArea = (bottom - top) * (right - left)
                    // The strict > keeps the earlier fragment on equal areas, so identical
                    // rectangles resolve to the first in the list.
                    if (minRectArea > currentRectArea) {
                        minRectArea = currentRectArea
                        minRectFragment = fragmentInfo
                    }
                }
            }
            minRectFragment
        }
    }
}

/**
 * check that all rectangle are same
 *
 */
internal fun List<FragmentInfo>.allRectanglesAreSame(): Boolean {
    return when {
        this.isEmpty() -> true
        this.size == 1 -> true
        // Every rectangle, the first included, is compared edge by edge with the first one.
        this.first().rect.run {
            this@allRectanglesAreSame.all { fragmentInfo ->
                fragmentInfo.rect.top == this.top &&
                    fragmentInfo.rect.bottom == this.bottom &&
                    fragmentInfo.rect.left == this.left &&
                    fragmentInfo.rect.right == this.right
            }
        } -> true
        else -> false
    }
}

/**
 * Parent "Main" and name "Home" give "Main->Home". With a null parent the name is used alone.
 */
internal fun FragmentInfo.toFormattedName(): String {
    return this.parent?.let { "$it->${this.name}" } ?: this.name
}
