/*
 * Carries shopId, shopCashId, receiptNr and signalStrength from the caller, plus card number and
 * personal details read once from LoginHelper in the constructor. After that it is a plain mutable
 * bean. LoginHelper is never read again, so later login changes do not show up here.
 */
package pl.com.ralmetra.centauros.ble.model;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

public class NearbyCustomer {

    int shopId;
    int shopCashId;
    int receiptNr;
    int signalStrength;
    String cardNr;
    String firstName;
    String lastName;
    String phoneNumber;
    String email;

    /**
     * cardNr is copied whether or not the user is logged in. Name, phone and email stay null
     * unless isLoged() is true and the matching profile object is non-null.
     */
    public NearbyCustomer(int shopId, int shopCashId, int receiptNr, int signalStrength, LoginHelper loginHelper){
        this.shopId = shopId;
        this.shopCashId = shopCashId;
        this.receiptNr = receiptNr;
        this.signalStrength = signalStrength;
        this.cardNr = loginHelper.getCardNumber();

        if (loginHelper.isLoged()){
           if (loginHelper.getUserLoyaltyProfile() != null) {
                if (loginHelper.getUserLoyaltyProfile() != null) {
                    this.firstName = loginHelper.getUserLoyaltyProfile().user.getFirstName();
                    this.lastName = loginHelper.getUserLoyaltyProfile().user.getLastName();
                    this.phoneNumber = loginHelper.getUserLoyaltyProfile().user.getMobilePhone();
                }
            }
            // Email is read from the base info on its own, so it can be set while name and phone
            // remain null, or the reverse.
            if (loginHelper.getUserBaseInfo() != null){
                this.email = loginHelper.getUserBaseInfo().getEmail();
            }
        }
    }

    /**
     * Writes each byte as exactly eight binary digits, most significant bit first, and joins them.
     * For example, {5, -1} gives 00000101 followed by 11111111. An empty array yields no digits.
     */
    String hexToBinary(byte[] bytes) {
        String retBinary = "";
        for (byte aByte : bytes) {
            int val = aByte;
            val = val & 0xff;  // remove higher bits, sign
            // toBinaryString drops leading zeros and %8s pads on the left with spaces, so turning
            // the spaces into '0' restores the width: 5 goes to "     101" and then to "00000101".
            retBinary += String.format("%8s", Integer.toBinaryString(val)).replace(' ', '0');
        }
        return retBinary;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopCashId() {
        return shopCashId;
    }

    public void setShopCashId(int shopCashId) {
        this.shopCashId = shopCashId;
    }

    public int getReceiptNr() {
        return receiptNr;
    }

    public void setReceiptNr(int receiptNr) {
        this.receiptNr = receiptNr;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getCardNr() {
        return cardNr;
    }

    public void setCardNr(String cardNr) {
        this.cardNr = cardNr;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // Only shopId, shopCashId, receiptNr, signalStrength and firstName are printed; card, last
        // name, phone and email are left out.
        return "shopId=" + shopId +
                ", shopCashId=" + shopCashId +
                ", receiptNr=" + receiptNr +
                ", signalStrength=" + signalStrength +
                ", firstName='" + firstName + '\'' +
                '}';
    }
}
