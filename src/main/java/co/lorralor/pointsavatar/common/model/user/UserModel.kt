/*
 * Builds one UserModel from several API shapes (friend, ranking, checked-in and dashboard user
 * models) through secondary constructors. Each constructor maps its source's avatar URLs, points,
 * check-in data and friendship-status string onto the shared primary constructor. Fields marked
 * @Json(ignore = true) are skipped by Moshi and are filled in after construction. Extension
 * functions parse LastCheckIn's date string as an ISO zoned date-time into ZonedDateTime,
 * LocalDateTime, Instant and elapsed hours. A property picks which avatar URL to use.
 */
package co.lorralor.pointsavatar.common.model.user

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * Because this is a data class, equality, hashCode and copy cover every primary-constructor
 * property, including the mutable ignored ones, so setting avatarBitmaps or currentLocation later
 * changes how two instances compare.
 */
data class UserModel(
    val avatarUrlsToImages: AvatarUrlsToImages?,
    val id: Long,
    val pointsBalance: Int,
    @get:Json
    val isCheckedInShop: Boolean,
    val lastCheckIn: LastCheckIn?,
    val nick: String,
    val rankingPlace: Int?,
    val totalFriends: Int,

    @Json(ignore = true)
    var avatarBitmaps: AvatarBitmaps = AvatarBitmaps(),

    @Json(ignore = true)
    var currentLocation: LatLng? = null,

    val totalPointsGained: Int = 0,

    @Json(ignore = true)
    var commonFriends: Int? = null,

    @Json(ignore = true)
    var friendshipStatus: FriendshipStatus? = null,

    var agreements: AnonymizationOptions? = null
) {
    /**
     * The medium avatar URL is left null, and isCheckedInShop is always false. lastCheckIn is null
     * when the source date is null; otherwise its location is null and shopNumber is fixed at -1.
     * The status string must equal a FriendshipStatus enum name exactly, case included, or
     * friendshipStatus becomes null.
     */
    constructor(friendUserModel: FriendUserModel) : this(
        avatarUrlsToImages = AvatarUrlsToImages(
            imageFullUrl = friendUserModel.avatarImageFullUrl,
            imageMediumUrl = null,
            imageSmallUrl = friendUserModel.avatarImageSmallUrl
        ),
        id = friendUserModel.id,
        pointsBalance = friendUserModel.individualPointsBalance,
        lastCheckIn = friendUserModel.lastCheckInDate?.let { date ->
            LastCheckIn(
                date = date,
                location = null,
                shopNumber = -1
            )
        },
        nick = friendUserModel.nick,
        rankingPlace = friendUserModel.rankingPlace,
        totalFriends = friendUserModel.totalFriends,
        totalPointsGained = friendUserModel.totalPointsGained,
        friendshipStatus = FriendshipStatus.values()
            .find { friendshipStatus -> friendshipStatus.name == friendUserModel.friendshipStatus },
        isCheckedInShop = false
    )

    /**
     * This is the same mapping as the friend constructor, except that totalPointsGained is taken
     * from rankPoints.
     */
    constructor(rankUserModel: RankUserModel) : this(
        avatarUrlsToImages = AvatarUrlsToImages(
            imageFullUrl = rankUserModel.avatarImageFullUrl,
            imageMediumUrl = null,
            imageSmallUrl = rankUserModel.avatarImageSmallUrl
        ),
        id = rankUserModel.id,
        pointsBalance = rankUserModel.individualPointsBalance,
        lastCheckIn = rankUserModel.lastCheckInDate?.let {
            LastCheckIn(
                date = it,
                location = null,
                shopNumber = -1
            )
        },
        nick = rankUserModel.nick,
        rankingPlace = rankUserModel.rankingPlace,
        totalFriends = rankUserModel.totalFriends,
        totalPointsGained = rankUserModel.rankPoints,
        friendshipStatus = FriendshipStatus.values()
            .find { friendshipStatus -> friendshipStatus.name == rankUserModel.friendshipStatus },
        isCheckedInShop = false
    )

    /**
     * Unlike the other constructors, this one always creates lastCheckIn, even if the date is
     * absent. The same latitude/longitude pair feeds both the check-in location and
     * currentLocation.
     */
    constructor(checkedInUserModel: CheckedInUserModel) : this(
        avatarUrlsToImages = AvatarUrlsToImages(
            imageFullUrl = checkedInUserModel.avatarImageFullUrl,
            imageMediumUrl = checkedInUserModel.avatarImageMediumUrl,
            imageSmallUrl = checkedInUserModel.avatarImageSmallUrl
        ),
        id = checkedInUserModel.id,
        pointsBalance = checkedInUserModel.individualPointsBalance,
        lastCheckIn = LastCheckIn(
            date = checkedInUserModel.lastCheckInDate,
            location = LatitudeLongitude(
                latitude = checkedInUserModel.lastCheckInLatitude,
                longitude = checkedInUserModel.lastCheckInLongitude
            ),
            shopNumber = checkedInUserModel.lastCheckInShopNumber
        ),
        nick = checkedInUserModel.nick,
        rankingPlace = checkedInUserModel.rankingPlace,
        totalFriends = checkedInUserModel.totalFriends,
        totalPointsGained = checkedInUserModel.totalPointsGained,
        friendshipStatus = FriendshipStatus.values()
            .find { friendshipStatus -> friendshipStatus.name == checkedInUserModel.friendshipStatus },
        isCheckedInShop = checkedInUserModel.isCheckedInShop,
        currentLocation = LatLng(
            checkedInUserModel.lastCheckInLatitude,
            checkedInUserModel.lastCheckInLongitude
        )
    )

    /**
     * The id is widened with toLong(), and totalPointsGained is fixed at 0. friendshipStatus keeps
     * its null default, and this is the only constructor that copies agreements. shopNumber comes
     * from the source rather than being -1.
     */
    constructor(dashboardUserModel: DashboardUserModel) : this(
        avatarUrlsToImages = AvatarUrlsToImages(
            imageFullUrl = dashboardUserModel.avatarImageFullUrl,
            imageMediumUrl = dashboardUserModel.avatarImageMediumUrl,
            imageSmallUrl = dashboardUserModel.avatarImageSmallUrl
        ),
        id = dashboardUserModel.id.toLong(),
        pointsBalance = dashboardUserModel.individualPointsBalance,
        lastCheckIn = dashboardUserModel.lastCheckInDate?.let { date ->
            LastCheckIn(
                date = date,
                shopNumber = dashboardUserModel.lastCheckInShopNumber,
                location = null
            )
        },
        nick = dashboardUserModel.nick,
        rankingPlace = dashboardUserModel.rankingPlace,
        totalFriends = dashboardUserModel.totalFriends,
        totalPointsGained = 0,
        isCheckedInShop = dashboardUserModel.isCheckedInShop,
        agreements = dashboardUserModel.agreements
    )
}

