/*
 * Lists where a CRM registration starts, each with a fixed integer id equal to its ordinal plus
 * one, e.g. CARD is 1.
 */
package pl.com.ralmetra.centauros.crm.enums;

public enum CrmRegistrationStartsFrom {
    CARD(1),
    INBOX(2),
    NONE(3),
    MENU(4),
    DEEP_LINK(5),
    ROSSNE_EXPECT_BABY(6),
    ROSSNE_OWN_BABY(7);

    private final int id;

    CrmRegistrationStartsFrom(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
