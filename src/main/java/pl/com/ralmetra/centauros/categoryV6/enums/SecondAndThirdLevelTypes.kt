package pl.com.ralmetra.centauros.categoryV6.enums

//second and third level types
enum class SecondAndThirdLevelTypes {
    /**
     * One enum tags rows at both the second and third level.
     */
    TITLE,
    CATEGORY,
    SUBCATEGORY
}
