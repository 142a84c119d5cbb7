/*
 * Holds the signed-in user's session (auth tokens, expiry, card data, account flags and cached
 * profile objects) in memory and mirrors it into SharedPreferences. The constructor loads every
 * value and pairs each plain token with its encrypted copy. save() writes the cached fields back
 * in one commit and keeps only the encrypted token copies. Profile objects are read lazily: stored
 * text goes through migrateJsonToEncryptedIfNeeded and then EncryptDecryptUseCase.decrypt before
 * Gson parses it. Login state depends only on getAuthTokenV5 being non-empty; setTokenV5 starts a
 * session, and logout clears it and notifies BroadcastHelper and registered listeners.
 */
package pl.com.ralmetra.centauros.basic.helpers;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.apache.commons.lang3.StringUtils;

import pl.com.ralmetra.centauros.BuildConfig;
import pl.com.ralmetra.centauros.basic.EncryptDecryptUseCase;
import pl.com.ralmetra.centauros.basic.intefaces.Helper;
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5;
import pl.com.ralmetra.centauros.basic.model.JwtToken;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.profile.model.LoyaltyCard;
import pl.com.ralmetra.centauros.profile.model.User;
import pl.com.ralmetra.centauros.profile.model.UserBaseInfo;
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import se.simbio.encryption.Encryption;

import timber.log.Timber;

@SuppressWarnings({"WeakerAccess", "NullableProblems"})
public class LoginHelperImplementation implements Helper, LoginHelper {

    // Key for the linked flag, which has no field: setLinkRossne writes it and isLinkRossne reads
    // it straight from preferences each time.
    private static final String IS_LINK_ROSSNE = "isLinkRossne";
    ReentrantLock reentrantLock = new ReentrantLock();
    // Loaded from the "userId" key with 0 when absent; setUserId and logoutUser change only memory
    // until save() runs.
    int userId;
    private static final String IS_CRM = "isCrm";
    private static final String IS_ROSSNE = "isRossne";
    private static final String USER_LOYALITY = "UserLoyaltyProfile";

    private static final String LOYALTY_CARD = "loyaltyCard";
    private static final String IS_PHONE_VERIFIED = "is_phone_verified";
    private static final String IS_EMPLOYEE = "employee";
    private static final String CARD_DISCOUNT = "cardDiscount";
    private static final String SHOPPING_LIST_COUNT = "shopping_list_count";

    private final SharedPreferences sharedPreferences;
    private final Lazy<AuthDaoV5> authDaoV5;
    private final EncryptDecryptUseCase encryptDecryptUseCase;

    // Plain tokens live only in memory once save() has run, because save() removes their keys; the
    // constructor overwrites these "" values and may leave them null.
    private String authToken = "";
    private String authTokenV5 = "";

    private String eShopToken;
    private String avatarUrl;
    private String cardNumber;
    // -1 stands for no discount stored; logoutUser resets it to -1, and getCardDiscount reads the
    // preference rather than this field.
    private int cardDiscount = -1;
    private UserBaseInfo userBaseInfo;
    private UserLoyaltyProfile userLoyaltyProfile;
    private LoyaltyCard loyaltyCard;
    // Null when built through the three-argument constructor, so each use below is null-checked.
    @Nullable
    private final BroadcastHelper broadcastHelper;

    @Override
    public ReentrantLock getReentrantLock() {
        return this.reentrantLock;
    }

    // Set from JwtToken.getExpiry in setTokenV5, reset to 0 by logoutUser, persisted as a long.
    private long expiry;

    private boolean isRossne;

    private boolean isCrm;

    // Encrypted forms of the two tokens; these are what save() persists in place of the plain
    // values.
    private String hashAuthToken;

    private String hashAuthTokenV5;

