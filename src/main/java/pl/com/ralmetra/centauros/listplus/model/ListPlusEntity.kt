/*
 * Pairs an item id with a quantity that defaults to one; equality and hashing use the id alone, so
 * entries that differ only in quantity count as equal.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusEntity(
    val id: Int,
    val quantity: Int = 1
) {
    override fun equals(other: Any?): Boolean {
        if ((other as ListPlusEntity).id == this.id) {
            return true
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31
    }
}
