/*
 * Rossne programme data; every field has a default, so an empty RossneData() has no kids or
 * agreements, 8 steps and no max age.
 */
package pl.com.ralmetra.centauros.rossne.model

import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.profile.model.UserAgreement

data class RossneData(
        val kids: List<Kid> = mutableListOf(),
        val agreements: List<UserAgreement> = listOf(),
        val stepsCount: Int = 8,
        val maxAge: Int? = null
)
