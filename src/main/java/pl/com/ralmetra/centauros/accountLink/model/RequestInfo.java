/*
 * Serializable record of one request, with common fields plus an inviter avatar, read only through
 * getters; the fields are package-private and this class has no setters, so they are set from
 * outside its methods. List and ListServerResponse name concrete types for a list of records and
 * for a server response wrapping one.
 */
package pl.com.ralmetra.centauros.accountLink.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.accountLink.enums.InvitationType;
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class RequestInfo implements Serializable {
    /*Common*/
    public int getRequestId() {
        return requestId;
    }

    public String getNick() {
        return nick;
    }

    public String getEmail() {
        return email;
    }

    public int getStatus() {
        return status;
    }

    public int getInvitationType() {
        return invitationType;
    }

    /**
     * An unrecognised stored id becomes RALMETRA_CLUB.
     */
    public InvitationType getInvitationTypeEnum() {
        return InvitationType.getByID(invitationType);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /*Invitation*/
    public String getInvitedByUserAvatarUrl() {
        return invitedByUserAvatarUrl;
    }


    /*Common*/
    int requestId;
    String nick;
    String email;
    int invitationType;
    int status;
    String avatarUrl;

    /*Invitation*/
    String invitedByUserAvatarUrl;

    /**
     * A concrete subclass keeps the RequestInfo type argument in its class signature, where
     * erasure would drop it for a plain ArrayList<RequestInfo>.
     */
    public static class List extends ArrayList<RequestInfo> {}
    public static class ListServerResponse extends BaseServerResponse<List> {}
}
