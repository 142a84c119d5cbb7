/*
 * Reorders additional sections in place so that the first section of one type comes before the
 * first section of another. Only the first match of each type is compared.
 */
@file:JvmName("AdditionalKt")

package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.productV2.enums.AdditionalTypes

fun MutableList<Additional>.swapElementsIfWrongOrder(toBeFirst: AdditionalTypes, toBeSecond: AdditionalTypes) {
    // return immediately if the elements not found
    val firstSwapElementIndex = this.indexOfFirst { it.type == toBeFirst }
    val secondSwapElementIndex = this.indexOfFirst { it.type == toBeSecond }

    if(firstSwapElementIndex == -1 || secondSwapElementIndex == -1)
        return

    // For example, if toBeFirst is first found at index 3 and toBeSecond at index 1, the two swap
    // and toBeFirst ends up at 1.
    if(firstSwapElementIndex > secondSwapElementIndex) {
        val secondElement = this[secondSwapElementIndex]
        this[secondSwapElementIndex] = this[firstSwapElementIndex]
        this[firstSwapElementIndex] = secondElement
    }
}
