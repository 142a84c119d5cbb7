package pl.com.ralmetra.centauros.listplus.model

import java.util.Date

/**
 * @property expiresAt Data wygaśnięcia linku.
 */
data class ListPlusShareLinkResponse(var link: String, var expiresAt: Date)
