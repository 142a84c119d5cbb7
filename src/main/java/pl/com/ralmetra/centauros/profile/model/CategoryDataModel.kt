/*
 * Data for one category entry: arrow shown and default label hidden unless overridden.
 */
package pl.com.ralmetra.centauros.profile.model

data class CategoryDataModel(
    val iconResId: Int?,
    val title: String,
    val upperLabel: String? = null,
    val onClick: (() -> Unit)?,
    val showArrow: Boolean = true,
    val defaultLabelVisible: Boolean = false
)
