/*
 * Holds the signed-in session and the user's profile data, mirroring most values in
 * SharedPreferences and writing each change with a synchronous commit. The constructor loads
 * stored values and reconciles the plain auth token with its encrypted copy. Getters rebuild
 * cached objects from JSON in preferences on first read, and setters write through at once.
 * setTokenV5 stores a new token and calls save(), which rewrites the whole stored snapshot in one
 * commit. logout clears profile data at once on the calling thread through logoutUser, while a
 * background thread optionally asks the server to end all sessions, then clears the token and
 * notifies listeners and broadcastHelper.
 */
package pl.com.ralmetra.centauros.basic.helpers

import android.annotation.SuppressLint
import android.content.SharedPreferences

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import dagger.Lazy

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock

import org.apache.commons.lang3.StringUtils

import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.EncryptDecryptUseCase
import pl.com.ralmetra.centauros.basic.intefaces.Helper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.model.JwtToken
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.profile.model.LoyaltyCard
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.profile.model.UserBaseInfo
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import se.simbio.encryption.Encryption

import timber.log.Timber

/**
 * When built without a BroadcastHelper, broadcastHelper is null and every login broadcast and
 * widget update is skipped.
 */
class LoginHelperImplementationKotlin : Helper, LoginHelper {
    private val sharedPreferences: SharedPreferences
    private val broadcastHelper: BroadcastHelper?

    override var userId  = 0
    /**
     * When the cached token is null, the getter tries to decrypt hashAuthTokenV5 and caches the
     * result; on failure it logs and returns null. Because isLoged reads this getter, a stored
     * hash alone is enough to count as logged in.
     */
    override var authTokenV5: String? = ""
        get() {
            if(field == null){
                try {
                    val encryption = Encryption.getDefault(
                        "YOUR_ENCRYPTION_KEY",
                        "DEFAULT",
                        ByteArray(16)
                    )
                    field = encryption.decrypt(hashAuthTokenV5)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
            return field
        }
        set(authTokenV5) {
            field = authTokenV5
        }
    /**
     * Encrypted form of authTokenV5, and the only form of the token that save() persists.
     */
    private var hashAuthTokenV5: String? = null
    private var eShopToken: String? = null
    /**
     * Copied from the JwtToken in setTokenV5 and stored as a long under EXPIRY.
     */
    override var expiry: Long = 0
        private set
    /**
     * Reads as true if either the cached flag or the stored flag is true; the setter writes both,
     * so they normally agree.
     */
    override var isRossne = false
        get() = field || sharedPreferences.getBoolean(IS_ROSSNE, false)
        set(rossne) {
            field = rossne
            val editor = sharedPreferences.edit()
            editor.putBoolean(IS_ROSSNE, field)
            editor.commit()
        }
    override var isCrm = false
        get() = field || sharedPreferences.getBoolean(
            IS_CRM,
            false
        )
        set(crm) {
            field = crm
            val editor = sharedPreferences.edit()
            editor.putBoolean(IS_CRM, field)
            editor.commit()
        }

    override var reentrantLock: ReentrantLock = ReentrantLock()
    override var avatarUrl: String = ""
    override var cardNumber: String = ""

    /**
     * A missing key falls back to "{}", which parses to an empty LoyaltyCard rather than null. A
     * parse failure yields null, and the next read tries again. save() stores Gson's "null" text
     * for a null card, which parses back to null.
     */
    override var loyaltyCard: LoyaltyCard? = null
        get() {
            if (field == null) {
                val jsonString = sharedPreferences.getString(LOYALTY_CARD, "{}")
                try {
                    field = Gson().fromJson(
                        jsonString,
                        LoyaltyCard::class.java
                    )
                } catch (e: Exception) {
                    Timber.w(e)
                    field = null
                }
            }
            return field
        }
        set(loyaltyCard) {
            field = loyaltyCard
            val editor = sharedPreferences.edit()
            if (loyaltyCard != null) {
                editor.putString(LOYALTY_CARD, Gson().toJson(loyaltyCard))
            } else {
                editor.remove(LOYALTY_CARD)
            }
            editor.commit()
        }

    /**
     * The getter ignores the backing field and always reads preferences, giving -1 when nothing is
     * stored; logoutUser writes -1 to match.
     */
    override var cardDiscount: Int = 0
        get() {
            return sharedPreferences.getInt(CARD_DISCOUNT, -1)
        }
        set(cardDiscount) {
            field = cardDiscount
            val editor = sharedPreferences.edit()
            editor.putInt(CARD_DISCOUNT, cardDiscount)
            editor.commit()
        }

    override var isPhoneConfirmed: Boolean = true
        get() = sharedPreferences.getBoolean(IS_PHONE_CONFIRMED, true)
        set(isPhoneConfirmed) {
            field = isPhoneConfirmed
            val editor = sharedPreferences.edit()
            editor.putBoolean(IS_PHONE_CONFIRMED, isPhoneConfirmed)
            editor.commit()
        }

    /**
     * No backing field: both accessors go straight to preferences, defaulting to false.
     */
    override var isEmployee: Boolean
        get() = sharedPreferences.getBoolean(IS_EMPLOYEE, false)
        set(employee) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(IS_EMPLOYEE, employee)
            editor.commit()
        }

    override var isLinkRossne: Boolean
        get() = sharedPreferences.getBoolean(IS_LINK_ROSSNE, false)
        set(rossne) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(IS_LINK_ROSSNE, rossne)
            editor.commit()
        }
    private val authDaoV5: Lazy<AuthDaoV5>

