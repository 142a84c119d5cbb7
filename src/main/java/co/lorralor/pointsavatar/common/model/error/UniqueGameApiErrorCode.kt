/*
 * Lists game API error kinds with codes 300 to 315. Default is 300, and each specific case follows
 * in order without gaps.
 */
package co.lorralor.pointsavatar.common.model.error

enum class UniqueGameApiErrorCode(val raw: Int) {
    Default(raw = 300),
    InvalidUser(raw = 301),
    UserAlreadyPurchasedAsset(raw = 302),
    NotEnoughPointBalance(raw = 303),
    LastLocationCannotBeEmpty(raw = 304),
    InvalidCheckinInterval(raw = 305),
    InvalidWebGameToken(raw = 306),
    WebGameTokenExpired(raw = 307),
    OpenTimeWindowInvalid(raw = 308),
    FestivalGameInvalid(raw = 309),
    /**
     * Nickname validation failures take 310 to 314, one code for each rule.
     */
    NickIsNullOrWhitespace(raw = 310),
    NickTooShortOrTooLong(raw = 311),
    NickContainsInvalidCharacters(raw = 312),
    NickInBlacklist(raw = 313),
    NickAlreadyTaken(raw = 314),
    ShopNotFound(raw = 315),
}
