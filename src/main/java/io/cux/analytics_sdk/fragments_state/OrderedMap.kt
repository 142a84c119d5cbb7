/*
 * Pairs a hash map for lookup by key with a list that keeps values in order, which gives first and
 * last their meaning. put and remove lock on the instance so both collections change together.
 * List-based queries drop any value that is no longer in the map.
 */
package io.cux.analytics_sdk.fragments_state

/**
 * Map that keeps its values in insertion order; a replaced value moves to the end.
 */
internal class OrderedMap<K : Any, V : Any, R>() {
    private val values = mutableListOf<V>()
    private val map = mutableMapOf<K, V>()

    fun put(key: K, value: V) {
        synchronized(this) {
            // The previous value for the key is returned here, and null means the key is new.
            val removed = map.put(key, value)
            if (removed == null) {
                values.add(value)
            } else {
                // The list entry is removed by equals, taking its first match.
                values.remove(removed)
                values.add(value)
            }
        }
    }

    fun contains(key: K): Boolean {
        return map.containsKey(key)
    }

    fun getOrNull(key: K): V? {
        return map[key]
    }

    /**
     * R only fixes the result type of this transform.
     */
    fun map(transform: (V) -> R): List<R> {
        return values.map(transform)
    }

    fun remove(key: K) {
        synchronized(this) {
            // The value is looked up before the key is removed, because the list entry can only be
            // found by its value.
            val valueToRemove = map[key]
            if (valueToRemove != null) {
                values.remove(valueToRemove)
            }
            map.remove(key)
        }
    }

    /**
     * If the first match is not in the map, the result is null and the search does not go further.
     */
    fun firstOrNull(matches: (V) -> Boolean): V? = values.firstOrNull(matches)?.takeIf { map.containsValue(it) }

    fun lastOrNull(matches: (V) -> Boolean): V? = values.lastOrNull(matches)?.takeIf { map.containsValue(it) }

    fun lastOrNull(): V? = values.lastOrNull()?.takeIf { map.containsValue(it) }

    fun filter(matches: (V) -> Boolean): List<V> = values.filter(matches).filter { map.containsValue(it) }

    override fun toString(): String = map.toString()
}
