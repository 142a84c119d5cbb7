/*
 * One named, numbered task of a behavioral mission with its completion flag, compared on all three
 * values.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.model

data class BehavioralTask(
    val name: String,
    val number: Int,
    val isCompleted: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BehavioralTask

        if (number != other.number) return false
        if (isCompleted != other.isCompleted) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Starts from number, then mixes in the flag and the name; number 2 and completed give
     * 31*2+1231 = 1293 before the name is added.
     */
    override fun hashCode(): Int {
        var result = number
        result = 31 * result + isCompleted.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
