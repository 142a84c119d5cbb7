// Plain stand-in for Google Analytics' hit builders (see GoogleAnalytics.java): builds a hit's parameters.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Hits are flat parameter maps, with each added product numbered into &pr1…, &pr2… keys.
 * setCampaignParamsFromUrl reads only five utm_ parameters here, whereas Google Analytics also
 * takes click ids such as gclid.
 */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {

        private final Map<String, String> params = new HashMap<>();
        private int products;

        @SuppressWarnings("unchecked")
        public T set(String key, String value) {
            if (key != null && value != null) {
                params.put(key, value);
            }
            return (T) this;
        }

        /** The campaign parameters (utm_source, utm_medium, utm_campaign...) of a link that opened the app. */
        public T setCampaignParamsFromUrl(String url) {
            android.net.Uri uri = android.net.Uri.parse(url);
            set("&cs", uri.getQueryParameter("utm_source"));
            set("&cm", uri.getQueryParameter("utm_medium"));
            set("&cn", uri.getQueryParameter("utm_campaign"));
            set("&ck", uri.getQueryParameter("utm_term"));
            return set("&cc", uri.getQueryParameter("utm_content"));
        }

        public T addProduct(Product product) {
            products++;
            for (Map.Entry<String, String> e : product.build().entrySet()) {
                set("&pr" + products + e.getKey(), e.getValue());
            }
            @SuppressWarnings("unchecked") T self = (T) this;
            return self;
        }

        public T setProductAction(ProductAction action) {
            for (Map.Entry<String, String> e : action.build().entrySet()) {
                set(e.getKey(), e.getValue());
            }
            @SuppressWarnings("unchecked") T self = (T) this;
            return self;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
