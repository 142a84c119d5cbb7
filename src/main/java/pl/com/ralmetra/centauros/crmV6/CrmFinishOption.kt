/*
 * Maps integer ids to finish options; any unknown id falls back to SHOW_NEXT_STEP.
 */
package pl.com.ralmetra.centauros.crmV6

enum class CrmFinishOption(val finishOptionId: Int) {
    SHOW_NEXT_STEP(0),
    SHOW_SUMMARY(1),
    FINISH_PROCESS(2);

    companion object {
        fun fromId(finishOptionId: Int): CrmFinishOption {
            // For example, id 5 matches no entry and yields SHOW_NEXT_STEP.
            return entries.firstOrNull { it.finishOptionId == finishOptionId } ?: SHOW_NEXT_STEP
        }

    }
}
