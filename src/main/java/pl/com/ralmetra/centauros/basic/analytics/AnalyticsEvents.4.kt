package pl.com.ralmetra.centauros.basic.analytics

import androidx.core.os.bundleOf
import pl.com.ralmetra.centauros.productV2.model.Product

/**
 * Each nested type fixes one event name and builds its parameter bundle once, from the constructor
 * values, when the event is created.
 */
abstract class AnalyticsEvents {

    data class OnCLickContactBOK(
        val email: String =""
    ) : AnalyticsEvent("start_contact_form", bundleOf("email" to email))

    /**
     * A null filterId becomes an empty string, but a null filterName is stored as a null value.
     */
    data class FilterCategories(
        val filterName: String?,
        val filterId: String?
    ) : AnalyticsEvent(
        "filter_categories",
        bundleOf(
            "filter_name" to filterName,
            "filter_id" to (filterId ?: "")
        )
    )

    data class FilterDynamic(
        val name: String,
        val values: String
    ) : AnalyticsEvent(
        "filter_detailed",
        bundleOf(
            "filter_name" to name,
            "filter_value" to values
        )
    )

    /**
     * A missing price bound is sent as 0, so a null bound and a real zero look the same in the
     * event.
     */
    data class FilterPrice(
        val priceMax: Float?,
        val priceMin: Float?,
        val itemListName: String?,
        val itemListId: String?
    ) : AnalyticsEvent(
        "filter_price",
        bundleOf(
            "price_max" to (priceMax ?: 0F),
            "price_min" to (priceMin ?: 0F),
            "item_list_name" to itemListName,
            "item_list_id" to itemListId
        )
    )

    /**
     * A null rating is sent as 0.
     */
    data class FilterRating(
        val rating: Float?,
        val itemCategory: String?
    ) : AnalyticsEvent("filter_rating", bundleOf(
        "rating" to (rating ?: 0F),
        "item_category" to itemCategory
    ))

    data class FilterSorting(
        val sortName: String?
    ) : AnalyticsEvent("filter_sorting", bundleOf("sorting_method" to sortName))

    data class FilterStatus(
        val filterId: String?,
        val filterName: String?
    ) : AnalyticsEvent(
        "filter_status",
        bundleOf(
            "filter_id" to filterId,
            "filter_name" to filterName
        )
    )

    data class FilterTag(
        val filterId: String?,
        val filterName: String?,
        val itemCategory: String?
    ) : AnalyticsEvent(
        "filter_tag",
        bundleOf(
            "filter_id" to filterId,
            "filter_name" to filterName,
            "item_category" to itemCategory
        )
    )

    class KlubLinkAccounts : AnalyticsEvent("klub_link_accounts")
    /**
     * user_age is stored as an Int.
     */
    data class KlubJoin(val userGender: String, val userAge: Int) : AnalyticsEvent("klub_join", bundleOf("user_gender" to userGender, "user_age" to userAge))

    /**
     * When product is null, item_id is sent as the text "null" rather than left out, while
     * item_category is stored as a null value.
     */
    data class HowToFind(val product: Product?) : AnalyticsEvent("view_shelf_instruction", bundleOf(
        "item_id" to product?.id.toString(),
        "item_category" to product?.category
    ))

    class NewsletterSub : AnalyticsEvent("newsletter_sub")
    class NewsletterUnsub : AnalyticsEvent("newsletter_unsub")
    class ProfilePaymentCardListOpen : AnalyticsEvent("profile_payment_card_list_open")
    class ProfilePaymentAddCardAction : AnalyticsEvent("profile_payment_add_card_action")
    class ProfilePaymentAddCardFormOpen : AnalyticsEvent("profile_payment_add_card_form_open")
    class ProfilePaymentAddCardPositiveAuthorization : AnalyticsEvent("profile_payment_positive_authorization")

}
