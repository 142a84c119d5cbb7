/*
 * Registration statuses that Gson maps from the digit strings "0" to "5". Each constant also
 * stores the matching number as an int, which getId() returns.
 */
package pl.com.ralmetra.centauros.premiereProgram.enums;

import com.google.gson.annotations.SerializedName;

public enum RegistrationStatusId {
    @SerializedName("0")
    UNREGISTERED(0),
    @SerializedName("1")
    INVITED(1),
    @SerializedName("2")
    REGISTERED(2),
    @SerializedName("3")
    CANCELLED(3),
    @SerializedName("4")
    DISABLED(4),
    @SerializedName("5")
    SUSPENDED(5);

        private final int id;

        RegistrationStatusId (int id)
        {
            this.id = id;
        }

        /**
         * Returns the stored number, for example 3 for CANCELLED, which matches its serialized
         * name "3".
         */
        public int getId()
        {
            return id;
        }
}
