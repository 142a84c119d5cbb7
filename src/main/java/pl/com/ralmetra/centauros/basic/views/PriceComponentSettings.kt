/*
 * Options that tell PriceViewHelper which extra price lines to show and how to show them, with two
 * shared presets.
 */
package pl.com.ralmetra.centauros.basic.views

/**
 * The line counts put a newline between label parts only when they equal 2. omnibusHideType is
 * applied directly as the hidden omnibus view's visibility value.
 */
data class PriceComponentSettings(val showPerMlPrice: Boolean,
                                  val showOmnibus: Boolean,
                                  val lowePriceLines: Int,
                                  val recentlyIntroducedLines: Int,
                                  val hideIfUpComing: Boolean = false,
                                  val hiddenPriceViesAsInvisible: Boolean = false,
                                  val missingOmnibusPriceIsGone: Boolean = false,
                                  val omnibusHideType: Int = 4,
                                  val scalePrice: Boolean = true,
                                  val hideRegularPriceIfSameAsOmnibus: Boolean = true,
                                  var toolTip: Boolean = true) {
    companion object {
        /**
         * DEFAULT and BASKET are single shared instances, so assigning the var toolTip on either
         * one changes it for every holder.
         */
        val DEFAULT = PriceComponentSettings(true, true, 1, 1)
        val BASKET = PriceComponentSettings(
                showPerMlPrice = true,
                showOmnibus = true,
                lowePriceLines = 1,
                recentlyIntroducedLines = 1,
                omnibusHideType = 8,
                scalePrice = false,
                toolTip = false
        )
    }


}
