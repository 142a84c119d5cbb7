package pl.com.ralmetra.centauros.profile.model

/**
 * Account data of the signed-in user (V5 API).
 */
class UserBaseInfo {
    var email: String? = null
    var nick: String? = null
}
