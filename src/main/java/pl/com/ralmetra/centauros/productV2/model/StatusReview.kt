/*
 * Lists the moderation states a review can be in. When Gson reads JSON, each snake_case value from
 * SerializedName maps to its constant.
 */
package pl.com.ralmetra.centauros.productV2.model

import com.google.gson.annotations.SerializedName

/**
 * idName gives each state a second name in PascalCase. It is not used during Gson parsing, which
 * relies only on the SerializedName values.
 */
enum class StatusReview(val idName: String){
    @SerializedName("published_review") PUBLISHED_REVIEW("PublishedReview"),
    @SerializedName("disabled_by_moderator") DISABLED_BY_MODERATOR("DisabledByModerator"),
    @SerializedName("disabled_because_it_is_product_for_complaint") DISABLED_BECAUSE_IT_IS_PRODUCT_FOR_COMPLAINT("DisabledBecauseItIsProductForComplaint"),
    @SerializedName("in_mediation_process") IN_MEDIATION_PROCESS("InMediationProcess"),
    @SerializedName("withdrawn_by_user") WITHDRAWN_BY_USER("WithdrawnByUser"),
    @SerializedName("disabled_after_mediation") DISABLED_AFTER_MEDIATION("DisabledAfterMediation"),
    @SerializedName("disabled_due_to_spam") DISABLED_DUE_TO_SPAM("DisabledDueToSpam");
}
