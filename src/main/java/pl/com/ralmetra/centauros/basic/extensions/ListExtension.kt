package pl.com.ralmetra.centauros.basic.extensions

/**
 * Order matters, and elements are compared with equals. Two empty lists are equal.
 */
fun List<Any?>.compareWith(other: List<Any?>): Boolean {
    if (size != other.size)
        return false

    val n = size
    repeat(n) {
        if (this[it] != other[it])
            return false
    }

    return true
}
