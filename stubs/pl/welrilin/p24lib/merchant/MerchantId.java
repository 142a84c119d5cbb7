// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): a merchant's id, handed to the payment screen in its intent.
package pl.welrilin.p24lib.merchant;

import java.io.Serializable;

public final class MerchantId implements Serializable {
    private final int value;

    private MerchantId(final int value) {
        this.value = value;
    }

    public static MerchantId from(final int value) {
        return new MerchantId(value);
    }
}
