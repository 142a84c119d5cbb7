// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): a direct
// transfer's request, its transaction and whether it goes to the sandbox.
package pl.welrilin.p24lib.transfer.direct;

public final class TrnDirectParams {
    private final TransactionParams transactionParams;
    private boolean sandbox;

    private TrnDirectParams(final TransactionParams transactionParams) {
        this.transactionParams = transactionParams;
    }

    public static TrnDirectParams create(final TransactionParams transactionParams) {
        return new TrnDirectParams(transactionParams);
    }

    public TrnDirectParams setSandbox(final boolean sandbox) {
        this.sandbox = sandbox;
        return this;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public TransactionParams getTransactionParams() {
        return transactionParams;
    }
}
