/*
 * Mutable holder pairing a FacebookAccessToken with a nickname and a list of user agreements; the
 * accessors do no checks, so each value stays null until set.
 */
package pl.com.ralmetra.centauros.profile.model;

public class FacebookFirstLoginUser {
    FacebookAccessToken accessToken;
    String nick;
    UserAgreement.List userAgreements;

    public FacebookAccessToken getAccessToken() {
        return accessToken;
    }

    public String getNick() {
        return nick;
    }

    public UserAgreement.List getUserAgreements() {
        return userAgreements;
    }

    public void setAccessToken(FacebookAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUserAgreements(UserAgreement.List userAgreements) {
        this.userAgreements = userAgreements;
    }
}
