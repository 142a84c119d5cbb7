package pl.com.ralmetra.centauros.basic.model

data class CharityInfo(
        val name: String,
        val isInCrm: Boolean,
        val isVoteEnabled: Boolean
) {
    /**
     * Every CharityInfo equals every other and all share one hash code, so a set keeps at most
     * one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "name = $name\nisInCrm = ${isInCrm}isVoteEnabled = $isVoteEnabled"
    }
}
