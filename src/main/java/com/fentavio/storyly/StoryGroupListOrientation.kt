/*
 * Maps a story group list orientation to and from its lowercase string form through a custom
 * kotlinx.serialization serializer, declared as the enum's companion so the @Serializable
 * annotation can point to it.
 */
package com.fentavio.storyly

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = StoryGroupListOrientation.StoryGroupListOrientationDeserializer::class)
internal enum class StoryGroupListOrientation(val value: String) {
    Horizontal("horizontal"),
    Vertical("vertical");

    companion object StoryGroupListOrientationDeserializer: KSerializer<StoryGroupListOrientation> {
        /**
         * Describes the value as a plain string, matching what serialize writes.
         */
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("StoryGroupListOrientation", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: StoryGroupListOrientation) {
            encoder.encodeString(value.value)
        }

        /**
         * Matching is exact and case-sensitive; any other string, such as "VERTICAL" or
         * "diagonal", falls back to Horizontal instead of throwing.
         */
        override fun deserialize(decoder: Decoder): StoryGroupListOrientation {
            val jsonElement = decoder.decodeString()
            return when (jsonElement) {
                StoryGroupListOrientation.Horizontal.value -> StoryGroupListOrientation.Horizontal
                StoryGroupListOrientation.Vertical.value -> StoryGroupListOrientation.Vertical
                else -> StoryGroupListOrientation.Horizontal
            }
        }
    }
}
