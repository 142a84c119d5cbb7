package pl.com.ralmetra.centauros.profile.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Tag of a user agreement; the API sends the tag as its id, which Gson maps to the constant.
 */
public enum UserAgreementTagId {
    @SerializedName("1") Newsletter(1),
    @SerializedName("2") RossneNewsletter(2),
    @SerializedName("3") GuessThePrice(3),
    @SerializedName("4") AdventCalendar(4),
    @SerializedName("5") NewsCalendar(5);

    private final int id;

    UserAgreementTagId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
