/*
 * Maps integer request statuses 0 to 4 to constants; getByStatus scans all values in order and
 * returns NONE for any unlisted number, so it never returns null.
 */
package pl.com.ralmetra.centauros.accountLink.enums;

public enum RequestInfoStatus {
    NONE(0),
    PENDING(1),
    ACCEPT(2),
    DECLINE(3),
    REMOVED(4);

    final private int status;

    RequestInfoStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public static RequestInfoStatus getByStatus(int status) {
        for (RequestInfoStatus linkStatus : RequestInfoStatus.values()) {
            if (status == linkStatus.status) {
                return linkStatus;
            }
        }
        return NONE;
    }
}
