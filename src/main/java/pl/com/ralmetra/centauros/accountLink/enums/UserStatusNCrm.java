/*
 * Maps integer link states 0 to 2 to constants; getByStatus checks each constant and falls back to
 * UNDEFINED, so for example 5 or -1 yields UNDEFINED, never null.
 */
package pl.com.ralmetra.centauros.accountLink.enums;

public enum UserStatusNCrm {
    UNDEFINED(0),
    PENDING_REQUEST(1),
    LINKED(2);

    final private int status;

    UserStatusNCrm(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public static UserStatusNCrm getByStatus(int status) {
        for (UserStatusNCrm linkStatus : UserStatusNCrm.values()) {
            if (status == linkStatus.status) {
                return linkStatus;
            }
        }
        return UNDEFINED;
    }
}
