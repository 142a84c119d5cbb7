/*
 * Supplies a start and an end time, both as millisecond longs.
 */
package timing

interface TimingSource {
    fun getStartMillis(): Long
    fun getEndMillis(): Long
}
