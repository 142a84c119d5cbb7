// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): a direct
// transfer's transaction fields, in the order the builder set them.
package pl.welrilin.p24lib.transfer.direct;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TransactionParams {
    private final Map<String, Object> fields;

    private TransactionParams(final Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    public Map<String, Object> getFields() {
        return fields;
    }

    public static final class Builder {
        private final Map<String, Object> fields = new LinkedHashMap<>();

        private Builder put(final String name, final Object value) {
            fields.put(name, value);
            return this;
        }

        public Builder sessionId(final String value) { return put("p24_session_id", value); }
        public Builder amount(final int value) { return put("p24_amount", value); }
        public Builder currency(final String value) { return put("p24_currency", value); }
        public Builder address(final String value) { return put("p24_address", value); }
        public Builder client(final String value) { return put("p24_client", value); }
        public Builder country(final String value) { return put("p24_country", value); }
        public Builder email(final String value) { return put("p24_email", value); }
        public Builder zip(final String value) { return put("p24_zip", value); }
        public Builder city(final String value) { return put("p24_city", value); }
        public Builder description(final String value) { return put("p24_description", value); }
        public Builder method(final int value) { return put("p24_method", value); }
        public Builder language(final String value) { return put("p24_language", value); }
        public Builder urlStatus(final String value) { return put("p24_url_status", value); }
        public Builder merchantId(final int value) { return put("p24_merchant_id", value); }
        public Builder crc(final String value) { return put("p24_crc", value); }

        public TransactionParams build() {
            return new TransactionParams(fields);
        }
    }
}
