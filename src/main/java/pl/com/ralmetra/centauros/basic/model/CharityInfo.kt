package pl.com.ralmetra.centauros.basic.model

import java.util.Objects

data class CharityInfo(
        val name: String,
        val isInCrm: Boolean,
        val isVoteEnabled: Boolean
) {
    /**
     * Two CharityInfo are equal when their name and both flags are; the hash code follows the
     * same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) {
            return false
        }
        other as CharityInfo
        return name == other.name && isInCrm == other.isInCrm && isVoteEnabled == other.isVoteEnabled
    }

    override fun hashCode(): Int {
        return Objects.hash(name, isInCrm, isVoteEnabled)
    }

    override fun toString(): String {
        return "name = $name\nisInCrm = ${isInCrm}isVoteEnabled = $isVoteEnabled"
    }
}
