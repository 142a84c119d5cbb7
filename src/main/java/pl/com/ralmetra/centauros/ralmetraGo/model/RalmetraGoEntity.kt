package pl.com.ralmetra.centauros.ralmetraGo.model

data class RalmetraGoEntity(
        val id: Int,
        val quantity: Int = 1
) {
    /**
     * Only id counts, so a set holds one entry per product whatever its quantity.
     */
    override fun equals(other: Any?): Boolean =
            if (this === other) true
            else if (other is RalmetraGoEntity) id == other.id
            else false

    override fun hashCode() = id
}
