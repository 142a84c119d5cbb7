/*
 * Lists identity API error kinds with codes starting at 200 for Default, grouped in blocks that
 * leave gaps between them.
 */
package co.lorralor.pointsavatar.common.model.error

enum class UniqueIdentityApiErrorCode(val raw: Int) {
    Default(raw = 200),
    LoginAlreadyAssociated(raw = 201),
    InvalidUserName(raw = 202),
    InvalidEmail(raw = 203),
    /**
     * Account and password-rule codes run from 201 to 212 without gaps.
     */
    PasswordMismatch(raw = 204),
    DuplicateUserName(raw = 205),
    DuplicateEmail(raw = 206),
    UserAlreadyHasPassword(raw = 207),
    PasswordTooShort(raw = 208),
    PasswordRequiresNonAlphanumeric(raw = 209),
    PasswordRequiresDigit(raw = 210),
    PasswordRequiresLower(raw = 211),
    PasswordRequiresUpper(raw = 212),
    /**
     * User existence and credential codes jump to a block from 230 to 233.
     */
    UserDoesNotExists(raw = 230),
    UserAlreadyExists(raw = 231),
    InvalidEmailOrPassword(raw = 232),
    UserIdDoesNotMatch(raw = 233),
    /**
     * Token codes start a separate block at 240.
     */
    InvalidToken(raw = 240),
    InvalidTokenExpireDate(raw = 241),
    InvalidRefreshToken(raw = 242)
}