/**
 * Throws DateTimeParseException when the string is not in ISO zoned date-time format, for example
 * when it lacks an offset.
 */
fun String.getDateFromString(): ZonedDateTime = ZonedDateTime.parse(this)

/**
 * Keeps the wall-clock time in the parsed zone and drops the offset. A bad date throws from the
 * parse rather than yielding null.
 */
fun LastCheckIn.getDateFormatted(): LocalDateTime? = this.date.getDateFromString()?.toLocalDateTime()

fun LastCheckIn.getDateInstant(): Instant {
    return ZonedDateTime.parse(date).toInstant()
}

/**
 * Counts whole hours, truncated toward zero: a check-in 90 minutes ago gives 1, and a date in the
 * future gives a negative or zero value. Parse failures from getDateInstant propagate.
 */
fun LastCheckIn.getHoursSinceCheckIn(): Long {
    return Duration.between(getDateInstant(), Instant.now()).toHours()
}

/**
 * The avatar model URL sent to the avatar module: the medium one, or the small one when the medium
 * one is missing or empty ("" when there is neither).
 */
val UserModel.avatarDataUrlMediumIfEmptyLoadSmallResolution: String
    get() = avatarUrlsToImages?.imageMediumUrl?.takeIf { it.isNotEmpty() } ?: avatarUrlsToImages?.imageSmallUrl ?: ""
