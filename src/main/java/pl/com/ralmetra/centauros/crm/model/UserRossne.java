/*
 * Holds a CRM user's loyalty state: main and additional cards, the current discount and the next
 * one with the days and visits still needed, extension and account status, favourite shop, kids
 * with their limit, and the terms and newsletter flags. There are no setters, and the fields are
 * package-private, so only code in this package or reflection can fill them. ServerResponse ties
 * the generic base response to this type.
 */
package pl.com.ralmetra.centauros.CRM.model;

import java.util.List;

import pl.com.ralmetra.centauros.CRM.enums.ExtendStatus;
import pl.com.ralmetra.centauros.CRM.enums.UserStatus;
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.profile.model.User;
import pl.com.ralmetra.centauros.crm.model.Kid;

public class UserRossne {
    /**
     * Fields that are never set keep Java defaults: 0 for counts and percentages, false for flags,
     * and null for cards, statuses, kids and user.
     */
    String additionalCard;
    boolean areTermsAccepted;
    int currentDiscountPercentage;
    int daysToNewDiscount;
    ExtendStatus extendStatus;
    int favouriteShopId;
    List<Kid> kids;
    String mainCard;
    int maxKids;
    int newDiscountPercentage;
    UserStatus status;
    boolean subscribesToAdvisoryNewsletter;
    boolean subscribesToNewsletter;
    User user;
    int visitsToNewDiscount;

    public String getAdditionalCard() {
        return additionalCard;
    }

    public int getCurrentDiscountPercentage() {
        return currentDiscountPercentage;
    }

    public int getDaysToNewDiscount() {
        return daysToNewDiscount;
    }

    public ExtendStatus getExtendStatus() {
        return extendStatus;
    }

    public int getFavouriteShopId() {
        return favouriteShopId;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's list.
     */
    public List<Kid> getKids() {
        return kids;
    }

    public String getMainCard() {
        return mainCard;
    }

    public int getMaxKids() {
        return maxKids;
    }

    public int getNewDiscountPercentage() {
        return newDiscountPercentage;
    }

    public UserStatus getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    public int getVisitsToNewDiscount() {
        return visitsToNewDiscount;
    }

    /**
     * The is-prefix bean naming turns areTermsAccepted into isAreTermsAccepted. Renaming this
     * method changes the property name that bean-based tools see.
     */
    public boolean isAreTermsAccepted() {
        return areTermsAccepted;
    }

    public boolean isSubscribesToAdvisoryNewsletter() {
        return subscribesToAdvisoryNewsletter;
    }

    public boolean isSubscribesToNewsletter() {
        return subscribesToNewsletter;
    }

    /**
     * This empty subclass fixes the type argument to UserRossne. That gives a concrete class whose
     * generic parameter stays visible through reflection despite erasure.
     */
    public static class ServerResponse extends BaseServerResponse<UserRossne>{

    }
}
