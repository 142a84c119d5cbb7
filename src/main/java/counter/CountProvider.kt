/*
 * Supplies a single integer count to whoever holds a CountProvider.
 */
package counter

interface CountProvider {

    fun getCount(): Int
}
