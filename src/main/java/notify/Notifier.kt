/*
 * Contract for attaching one Listener and reading back a String tag.
 */
package notify

interface Notifier {

    fun setListener(l: Listener)
    fun getTag(): String
}
