/*
 * Declares the session contract for the signed-in user: login state, profile and loyalty data,
 * tokens and flags. It also covers logout, save, and listeners for login state changes. A lock is
 * exposed so callers can coordinate access to the session.
 */
package pl.com.ralmetra.centauros.basic.helpers

import java.util.concurrent.locks.ReentrantLock

import pl.com.ralmetra.centauros.basic.model.JwtToken
import pl.com.ralmetra.centauros.profile.model.LoyaltyCard
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.profile.model.UserBaseInfo
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

interface LoginHelper {

    val isLoged: Boolean
    var isEmployee: Boolean
    var isPhoneConfirmed: Boolean
    val shoppingListNumber: String
    var cardNumber: String
    var userBaseInfo: UserBaseInfo?
    var userLoyaltyProfile: UserLoyaltyProfile?
    var loyaltyCard: LoyaltyCard?
    var user: User?
    val authTokenV5: String
    val expiry: Long
    var avatarUrl: String
    var userId: Int
    var isLinkRossne: Boolean
    var isCrm: Boolean
    var isRossne: Boolean
    var cardDiscount: Int
    /**
     * One lock instance exposed to callers; implementations decide what it guards.
     */
    val reentrantLock: ReentrantLock

    fun logout(backToDashboard: Boolean, logoutListener: (() -> Unit)?)
    fun save()
    /**
     * Explicit getter and setter pair alongside the isPhoneConfirmed property.
     */
    fun getPhoneConfirmedd(): Boolean
    fun setPhoneConfirmedd(isPhoneConfirmed: Boolean)
    /**
     * Takes a count, while the shoppingListNumber property stays read-only as a String.
     */
    fun setShoppingListNumber(shoppigListCount: Int)
    /**
     * authTokenV5 and expiry are read-only here, so this is the only declared way to change them.
     */
    fun setTokenV5(tokenV5: JwtToken)
    fun geteShopToken(): String
    fun seteShopToken(eShopToken: String)
    /**
     * Paired with remove, so any listener that is added can be detached again.
     */
    fun addLoginStateChangedListener(listener: LoginStateChangedListener)
    fun removeLoginStateChangedListener(listener: LoginStateChangedListener)
    fun cleanShopNavigationShowIntro()
    fun cleanBubbleLotteryShowDialog()
}
