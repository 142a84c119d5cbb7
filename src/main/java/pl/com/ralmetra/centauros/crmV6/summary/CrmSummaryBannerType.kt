/*
 * Turns the banner type string received for the CRM summary screen into one of five enum values,
 * each holding its exact wire name.
 */
package pl.com.ralmetra.centauros.crmV6.summary

enum class CrmSummaryBannerType(val bannerType: String) {
    NONE("None"),
    LOTTERY("Lottery"),
    FEEL_THE_CLIMAT("FeelTheClimate"),
    BINGO("Bingo"),
    BUBBLE_LOTTERY("BubbleLottery");


    companion object {
        /**
         * Compares by exact, case-sensitive equality, so "bingo" or "" yields NONE, and "None"
         * also reaches the else branch and yields NONE.
         */
        fun getTypeByName(s: String): CrmSummaryBannerType {
            return when {
                s == FEEL_THE_CLIMAT.bannerType -> {
                    FEEL_THE_CLIMAT
                }
                s == LOTTERY.bannerType -> {
                    LOTTERY
                }
                s == BINGO.bannerType -> {
                    BINGO
                }
                s == BUBBLE_LOTTERY.bannerType -> {
                    BUBBLE_LOTTERY
                }
                else -> {
                    NONE
                }
            }
        }
    }
}
