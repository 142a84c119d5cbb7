// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): what a web payment or CVV check is asked to open.
package com.payu.android.front.sdk.payment_library_core_android.events;

public class AuthorizationDetails {
    private final PaymentAuthorization authorizationType;
    private final String link;
    private final String continueUrl;

    private AuthorizationDetails(Builder builder) {
        authorizationType = builder.authorizationType;
        link = builder.link;
        continueUrl = builder.continueUrl;
    }

    public PaymentAuthorization getAuthorizationType() {
        return authorizationType;
    }

    public String getLink() {
        return link;
    }

    public String getContinueUrl() {
        return continueUrl;
    }

    public static class Builder {
        private PaymentAuthorization authorizationType;
        private String link;
        private String continueUrl;

        public Builder withAuthorizationType(PaymentAuthorization authorizationType) {
            this.authorizationType = authorizationType;
            return this;
        }

        public Builder withLink(String link) {
            this.link = link;
            return this;
        }

        public Builder withContinueUrl(String continueUrl) {
            this.continueUrl = continueUrl;
            return this;
        }

        public AuthorizationDetails build() {
            return new AuthorizationDetails(this);
        }
    }
}
