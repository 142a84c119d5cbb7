/*
 * Read-mostly holder of a nickname, token and user ID; only the nickname has a setter, and userId
 * reads 0 until it is filled from outside.
 */
package pl.com.ralmetra.centauros.profile.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class FacebookLoginResult {
    String nick;
    String token;
    int userId;

    public String getNick() {
        return nick;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public class ServerResponse extends BaseServerResponse<FacebookLoginResult> {
    }
}
