package pl.com.ralmetra.centauros.basic.extensions

/**
 * Order matters, and elements are compared with equals. Two empty lists are equal.
 */
fun List<Any?>.compareWith(other: List<Any?>): Boolean {
    if (size != other.size)
        return false

    repeat(size) {
        if (this[it] != other[it])
            return false
    }

    return true
}

/**
 * subList that clamps both bounds to the list, so a list shorter than [toIndex] gives what it has.
 */
fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> =
    subList(fromIndex.coerceIn(0, size), toIndex.coerceIn(fromIndex.coerceIn(0, size), size))