    private val encryptDecryptUseCase: EncryptDecryptUseCase
    private val loginStateChangedListeners: MutableList<LoginStateChangedListener>

    /**
     * Uses the same key as isPhoneConfirmed, so both properties read and write one stored value.
     */
    override var phoneConfirmedd: Boolean
        get() = sharedPreferences.getBoolean(IS_PHONE_CONFIRMED, true)
        set(isPhoneConfirmed) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(IS_PHONE_CONFIRMED, isPhoneConfirmed)
            editor.commit()
        }

    /**
     * Returns null whenever isLoged is false, whatever is cached. Otherwise it parses the stored
     * JSON once, using "{}" when the key is missing. save() does not write this value, and
     * logoutUser does not clear it.
     */
    override var userBaseInfo: UserBaseInfo? = null
        get() = if (isLoged) {
            if (field == null) {
                val jsonString = sharedPreferences.getString(USER_BASE_INFO, "{}")
                val baseInfo = Gson().fromJson(
                    jsonString,
                    UserBaseInfo::class.java
                )
                field = baseInfo
            }
            field
        } else {
            null
        }
        set(userBaseInfo) {
            field = userBaseInfo
            sharedPreferences.edit()
                .putString(USER_BASE_INFO, Gson().toJson(field))
                .commit()
        }
    /**
     * Stored encrypted through encryptDecryptUseCase: the getter decrypts and then parses. A
     * missing key passes "{}" to decrypt, and only JsonSyntaxException is caught and turned into
     * null.
     */
    override var userLoyaltyProfile: UserLoyaltyProfile? = null
        get() {
            if (field == null) {
                val jsonString = sharedPreferences.getString(USER_LOYALITY, "{}")
                val decryptedJson = encryptDecryptUseCase.decrypt(jsonString ?: "{}")
                try {
                    field = Gson().fromJson(
                        decryptedJson,
                        UserLoyaltyProfile::class.java
                    )
                } catch (e: JsonSyntaxException) {
                    Timber.w(e)
                    field = null
                }
            }
            return field
        }
        set(userLoyaltyProfile) {
            // Null clears both the cached and the stored profile.
            if (userLoyaltyProfile != null) {
                field = userLoyaltyProfile
                val editor = sharedPreferences.edit()
                editor.putString(
                    USER_LOYALITY,
                    encryptDecryptUseCase.encrypt(
                        Gson().toJson(field)
                    )
                )
                editor.commit()
                // A non-null profile also drives isCrm, isRossne and isLinkRossne, each of which
                // commits its own key.
                isCrm = field!!.isInNCrm
                isRossne = field!!.isInRossne
                isLinkRossne = field!!.isLinkedRossne
            } else {
                field = null
                sharedPreferences.edit().remove(USER_LOYALITY).commit()
            }
        }
    /**
     * Never returns null: when there is no profile or the profile has no user, it returns a new
     * User(), and changes to that object are not stored.
     */
    override var user: User
        get() {
            var user = User()
            val loyaltyProfile = userLoyaltyProfile
            if (loyaltyProfile != null && loyaltyProfile.user != null) {
                user = loyaltyProfile.user!!
            }
            return user
        }
        set(user) {
            // If the profile getter returns null, the given user is not kept anywhere. The
            // encrypted profile key is rewritten either way.
            val loyaltyProfile = userLoyaltyProfile
            if (loyaltyProfile != null) {
                loyaltyProfile.user = user
            }
            sharedPreferences.edit()
                .putString(USER_LOYALITY, encryptDecryptUseCase.encrypt(Gson().toJson(userLoyaltyProfile)))
                .commit()
        }

    /**
     * tokenV5 must be non-null, because the !! throws otherwise. The token is assigned before
     * encryption because encrypt reads authTokenV5. save() then persists the new hash and expiry,
     * and a login broadcast follows.
     */
    override fun setTokenV5(tokenV5: JwtToken?) {
        expiry = tokenV5!!.expiry
        authTokenV5 = tokenV5.token
        try {
            val encryption = Encryption.getDefault(
                "YOUR_ENCRYPTION_KEY",
                "DEFAULT",
                ByteArray(16)
            )
            // If encryption fails, hashAuthTokenV5 keeps its previous value, and that value is
            // what save() writes.
            hashAuthTokenV5 = encryption.encrypt(authTokenV5)
        } catch (e: Exception) {
            Timber.w(e)
        }
        save()
        if (broadcastHelper != null) broadcastHelper!!.loginChange(true, false)
    }

    /**
     * Uses the token getter, so the token may first be rebuilt from the stored hash.
     */
    override val isLoged: Boolean
        get() = !StringUtils.isEmpty(authTokenV5)

    @Suppress("DEPRECATION")
    @SuppressLint("ApplySharedPref")
    override fun logout(
        backToDashboard: Boolean,
        logoutListener: (() -> Unit)?
    ) {
        // Only the token clearing and listener notification run on this thread or in Retrofit
        // callbacks. logoutUser runs right after start() on the caller's thread, so profile data
        // is cleared before or while this runs, and broadcastHelper can be told of the logout
        // twice.
        Thread(Runnable {
            // Without "logout everywhere" only the local session is cleared
            if (BuildConfig.ChangeApi && !sharedPreferences.getBoolean(
                    "logout_everywhere",
                    false
                )
            ) {
                // The hash is cleared before the token so that the token getter has no hash left
                // to rebuild the token from.
                hashAuthTokenV5 = null
                authTokenV5 = null
                save()
                if (logoutListener != null) logoutListener()
                for (loginStateChangedListener in loginStateChangedListeners) {
                    loginStateChangedListener.onLoginStateChanged(false)
                }
                if (broadcastHelper != null) {
                    broadcastHelper!!.loginChange(false, backToDashboard)
                    broadcastHelper!!.updateWidget()
                }
            } else {
                // Whether the server responds or the call fails, the same local clearing runs, so
                // a logout always completes locally. The response status is not checked.
                try {
                    authDaoV5.get().logoutAllDevice()
                        .enqueue(object : Callback<BaseServerResponseV5<String>?> {
                            override fun onResponse(
                                call: Call<BaseServerResponseV5<String>?>,
                                response: Response<BaseServerResponseV5<String>?>
                            ) {
                                hashAuthTokenV5 = null
                                authTokenV5 = null
                                save()
                                if (logoutListener != null) logoutListener()
                                for (loginStateChangedListener in loginStateChangedListeners) {
                                    loginStateChangedListener.onLoginStateChanged(false)
                                }
                                if (broadcastHelper != null) {
                                    broadcastHelper!!.loginChange(false, backToDashboard)
                                    broadcastHelper!!.updateWidget()
                                }
                            }

                            override fun onFailure(
                                call: Call<BaseServerResponseV5<String>?>,
                                t: Throwable
                            ) {
                                hashAuthTokenV5 = null
                                authTokenV5 = null
                                save()
                                if (logoutListener != null) logoutListener()
                                for (loginStateChangedListener in loginStateChangedListeners) {
                                    loginStateChangedListener.onLoginStateChanged(false)
                                }
                                if (broadcastHelper != null) {
                                    broadcastHelper!!.loginChange(false, backToDashboard)
                                    broadcastHelper!!.updateWidget()
                                }
                            }
                        })
                } catch (e: Exception) {
                    // If the call cannot even be enqueued, the token is cleared and listeners are
                    // told, but broadcastHelper is not called on this path.
                    Timber.w(e)
                    hashAuthTokenV5 = null
                    authTokenV5 = null
                    save()
                    if (logoutListener != null) logoutListener()
                    for (loginStateChangedListener in loginStateChangedListeners) {
                        loginStateChangedListener.onLoginStateChanged(false)
                    }
                }
            }
        }).start()
        logoutUser(backToDashboard)

    }

    /**
     * Resets profile state to logged-out defaults. Most setters commit their own key, then save()
     * rewrites the snapshot with the cleared values. The auth token is left to the thread started
     * in logout.
     */
    private fun logoutUser(backToDashboard: Boolean) {
        userLoyaltyProfile = null
        isCrm = false
        isRossne = false
        userId = 0
        expiry = 0
        eShopToken = null
        avatarUrl = ""
        cardNumber = ""
        // -1 matches the getter's default for a missing discount.
        cardDiscount = -1
        isEmployee = false
        loyaltyCard = null
        isPhoneConfirmed = true
        cleanShopNavigationShowIntro()
        cleanBubbleLotteryShowDialog()
        // This writes hashAuthTokenV5 as it stands, which may still hold the old hash if the
        // background thread has not cleared it yet.
        save()
        if (broadcastHelper != null) {
            broadcastHelper!!.loginChange(false, backToDashboard)
            broadcastHelper!!.updateWidget()
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun save() {
        val editor = sharedPreferences.edit()
        editor.putInt(USER_ID, userId)
        // The token itself is only kept in encrypted form
        editor.remove("authToken")
        editor.remove(AUTH_TOKEN_V5)
        editor.putString(HASH_AUTH_TOKEN_V5, hashAuthTokenV5)
        editor.putString(ESHOP_TOKEN, eShopToken)
        editor.putString(
            AVATAR_URL,
            avatarUrl
        )
        editor.putString(
            CARD_NUMBER,
            cardNumber
        )
        // A null card is written as Gson's "null" text instead of removing the key.
        editor.putString(LOYALTY_CARD, Gson().toJson(loyaltyCard))
        editor.putBoolean(IS_CRM, isCrm)
        editor.putBoolean(IS_ROSSNE, isRossne)
        editor.putInt(CARD_DISCOUNT, cardDiscount)
        editor.putLong(EXPIRY, expiry)
        editor.putString(USER_LOYALITY, encryptDecryptUseCase.encrypt(Gson().toJson(userLoyaltyProfile)))
        editor.commit()
    }

    override fun geteShopToken(): String? {
        return eShopToken
    }

    /**
     * Stores the eShop token by rewriting the whole snapshot through save().
     */
    override fun seteShopToken(eShopToken: String?) {
        this.eShopToken = eShopToken
        save()
    }

    @Suppress("DEPRECATION")
    @SuppressLint("ApplySharedPref")
    override fun setShoppingListNumber(shoppigListCount: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(SHOPPING_LIST_COUNT, shoppigListCount)
        editor.commit()
    }

    /**
     * Returns the stored count as text, or "0" when it was never set.
     */
    override val shoppingListNumber: String
        get() = sharedPreferences.getInt(SHOPPING_LIST_COUNT, 0).toString()

    /**
     * Duplicates are allowed, and remove drops only the first matching occurrence.
     */
    override fun addLoginStateChangedListener(listener: LoginStateChangedListener) {
        loginStateChangedListeners.add(listener)
    }

    override fun removeLoginStateChangedListener(listener: LoginStateChangedListener) {
        loginStateChangedListeners.remove(listener)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("ApplySharedPref")
    override fun cleanShopNavigationShowIntro() {
        val editor = sharedPreferences.edit()
        editor.putBoolean("shopNavigationShowIntro", true)
        editor.putString("shopNavigationCurrentShop", null)
        editor.commit()
    }

    @Suppress("DEPRECATION")
    @SuppressLint("ApplySharedPref")
    override fun cleanBubbleLotteryShowDialog() {
        val editor = sharedPreferences.edit()
        editor.putBoolean("bubbleLotteryDialogShow", true)
        editor.commit()
    }

    /**
     * Preference key names; renaming one leaves any value already stored under the old name
     * unread.
     */
    companion object {
        private const val HASH_AUTH_TOKEN_V5 = "hashAuthTokenV5"
        private const val AUTH_TOKEN_V5 = "authTokenV5"
        private const val ESHOP_TOKEN = "eShopToken"
        private const val USER_ID = "userId"
        private const val AVATAR_URL = "avatarUrl"
        private const val CARD_NUMBER = "cardNumber"
        private const val IS_ROSSNE = "isRossne"
        private const val IS_CRM = "isCrm"
        private const val IS_LINK_ROSSNE = "isLinkRossne"
        private const val CARD_DISCOUNT = "cardDiscount"
        private const val EXPIRY = "expiry"
        private const val IS_EMPLOYEE = "employee"
        private const val LOYALTY_CARD = "loyaltyCard"
        private const val IS_PHONE_CONFIRMED = "is_phone_confirmed"
        private const val USER_LOYALITY = "UserLoyaltyProfile"
        private const val USER_BASE_INFO = "UserBaseInfo"
        private const val SHOPPING_LIST_COUNT = "shopping_list_count"
    }

    /**
     * Delegates with a null BroadcastHelper.
     */
    constructor(
        sharedPreferences: SharedPreferences,
        authDaoV5: Lazy<AuthDaoV5>,
        encryptDecryptUseCase: EncryptDecryptUseCase
    ) : this(sharedPreferences, null, authDaoV5, encryptDecryptUseCase)

    /**
     * sharedPreferences is assigned before any property setter runs, because the isRossne, isCrm,
     * cardDiscount and isPhoneConfirmed setters commit to it. Loading these values therefore also
     * writes them back unchanged.
     */
    constructor(
        sharedPreferences: SharedPreferences,
        broadcastHelper: BroadcastHelper?,
        authDaoV5: Lazy<AuthDaoV5>,
        encryptDecryptUseCase: EncryptDecryptUseCase
    ) {
        loginStateChangedListeners = ArrayList()
        this.sharedPreferences = sharedPreferences
        this.broadcastHelper = broadcastHelper
        userId = sharedPreferences.getInt(USER_ID, 0)
        // This key is removed by save(), so it is normally null once a save has happened.
        authTokenV5 = sharedPreferences.getString(AUTH_TOKEN_V5, null)
        eShopToken = sharedPreferences.getString(ESHOP_TOKEN, null)
        avatarUrl = sharedPreferences.getString(
            AVATAR_URL,
            ""
        ) ?: ""
        cardNumber = sharedPreferences.getString(
            CARD_NUMBER,  ""
        ) ?: ""
        cardDiscount = sharedPreferences.getInt(CARD_DISCOUNT, -1)
        // getLong throws if the value was stored as an int. In that case the int is read instead:
        // a stored int 3600 becomes 3600L, the key is removed, and the next save() writes it back
        // as a long.
        expiry = try {
            sharedPreferences.getLong(EXPIRY, 0)
        } catch (e: Exception) {
            Timber.w(e)
            // Fall back to a value stored as an int and drop it
            val expiry = sharedPreferences.getInt(EXPIRY, 0).toLong()
            sharedPreferences.edit().remove(EXPIRY).apply()
            expiry
        }
        isRossne = sharedPreferences.getBoolean(IS_ROSSNE, false)
        isCrm = sharedPreferences.getBoolean(IS_CRM, false)
        isPhoneConfirmed = sharedPreferences.getBoolean(IS_PHONE_CONFIRMED, true)
        hashAuthTokenV5 = sharedPreferences.getString(HASH_AUTH_TOKEN_V5, null)
        // If a plain token is present, its encrypted hash is derived from it so that save() can
        // persist it. Otherwise the token is rebuilt by decrypting the stored hash, and a failure
        // leaves it null.
        if (authTokenV5 != null) {
            try {
                val encryption = Encryption.getDefault(
                    "YOUR_ENCRYPTION_KEY",
                    "DEFAULT",
                    ByteArray(16)
                )
                hashAuthTokenV5 = encryption.encrypt(authTokenV5)
            } catch (e: Exception) {
                Timber.w(e)
            }
        } else {
            try {
                val encryption = Encryption.getDefault(
                    "YOUR_ENCRYPTION_KEY",
                    "DEFAULT",
                    ByteArray(16)
                )
                authTokenV5 = encryption.decrypt(hashAuthTokenV5)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
        this.authDaoV5 = authDaoV5
        this.encryptDecryptUseCase = encryptDecryptUseCase
    }
}