    public LoginHelperImplementation(SharedPreferences sharedPreferences,
                                     BroadcastHelper broadcastHelper,
                                     Lazy<AuthDaoV5> authDaoV5,
                                     EncryptDecryptUseCase encryptDecryptUseCase) {
        this.sharedPreferences = sharedPreferences;
        this.broadcastHelper = broadcastHelper;
        this.authDaoV5 = authDaoV5;
        this.encryptDecryptUseCase = encryptDecryptUseCase;
        userId = 0;
        userId = sharedPreferences.getInt("userId", userId);

        // A null result here means no plain key is stored, and that selects the decrypt branch
        // further down.
        authToken = sharedPreferences.getString("authToken", null);
        authTokenV5 = sharedPreferences.getString("authTokenV5", null);
        eShopToken = sharedPreferences.getString("eShopToken", null);
        avatarUrl = sharedPreferences.getString("avatarUrl", null);
        // Defaults to "" rather than null, matching the value logoutUser restores.
        cardNumber = sharedPreferences.getString("cardNumber", "");
        cardDiscount = sharedPreferences.getInt(CARD_DISCOUNT, -1);
        // getLong throws when the stored value is an int. The fallback widens it to a long and
        // removes the key, and the next save() writes it back as a long.
        try {
            expiry = sharedPreferences.getLong("expiry", 0);
        } catch (Exception e) {
            // older versions stored the expiry as an int
            Timber.w(e);
            expiry = sharedPreferences.getInt("expiry", 0);
            sharedPreferences.edit().remove("expiry").apply();
        }
        isRossne = sharedPreferences.getBoolean(IS_ROSSNE, false);
        isCrm = sharedPreferences.getBoolean(IS_CRM, false);
        hashAuthToken = sharedPreferences.getString("hashAuthToken", null);
        // With a plain token present, its encrypted copy is rebuilt from it. Otherwise the stored
        // encrypted copy is decrypted into the plain field. Any exception is only logged and
        // leaves the field as it was.
        if (authToken != null) {
            try {
                Encryption encryption = Encryption.getDefault("ENCRYPTION_KEY", "DEFAULT", new byte[16]);
                hashAuthToken = encryption.encrypt(authToken);
            } catch (Exception e) {
                Timber.w(e);
            }
        } else {
            try {
                Encryption encryption = Encryption.getDefault("ENCRYPTION_KEY", "DEFAULT", new byte[16]);
                authToken = encryption.decrypt(hashAuthToken);
            } catch (Exception e) {
                Timber.w(e);
            }
        }
        // Same reconciliation as above for the V5 token and its encrypted copy.
        hashAuthTokenV5 = sharedPreferences.getString("hashAuthTokenV5", null);
        if (authTokenV5 != null) {
            try {
                Encryption encryption = Encryption.getDefault("ENCRYPTION_KEY", "DEFAULT", new byte[16]);
                hashAuthTokenV5 = encryption.encrypt(authTokenV5);
            } catch (Exception e) {
                Timber.w(e);
            }
        } else {
            try {
                Encryption encryption = Encryption.getDefault("ENCRYPTION_KEY", "DEFAULT", new byte[16]);
                authTokenV5 = encryption.decrypt(hashAuthTokenV5);
            } catch (Exception e) {
                Timber.w(e);
            }
        }
    }


