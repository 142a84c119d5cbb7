package pl.com.ralmetra.centauros.accountLink.enums;

/**
 * Each constant carries an explicit id, so reordering the constants never changes an id.
 */
public enum InvitationType {
    RALMETRA_CLUB(1),
    ROSSNE(2);

    final private int id;

    InvitationType(int id) {
        this.id = id;
    }

    /**
     * An unknown id, including 0, falls back to RALMETRA_CLUB rather than null.
     */
    public static InvitationType getByID(int id) {
        for (InvitationType status : InvitationType.values()) {
            if (id == status.id) {
                return status;
            }
        }
        return RALMETRA_CLUB;
    }
}
