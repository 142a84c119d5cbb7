/*
 * Holds one answer: its text, its value and the value's type.
 */
package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.productV2.enums.AnswerValueType

data class Answer(
    val text: String,
    val value: String,
    val valueType: AnswerValueType
)