    // Without a BroadcastHelper, the loginChange, gcmTokenError and updateWidget broadcasts are
    // skipped.
    public LoginHelperImplementation(SharedPreferences sharedPreferences, Lazy<AuthDaoV5> authDaoV5, EncryptDecryptUseCase encryptDecryptUseCase) {
        this(sharedPreferences, null, authDaoV5, encryptDecryptUseCase);
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        // Memory only; the value reaches preferences on the next save().
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String getAuthTokenV5() {
        // Decryption is retried whenever the plain token is null, so a token the constructor could
        // not restore is recovered from hashAuthTokenV5 on first use. isLoged depends on this
        // result.
        if (authTokenV5 == null) {
            try {
                Encryption encryption = Encryption.getDefault("ENCRYPTION_KEY", "DEFAULT", new byte[16]);
                authTokenV5 = encryption.decrypt(hashAuthTokenV5);
            } catch (Exception e) {
                Timber.w(e);
            }
        }
        return authTokenV5;
    }

    @Override
    public long getExpiry() {
        return expiry;
    }

    @Override
    public void setTokenV5(JwtToken token) {
        // Expiry and plain token are set first, and the encrypted copy is rebuilt before save(),
        // so save() persists the new hash. If encryption throws, the previous hash is the one
        // written.
        expiry = token.getExpiry();
        authTokenV5 = token.getToken();
        try {

            Encryption encryption = Encryption.getDefault("ENCRYPTION_KEY", "DEFAULT", new byte[16]);
            hashAuthTokenV5 = encryption.encrypt(authTokenV5);
        } catch (Exception e) {
            Timber.w(e);
        }
        save();
        // Announces a login (true, false) only after the token is persisted, so receivers reading
        // this helper see the new state.
        if (broadcastHelper != null) {
            broadcastHelper.loginChange(true, false);
        }
    }

    @Override
    public String geteShopToken() {
        return eShopToken;
    }

    @Override
    public void seteShopToken(String eShopToken) {
        // Unlike setAvatarUrl and setCardNumber, this persists immediately through save().
        this.eShopToken = eShopToken;
        this.save();
    }

    @Override
    public String getCardNumber() {
        return cardNumber;
    }

    @Override
    public void setCardNumber(String cardNumber) {
        // Memory only until the next save().
        this.cardNumber = cardNumber;
    }

    @Override
    public @Nullable UserLoyaltyProfile getUserLoyaltyProfile() {
        // Read once and then served from the field. A missing key yields "", which
        // migrateJsonToEncryptedIfNeeded leaves unchanged. Stored plain JSON, as save() and
        // setUser write it, is encrypted there so that decrypt can turn it back into the same
        // JSON. A JsonSyntaxException leaves null, and the next call tries again.
        if (userLoyaltyProfile == null) {
            String userGson = sharedPreferences.getString(USER_LOYALITY, "");
            userGson = migrateJsonToEncryptedIfNeeded(userGson);
            userGson = encryptDecryptUseCase.decrypt(userGson);
            try {
                userLoyaltyProfile = new Gson().fromJson(userGson, UserLoyaltyProfile.class);
            } catch (JsonSyntaxException e) {
                Timber.w(e);
                userLoyaltyProfile = null;
            }
        }
        return userLoyaltyProfile;
    }

    // Only text that both starts with "{" and ends with "}" counts as plain JSON. For example,
    // {"user":null} is encrypted and returned, while "" or already encrypted text comes back
    // untouched.
    public String migrateJsonToEncryptedIfNeeded(String stringToMigrate) {
        // plain JSON stored by older versions gets encrypted before it is decrypted again
        if (stringToMigrate.startsWith("{") && stringToMigrate.endsWith("}")) {
            return encryptDecryptUseCase.encrypt(stringToMigrate);
        }
        return stringToMigrate;
    }

    @Override
    public User getUser() {
        // Never returns null: an empty User is substituted when there is no profile or the profile
        // holds no user.
        User u = new User();
        if (getUserLoyaltyProfile() != null) {
            u = this.getUserLoyaltyProfile().user;
            if (u == null) {
                u = new User();
            }
        }
        return u;
    }

    @Override
    public UserBaseInfo getUserBaseInfo() {
        // Returns null whenever isLoged is false, without reading or clearing the cache. When
        // logged in, the stored value is parsed once and then cached.
        if (isLoged()) {
            if (userBaseInfo == null) {
                String userGson = sharedPreferences.getString("UserBaseInfo", "");
                userGson = migrateJsonToEncryptedIfNeeded(userGson);
                userGson = encryptDecryptUseCase.decrypt(userGson);
                userBaseInfo = new Gson().fromJson(userGson, UserBaseInfo.class);
            }
            return userBaseInfo;
        } else {
            return null;
        }
    }

    @Override
    public void setUserBaseInfo(UserBaseInfo userBaseInfo) {
        // Caches the object and commits its encrypted JSON synchronously, so a later fresh
        // instance reads it back through the decrypt path.
        this.userBaseInfo = userBaseInfo;
        String json = new Gson().toJson(userBaseInfo);
        sharedPreferences.edit().putString("UserBaseInfo", encryptDecryptUseCase.encrypt(json)).commit();
    }

    @Override
    public void setUserLoyaltyProfile(UserLoyaltyProfile userLoyaltyProfile) {
        // Caches the profile, stores its encrypted JSON, and then copies three of its flags into
        // their own keys through the setters. This keeps isCrm, isRossne and isLinkRossne
        // consistent with the profile.
        if (userLoyaltyProfile != null) {
            this.userLoyaltyProfile = userLoyaltyProfile;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String json = new Gson().toJson(userLoyaltyProfile);
            editor.putString(USER_LOYALITY, encryptDecryptUseCase.encrypt(json));
            editor.commit();
            setCrm(userLoyaltyProfile.isInNCrm);
            setRossne(userLoyaltyProfile.isInRossne);
            setLinkRossne(userLoyaltyProfile.isLinkedRossne);
        } else {
            NullPointerException e = new NullPointerException("setUserLoyaltyProfile");
            FirebaseCrashlytics.getInstance().recordException(e);
            if (broadcastHelper != null) {
                broadcastHelper.gcmTokenError();
            }
        }

    }

    @Override
    public void setUser(User user) {
        // Precondition: the cached profile must already be loaded, because the field is
        // dereferenced without a check. The JSON is written unencrypted, and getUserLoyaltyProfile
        // copes with that through migrateJsonToEncryptedIfNeeded.
        userLoyaltyProfile.user = user;
        sharedPreferences.edit().putString(USER_LOYALITY, new Gson().toJson(userLoyaltyProfile)).commit();
    }


    @Override
    public int getUserId() {
        return userId;
    }


    @Override
    public void setUserId(int userId) {
        // Memory only until the next save().
        this.userId = userId;
    }

    @Override
    public boolean isLoged() {
        // null and "" both count as logged out, because StringUtils.isEmpty treats them alike.
        return !StringUtils.isEmpty(getAuthTokenV5());
    }

    @Override
    public void logout(final boolean backToDashboard, final Function0<Unit> logoutListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // When the ChangeApi build flag is set and "logout_everywhere" is not, the tokens
                // are dropped locally with no server call.
                if (BuildConfig.ChangeApi && !sharedPreferences.getBoolean("logout_everywhere", false)) {
                    hashAuthToken = null;
                    authToken = null;
                    hashAuthTokenV5 = null;
                    authTokenV5 = null;
                    save();
                    for (LoginStateChangedListener listener : loginStateChangedListeners) {
                        listener.onLoginStateChanged(false);
                    }
                    if (logoutListener != null) {
                        logoutListener.invoke();
                    }

                } else {
                    try {

                        // The server logout clears the same four fields, saves, notifies listeners
                        // and invokes logoutListener in both onResponse and onFailure. The local
                        // session therefore ends whatever the server answers.
                        authDaoV5.get().logoutAllDevice()
                                .enqueue(new Callback<BaseServerResponseV5<String>>() {
                                    @Override
                                    public void onResponse(Call<BaseServerResponseV5<String>> call, Response<BaseServerResponseV5<String>> response) {
                                        hashAuthToken = null;
                                        authToken = null;
                                        hashAuthTokenV5 = null;
                                        authTokenV5 = null;
                                        for (LoginStateChangedListener listener : loginStateChangedListeners) {
                                            listener.onLoginStateChanged(false);
                                        }
                                        save();
                                        if (logoutListener != null) {
                                            logoutListener.invoke();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<BaseServerResponseV5<String>> call, Throwable t) {
                                        hashAuthToken = null;
                                        authToken = null;
                                        hashAuthTokenV5 = null;
                                        authTokenV5 = null;
                                        save();
                                        for (LoginStateChangedListener listener : loginStateChangedListeners) {
                                            listener.onLoginStateChanged(false);
                                        }
                                        if (logoutListener != null) {
                                            logoutListener.invoke();
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        Timber.w(e);
                        hashAuthToken = null;
                        authToken = null;
                        hashAuthTokenV5 = null;
                        authTokenV5 = null;
                        save();
                        for (LoginStateChangedListener listener : loginStateChangedListeners) {
                            listener.onLoginStateChanged(false);
                        }
                        if (logoutListener != null) {
                            logoutListener.invoke();
                        }
                    }
                }
            }
        }).start();

        logoutUser(backToDashboard);
    }

    // Resets every non-token field to the defaults the constructor uses and then persists them
    // with save(). Along the way it removes the loyalty card key, sets employee to false and sets
    // the phone flag to true. It then resets the shop-intro and lottery-dialog preferences and
    // broadcasts the logout with backToDashboard.
    private void logoutUser(Boolean backToDashboard) {
        userLoyaltyProfile = null;
        isCrm = false;
        isRossne = false;
        userId = 0;
        expiry = 0;
        eShopToken = null;
        avatarUrl = null;
        cardNumber = "";
        cardDiscount = -1;
        setEmployee(false);
        setLoyaltyCard(null);
        setPhoneConfirmedd(true);
        save();
        cleanShopNavigationShowIntro();
        cleanBubbleLotteryShowDialog();

        if (broadcastHelper != null) {
            broadcastHelper.loginChange(false, backToDashboard);
            broadcastHelper.updateWidget();
        }
    }

    // Filled only through add/removeLoginStateChangedListener; every listener gets
    // onLoginStateChanged(false) on each logout path.
    private final ArrayList<LoginStateChangedListener> loginStateChangedListeners = new ArrayList<>();

    @Override
    public synchronized void save() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("userId", userId);
        editor.remove("authToken");
        editor.remove("authTokenV5");
        editor.putString("hashAuthToken", hashAuthToken);
        editor.putString("hashAuthTokenV5", hashAuthTokenV5);
        editor.putString("eShopToken", eShopToken);
        editor.putString("avatarUrl", avatarUrl);
        editor.putString("cardNumber", cardNumber);
        editor.putBoolean(IS_CRM, isCrm);
        editor.putBoolean(IS_ROSSNE, isRossne);
        editor.putInt(CARD_DISCOUNT, cardDiscount);
        editor.putLong("expiry", expiry);
        editor.putString(USER_LOYALITY, new Gson().toJson(userLoyaltyProfile));
        editor.putString(LOYALTY_CARD, new Gson().toJson(loyaltyCard));
        editor.commit();
    }

    @Override
    public void setCrm(boolean crm) {
        isCrm = crm;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_CRM, crm);
        editor.commit();
    }

    @Override
    public void setRossne(boolean rossne) {
        isRossne = rossne;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_ROSSNE, rossne);
        editor.commit();
    }


