/*
 * Holds one checkout form field as read from JSON: Gson maps the capitalised server keys onto its
 * group and type, current value, display texts and tooltips, and validation settings such as the
 * required flag, length bounds, character and phrase rules and a regex.
 */
package pl.com.ralmetra.centauros.checkout.forms.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only value, isRequired and error are var, so those can change after parsing; error carries no
 * SerializedName, so Gson keys it by its property name.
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
    var error: Boolean = false
) : Serializable
