/*
 * Holds the optional content pieces a columns part can carry, together with shared display
 * properties.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties

/**
 * Every field defaults to null, so a partial payload still builds, and callers must null-check
 * each member.
 */
data class RichContentColumnsWithProperties(
    val columns: RichContentColumnRow? = null,
    val dropDownList: RichContentDropDownItem? = null,
    val table: RichContentTable? = null,
    val cardAlpha: RichContentCard? = null,
    val cardBravo: RichContentCard? = null,
    val cardCharlie: RichContentCard? = null,
    val cardDelta: RichContentCard? = null,
    val cardEcho: RichContentCard? = null,
    val properties: RichContentProperties? = null
)
