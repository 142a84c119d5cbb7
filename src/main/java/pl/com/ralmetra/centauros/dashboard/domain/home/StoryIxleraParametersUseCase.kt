/*
 * Fetches one named content document from the Ixlera SDK, maps its content into string parameters,
 * and derives a segment set from them. getStorylyParametersContainer runs getStoryParameters
 * first, then feeds its result to mapStorySegments and bundles both. If the SDK reports an error,
 * the parameters are an empty map, yet the segment set still holds the fixed test segment.
 */
package pl.com.ralmetra.centauros.dashboard.domain.home

import com.google.gson.internal.LinkedTreeMap
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.content.model.document.Document
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import pl.com.ralmetra.centauros.storyly.useCase.StoryParameterMapper
import timber.log.Timber

class StoryIxleraParametersUseCase @Inject constructor(
    val storyParameterMapper: StoryParameterMapper
) {

    suspend fun getStoryParameters(): Map<String, String> {
        // The suspended caller resumes from whichever SDK callback fires: the success path gives
        // the mapped parameters, the error path gives an empty map.
        return suspendCoroutine { cont ->
            Content.generateDocument("kampania-jubileuszowa-storyly")
                .execute({
                    val document = it as Document
                    val content = document.content as LinkedTreeMap<*, *>
                    Timber.i(content.toString())
                    val storyParameters = storyParameterMapper.map(content)
                    Timber.i("after map" + storyParameters)

                    cont.resume(storyParameters)
                }, { cont.resume(emptyMap()) })
        }
    }

    fun mapStorySegments(storyParameters: Map<String, String>): Set<String> {
        // A key matches if it contains "segment" anywhere, and its value must be exactly "true".
        // For example, {"segment_a":"true","segment_b":"false","x":"true"} gives
        // {"segment_a","storyly_test_segment_maipm"}.
        storyParameters.filterKeys { key -> key.contains("segment") }
            .filterValues { it == "true" } //wyselekcjonowanie grupy segmentacji
            .map { it.key }
            .let { return it.toSet().plus("storyly_test_segment_maipm") }
    }

    suspend fun getStorylyParametersContainer(): StorylyParametersContainer {
        val storyParameters = getStoryParameters()
        val segments = mapStorySegments(storyParameters)
        return StorylyParametersContainer(
            segments = segments,
            storyParameters = storyParameters
        )
    }

    data class StorylyParametersContainer(
        val segments: Set<String>,
        val storyParameters: Map<String, String>,
    )
}
