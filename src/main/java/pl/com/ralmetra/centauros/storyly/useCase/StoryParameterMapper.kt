/*
 * Flattens a Gson-parsed document into a flat string map. Each item in its "collection" list that
 * holds a "content" object adds that object's entries. String values are kept under their own key,
 * and nested objects are expanded by mapObject. Values equal to "N/A" or "null" are then dropped.
 */
package pl.com.ralmetra.centauros.storyly.useCase

import com.google.gson.internal.LinkedTreeMap
import javax.inject.Inject
import timber.log.Timber

class StoryParameterMapper @Inject constructor() {
    fun map(document: LinkedTreeMap<*, *>): Map<String, String> =
        (document["collection"] as List<LinkedTreeMap<*, *>>)
            .also { Timber.i(document.toString()) }
            .filter { it.containsKey("content") }
            .map { it["content"] as? LinkedTreeMap<*, *> }
            .map { it?.keys?.map { key -> Pair(key, it[key]) } }
            .flatMap { it ?: emptyList() }
            .let { keyVals ->
                mutableMapOf<String, String>().let {
                    // A later entry with the same key overwrites an earlier one.
                    keyVals.forEach { keyVal ->
                        if (keyVal.second is String) {
                            val key = keyVal.first?.toString()
                            val value = keyVal.second?.toString()
                            // Entries without a usable key are skipped
                            if (key != null && value != null)
                                it[key] = value
                        } else
                            it.putAll(mapObject(keyVal))
                    }
                    return@let it
                }
            }.filterValues { it != "N/A" }
            .filterValues { it != "null" }

    /**
     * Any value other than a nested object, such as a number or list, yields an empty map here.
     */
    private fun mapObject(carouselEpisodeKeyVal: Pair<Any?, Any?>): MutableMap<String, String> {
        val objectContent: LinkedTreeMap<*, *>? = carouselEpisodeKeyVal.second as? LinkedTreeMap<*, *>
        return mutableMapOf<String, String>().also { map ->
            objectContent?.entries?.forEach {
                // For example, key "episode" with {"title":"A"} becomes "episode_title" to "A".
                // Null values are skipped.
                map["${carouselEpisodeKeyVal.first}_${it.key?.toString()}"] = it.value?.toString() ?: return@forEach
            }
        }
    }
}
