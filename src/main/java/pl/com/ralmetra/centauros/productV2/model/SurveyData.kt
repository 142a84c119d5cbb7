/*
 * Holds survey summary values, any of which may be absent; implementing Serializable lets an
 * instance pass through Java serialization.
 */
package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable

data class SurveyData(val averageRating: Double?,
                      val expertIntro: String?,
                      val expert: String?,
                      val surveyIconName:String?,
                      val surveyIconUrl:String?,
                      val final: String?,
                      val summary: String?) : Serializable
