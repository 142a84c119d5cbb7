/*
 * Lists status values for a typed nickname, covering lookup progress, uniqueness results and
 * validation failures.
 */
package co.lorralor.pointsavatar.user.model

enum class TypedNickStatus {
    
    INFO,
    IS_UNIQUE,
    IS_NOT_UNIQUE,
    IN_PROGRESS,
    IDLE,
    NICK_NEEDS_TO_HAVE_3_TO_50_CHARS,
    NICK_IS_NULL_OR_WHITESPACE,
    NICK_CONTAINS_INVALID_CHARACTERS,
    NICK_IN_BLACKLIST,
    NICK_ALREADY_TAKEN;
}
