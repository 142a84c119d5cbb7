/*
 * One FAQ group, held in FaqsResponse.groupsInfo: title, optional text, non-null point list.
 */
package pl.com.ralmetra.centauros.profilePayments.model

data class GroupInfo(val title: String,
                     val content: String?,
                     val contentPoints: List<String>)