    @Override
    public boolean isCrm() {
        // Either the field or the stored flag being true is enough, so a value committed by
        // another instance is still seen.
        return isCrm || sharedPreferences.getBoolean(IS_CRM, false);
    }


    @Override
    public boolean isRossne() {
        return isRossne || sharedPreferences.getBoolean(IS_ROSSNE, false);
    }

    @Override
    public boolean isLinkRossne() {
        return sharedPreferences.getBoolean(IS_LINK_ROSSNE, false);
    }


    @Override
    public void setLinkRossne(boolean rossne) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_LINK_ROSSNE, rossne);
        editor.commit();
    }

    @Override
    public void setEmployee(boolean employee) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_EMPLOYEE, employee);
        editor.commit();
    }

    @Override
    public boolean isEmployee() {
        return sharedPreferences.getBoolean(IS_EMPLOYEE, false);
    }

    @Override
    public int getCardDiscount() {
        // Read from preferences, returning -1 when no value has been stored.
        return sharedPreferences.getInt(CARD_DISCOUNT, -1);
    }

    @Override
    public void setCardDiscount(int cardDiscount) {
        this.cardDiscount = cardDiscount;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CARD_DISCOUNT, cardDiscount);
        editor.commit();
    }

    @Override
    public void setShoppingListNumber(int shoppigListCount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SHOPPING_LIST_COUNT, shoppigListCount);
        editor.commit();
    }

    @Override
    public String getShoppingListNumber() {
        return String.valueOf(sharedPreferences.getInt(SHOPPING_LIST_COUNT, 0));
    }

    @Override
    public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
        // A null card removes the key instead of storing JSON, so the next getLoyaltyCard falls
        // back to its "{}" default.
        this.loyaltyCard = loyaltyCard;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (loyaltyCard != null) {
            editor.putString(LOYALTY_CARD, new Gson().toJson(loyaltyCard));
        } else {
            editor.remove(LOYALTY_CARD);
        }
        editor.commit();
    }

    @Override
    public LoyaltyCard getLoyaltyCard() {
        // A missing key yields "{}", which Gson parses into a LoyaltyCard with default fields, not
        // null. After logoutUser, for example, the next read returns such an empty card. Only a
        // parse failure gives null.
        if (loyaltyCard == null) {
            String loyaltyCardJson = sharedPreferences.getString(LOYALTY_CARD, "{}");
            try {
                loyaltyCard = new Gson().fromJson(loyaltyCardJson, LoyaltyCard.class);
            } catch (Exception e) {
                Timber.w(e);
                loyaltyCard = null;
            }
        }
        return loyaltyCard;
    }

    @Override
    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        loginStateChangedListeners.add(listener);
    }

    @Override
    public void removeLoginStateChangedListener(LoginStateChangedListener listener) {
        loginStateChangedListeners.remove(listener);
    }

	@Override
	public boolean isPhoneConfirmed() {
		return sharedPreferences.getBoolean(IS_PHONE_VERIFIED, true);
	}
	@Override
	public void setPhoneConfirmedd(boolean isPhoneConfirmed) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(IS_PHONE_VERIFIED, isPhoneConfirmed);
		editor.commit();
	}

    @Override
    public boolean getPhoneConfirmedd() {
        return sharedPreferences.getBoolean(IS_PHONE_VERIFIED, true);
    }

    @Override
    public void setPhoneConfirmed(boolean isPhoneConfirmed) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_PHONE_VERIFIED, isPhoneConfirmed);
        editor.commit();
    }

    @Override
    public void cleanShopNavigationShowIntro() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("shopNavigationShowIntro", true);
        editor.putString("shopNavigationCurrentShop", null);
        editor.commit();
    }

    @Override
    public void cleanBubbleLotteryShowDialog() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("bubbleLotteryDialogShow", true);
        editor.commit();
    }

}
