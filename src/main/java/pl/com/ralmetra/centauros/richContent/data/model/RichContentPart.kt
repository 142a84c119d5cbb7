/*
 * Groups the element kinds a rich content part can hold as nullable fields, each defaulting to
 * null, so a part can be built with only the kinds it needs.
 */
package pl.com.ralmetra.centauros.richContent.data.model

import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentButton
import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentImage
import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentPost
import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentProduct
import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentText
import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentVideo

/**
 * The class does not require exactly one field to be set, so a part may hold several kinds or none
 * at all, and readers must check each field.
 */
data class RichContentPart(
    val text: RichContentText? = null,
    val product: RichContentProduct? = null,
    val image: RichContentImage? = null,
    val button: RichContentButton? = null,
    val video: RichContentVideo? = null,
    val list: RichContentList? = null,
    val post: RichContentPost? = null
)
