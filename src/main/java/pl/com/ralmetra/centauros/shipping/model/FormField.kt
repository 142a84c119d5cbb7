package pl.com.ralmetra.centauros.shipping.model

import com.google.gson.annotations.SerializedName
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.enums.FieldType
import java.io.Serializable

/**
 * A field of a shipping form as the server sends it (shipping/DELIVERY/{typeId}/form), with the
 * shipping package's FieldType.
 */
data class FormField(
    @SerializedName("GroupType")
    val groupType: GroupType?,
    @SerializedName("FieldType")
    val fieldType: FieldType?,
    @SerializedName("Value")
    var value: String?,
    @SerializedName("IsEditableAfterSaveOrder")
    val isEditableAfterSaveOrder: Boolean?,
    @SerializedName("GroupName")
    val groupName: String?,
    @SerializedName("DocumentName")
    val documentName: String?,
    @SerializedName("DisplayName")
    val displayName: String?,
    @SerializedName("DisplayDescription")
    val displayDescription: String?,
    @SerializedName("ToolTip_Full")
    val toolTipFull: String?,
    @SerializedName("ToolTip_Short")
    val toolTipShort: String?,
    @SerializedName("IsRequired")
    var isRequired: Boolean = false,
    @SerializedName("SignsCount_Min")
    val signsCountMin: Int = 0,
    @SerializedName("SignsCount_Max")
    val signsCountMax: Int = 0,
    @SerializedName("SingsCount_AfterCutting")
    val singsCountAfterCutting: Int?,
    @SerializedName("Rules_SignsAllowed")
    val rulesSignsAllowed: String?,
    @SerializedName("Rules_SignsNotAllowed")
    val rulesSignsNotAllowed: String?,
    @SerializedName("Rules_PhraseNotAllowed")
    val rulesPhraseNotAllowed: String?,
    @SerializedName("Rules_SignsToRemove")
    val rulesSignsToRemove: String?,
    @SerializedName("Example")
    val example: String?,
    @SerializedName("Regex")
    val regex: String?,
    var isError: Boolean = false
) : Serializable {
    class List : ArrayList<FormField>()

    class ListServerResponse : BaseServerResponse<List>()
}
