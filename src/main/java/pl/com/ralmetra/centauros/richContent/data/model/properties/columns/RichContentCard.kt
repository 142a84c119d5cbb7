package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

import com.google.gson.annotations.SerializedName
import pl.com.ralmetra.centauros.richContent.data.model.properties.cardAlpha.RichContentMainPart

/**
 * This represents single rich content card entity
 *
 * @param mainPart - a main part data
 * @param subItems - a list of sub items data
 */
data class RichContentCard(
    val mainPart: RichContentMainPart,

    @SerializedName(value = "subItems", alternate = ["items"])
    val subItems: List<RichContentSubItem>
)
