/*
 * Immutable holder for a titled FAQ list with an optional info banner.
 */
package pl.com.ralmetra.centauros.profilePayments.model

data class FaqsResponse(val groupTitle: String,
                        val groupInfoBanner: String?,
                        val groupsInfo: List<GroupInfo>)
