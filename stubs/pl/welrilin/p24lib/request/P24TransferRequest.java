// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): a transfer request: the payment page's address and the transaction's fields.
package pl.welrilin.p24lib.request;

import java.util.LinkedHashMap;
import java.util.Map;

public final class P24TransferRequest {
    private final String url;
    private final Params params;

    public P24TransferRequest(final String url, final Params params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public Params getParams() {
        return params;
    }

    public static final class Params {
        private final int merchantId;
        private final Map<String, String> fields = new LinkedHashMap<>();

        public Params(final int merchantId) {
            this.merchantId = merchantId;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public Map<String, String> getFields() {
            return fields;
        }
    }
}
