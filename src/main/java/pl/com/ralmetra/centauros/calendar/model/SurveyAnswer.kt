/*
 * Pairs an optional answer text with an optional shop, either of which may be null.
 */
package pl.com.ralmetra.centauros.calendar.model

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

data class SurveyAnswer(val answer: String?, val shop: ShopInformationV5?)
