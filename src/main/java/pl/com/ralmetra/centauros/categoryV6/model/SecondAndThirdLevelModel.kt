/*
 * One list row. The type chooses whether the title or the category is shown.
 */
package pl.com.ralmetra.centauros.categoryV6.model

import pl.com.ralmetra.centauros.categoryV6.enums.SecondAndThirdLevelTypes

data class SecondAndThirdLevelModel(var secondAndThirdLevelType: SecondAndThirdLevelTypes, var title: String = "", var category: Category = Category(), var isExpanded: Boolean = false)
