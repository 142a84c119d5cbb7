/*
 * Lists the three opinion row kinds, whose ordinals serve as view types.
 */
package pl.com.ralmetra.centauros.opinions.model

enum class OpinionHolderType{
    SURVEY_RESULT,
    COUNT,
    OPINION
}
