// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): builds the form data (name=value&...) that is posted to the payment page.
package pl.welrilin.p24lib.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public final class PostDataBuilder {
    private PostDataBuilder() {
    }

    public static StringBuilder build(final P24TransferRequest.Params params) {
        final StringBuilder data = new StringBuilder();
        for (final Map.Entry<String, String> field : params.getFields().entrySet()) {
            if (data.length() > 0) {
                data.append('&');
            }
            data.append(encode(field.getKey())).append('=').append(encode(field.getValue()));
        }
        return data;
    }

    private static String encode(final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
