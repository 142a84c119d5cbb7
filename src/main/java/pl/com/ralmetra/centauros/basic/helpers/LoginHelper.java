package pl.com.ralmetra.centauros.basic.helpers;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.com.ralmetra.centauros.basic.model.JwtToken;
import pl.com.ralmetra.centauros.profile.model.LoyaltyCard;
import pl.com.ralmetra.centauros.profile.model.User;
import pl.com.ralmetra.centauros.profile.model.UserBaseInfo;
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile;

/**
 * Session and profile state of the signed-in user, with listeners for login state changes.
 */
public interface LoginHelper {

    boolean isLoged();
    boolean isEmployee();
    void setEmployee(boolean employee);
    boolean isPhoneConfirmed();
    void setPhoneConfirmed(boolean isPhoneConfirmed);
    String getShoppingListNumber();
    String getCardNumber();
    void setCardNumber(String cardNumber);
    UserBaseInfo getUserBaseInfo();
    void setUserBaseInfo(UserBaseInfo userBaseInfo);
    UserLoyaltyProfile getUserLoyaltyProfile();
    void setUserLoyaltyProfile(UserLoyaltyProfile userLoyaltyProfile);
    LoyaltyCard getLoyaltyCard();
    void setLoyaltyCard(LoyaltyCard loyaltyCard);
    User getUser();
    void setUser(User user);
    String getAuthTokenV5();
    long getExpiry();
    String getAvatarUrl();
    void setAvatarUrl(String avatarUrl);
    /**
     * ECommerceHelper sends this value as the analytics user id on every hit.
     */
    int getUserId();
    void setUserId(int userId);
    boolean isLinkRossne();
    void setLinkRossne(boolean linkRossne);
    boolean isCrm();
    void setCrm(boolean crm);
    boolean isRossne();
    void setRossne(boolean rossne);
    int getCardDiscount();
    void setCardDiscount(int cardDiscount);
    ReentrantLock getReentrantLock();

    void logout(boolean backToDashboard, Function0<Unit> logoutListener);
    void save();
    boolean getPhoneConfirmedd();
    void setPhoneConfirmedd(boolean isPhoneConfirmed);
    /**
     * Takes an Int count, while shoppingListNumber is read back as a String.
     */
    void setShoppingListNumber(int shoppigListCount);
    void setTokenV5(JwtToken tokenV5);
    String geteShopToken();
    void seteShopToken(String eShopToken);
    void addLoginStateChangedListener(LoginStateChangedListener listener);
    void removeLoginStateChangedListener(LoginStateChangedListener listener);
    void cleanShopNavigationShowIntro();
    void cleanBubbleLotteryShowDialog();
}
