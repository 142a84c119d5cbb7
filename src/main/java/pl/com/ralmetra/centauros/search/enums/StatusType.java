package pl.com.ralmetra.centauros.search.enums;

import java.util.ArrayList;

/**
 * Product statuses a product list is filtered by; the filter items carry the constant's name.
 */
public enum StatusType {

    NONE(0),
    NOWOSCI(1),
    PREMIERA(2),
    PROMOCJE(3),
    PROMO_ROSSNE(4),
    RALMETRA(5),
    ROSSNE(6),
    NCRM(7),
    SUPEROFERTA(8),
    WYJATKOWY_PRODUKT(9);

    private final int statusID;

    StatusType(int statusID) {
        this.statusID = statusID;
    }

    public int getStatusID() {
        return statusID;
    }

    /** The status of that name (any case), NONE for any other name. */
    public static StatusType byStatusName(String name) {
        for (StatusType type : values()) {
            if (type.name().equalsIgnoreCase(name)) return type;
        }
        return NONE;
    }

    public static class List extends ArrayList<StatusType> {
    }
}
