/*
 * Wraps the list of emotions returned in one response.
 */
package pl.com.ralmetra.centauros.amoya.model

data class AmoyaEmotionsResponse(val emotions: List<Emotion>)
