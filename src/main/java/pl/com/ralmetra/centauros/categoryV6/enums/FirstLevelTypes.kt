/*
 * Enumerates the kinds of entries on the first category level.
 */
package pl.com.ralmetra.centauros.categoryV6.enums

//first level types
enum class FirstLevelTypes {
    TAG,
    ALL_CATEGORIES,
    SORT,
    CATEGORY,
    BANNER
}
