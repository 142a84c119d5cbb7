/*
 * Holds one cart line's product, price, stock, promotion and media fields as a mutable,
 * Serializable data class, with nested named types that fix its generic type arguments for lists
 * and server responses. Every constructor parameter has a default, so Kotlin on the JVM also emits
 * a no-argument constructor and instances can be created empty and filled field by field. The
 * nested List type wraps many items, and the two response classes put either a single item or that
 * List into BaseServerResponse.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.product.model.AdditionalPicture

/**
 * Because this is a data class, equals, hashCode, toString and copy use every constructor
 * property. All of them are var, so changing any field alters hashCode, and an instance should not
 * be mutated while it sits in a hash-based set or map key. Java serialization of an instance also
 * needs every non-null referenced object, including list elements, to be Serializable.
 */
data class CartItemDetails(
    var UrlToShelves: String? = null,
    var requiredQuantity: Int = 0,
    var stock: Int = 0,
    var total: Double = 0.0,
    var isRequiredQuantityAvailable: Boolean = false,
    var hasPromotion: Boolean = false,
    var categoryRelativeURL: String? = null,
    var additionalPictures: ArrayList<AdditionalPicture>? = null,
    var averageRating: Double = 0.0,
    var categoryId: Int = 0,
    var oldCategoryId: Int = 0,
    var categoryName: String? = null,
    var DANNumber: String? = null,
    var dateGoLive: Date? = null,
    var depth: Double = 0.0,
    var descriptions: ArrayList<String>? = null,
    var description: String? = null,
    var displayOnlyPromoPrice: Boolean = false,
    var evoId: Int = 0,
    var formattedOldPrice: String? = null,
    var formattedPrice: String? = null,
    var height: Double = 0.0,
    var id: Int = 0,
    var isManual: Boolean = false,
    var isSpecial: Boolean = false,
    var isPeriodPromotion: Boolean = false,
    var periodPromotionImageUrl: String? = null,
    var isSuperOffer: Boolean = false,
    var isNew: Boolean = false,
    var isNewAny: Boolean = false,
    var isNewPrevious: Boolean = false,
    var isNewSoon: Boolean = false,
    var isOnline: Boolean = false,
    var isOldPrice: Boolean = false,
    var isOnSold: Boolean = false,
    var isPromotion: Boolean = false,
    var isRalmetra: Boolean = false,
    var isRossne: Boolean = false,
    var isRossneCiaza: Boolean = false,
    var isRossnet: Boolean = false,
    var priceChanged: Boolean = false,
    var largePictureUrl: String? = null,
    var mediumPictureUrl: String? = null,
    var miniPictureUrl: String? = null,
    var promotionalMiniPictureUrl: String? = null,
    var promotionalSmallPictureUrl: String? = null,
    var promotionalMediumPictureUrl: String? = null,
    var promotionalLargePictureUrl: String? = null,
    var name: String? = null,
    var navigateUrl: String? = null,
    var newnessFrom: Date? = null,
    var newnessTo: Date? = null,
    var oldPrice: Double = 0.0,
    var opinionCount: Int = 0,
    var opinionIntro: String? = null,
    var opinionIntroId: Int = 0,
    var opinionIntroAuthor: String? = null,
    var opinionIntroAuthorId: Int = 0,
    var opinionIntroExists: Boolean = false,
    var pictureRatio: Double = 0.0,
    var price: Double = 0.0,
    var totalPrice: Double = 0.0,
    var pricePerUnit: String? = null,
    var promotionFrom: Date? = null,
    var promotionTo: Date? = null,
    var pwaLeftNeighbourUrl: String? = null,
    var pwaRightNeighbourUrl: String? = null,
    var segment: Int = 0,
    var segmentId: Int = 0,
    var segmentOrder: Int = 0,
    var showCart: Boolean = false,
    var smallPictureUrl: String? = null,
    var vat: Int = 0,
    var weight: Double = 0.0,
    var width: Double = 0.0,
    var xCord: Double = 0.0,
    var yCord: Double = 0.0,
    var youtubeId: String? = null,
    var checkContest: Boolean = false,
    var contestUrl: String? = null,
    var isError: Boolean = false,
    var errorMessage: String? = null,
    var specialProductAttributes: ArrayList<String>? = null,
    var periodPromotionProductAttributes: ArrayList<String>? = null,
    var brand: String? = null,
    var subName: String? = null,
    var caption: String? = null,
    var unit: String? = null,
) : Serializable {

    // Inside this class body, List means this nested type and not kotlin.collections.List. As a
    // named subclass, it keeps CartItemDetails as its superclass type argument, which reflection
    // can read after erasure.
    class List : ArrayList<CartItemDetails>()

    // Wraps the nested List rather than a raw collection, so the element type stays recorded in
    // this subclass's generic superclass.
    class ListServerResponse : BaseServerResponse<List>()

    // Fixes the response payload to a single CartItemDetails, recorded in the superclass type
    // argument the same way.
    class ServerResponse : BaseServerResponse<CartItemDetails>()
}
