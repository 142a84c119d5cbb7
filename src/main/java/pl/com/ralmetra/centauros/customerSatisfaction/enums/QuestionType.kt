/*
 * Lists the survey question kinds; each one carries a string equal to its own name, so a type
 * string can be compared against questionType.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.enums

enum class QuestionType(val questionType: String) {
    Begin("Begin"),
    Open("Open"),
    YesNo("YesNo"),
    Nps("Nps"),
    TwoScale("TwoScale"),
    ThreeScale("ThreeScale"),
    FourScale("FourScale"),
    FiveScale("FiveScale"),
    ThreeScaleEmoji("ThreeScaleEmoji"),
    FiveScaleEmoji("FiveScaleEmoji"),
    ThreeScaleMulti("ThreeScaleMulti"),
    FiveScaleMulti("FiveScaleMulti"),
    TenScale("TenScale"),
}
