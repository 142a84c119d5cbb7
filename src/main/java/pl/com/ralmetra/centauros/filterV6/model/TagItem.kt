package pl.com.ralmetra.centauros.filterV6.model

/**
 * One tag of a tag group in the filters (a colour tag draws its gradient from the two colours).
 */
data class TagItem(
    override val id: String,
    override val name: String,
    val gradientStartColor: String?,
    val gradientEndColor: String?,
    val type: String? = null,
    override val children: List<FilterItem> = emptyList()
) : FilterItem {
    override fun areContentsTheSame(valueToCompare: FilterItem): Boolean {
        return valueToCompare is TagItem && id == valueToCompare.id
    }
}
