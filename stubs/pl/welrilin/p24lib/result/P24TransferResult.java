// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): the result of a transfer. With no P24 here every transfer ends cancelled (unpaid).
package pl.welrilin.p24lib.result;

import java.io.Serializable;

public final class P24TransferResult implements Serializable {
    private final boolean success;
    private final boolean cancelled;

    private P24TransferResult(final boolean success, final boolean cancelled) {
        this.success = success;
        this.cancelled = cancelled;
    }

    public static P24TransferResult cancelled() {
        return new P24TransferResult(false, true);
    }

    public boolean isSuccess() {
        return success;
    }
}
