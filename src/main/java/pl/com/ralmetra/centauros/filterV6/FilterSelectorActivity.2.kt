package pl.com.ralmetra.centauros.filterV6

/**
 * The class-name prefix keeps this key distinct from keys used by other screens.
 */
const val SELECTOR_MODE = "FilterSelectorActivity:SELECTOR_MODE"
