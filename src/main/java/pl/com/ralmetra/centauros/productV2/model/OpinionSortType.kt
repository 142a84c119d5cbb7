/*
 * Pairs each review sort option's request value with a Polish display label; VotesDesc sends
 * "UpVotesDesc", while every other value matches its constant name.
 */
package pl.com.ralmetra.centauros.productV2.model

enum class OpinionSortType constructor(val type: String, val sortName: String) {
    ExternalUpdatedAtAsc("ExternalUpdatedAtAsc", "data: od najstarszej"),
    ExternalUpdatedAtDesc("ExternalUpdatedAtDesc", "data: od najnowszej"),
    VotesDesc("UpVotesDesc", "trafność: od najbardziej pomocnych"),
    GradeAsc("GradeAsc", "ocena: od najniższej"),
    GradeDesc("GradeDesc", "ocena: od najwyższej"),
}
