// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the result a web payment hands back in the extra "INTENT_WEB_PAYMENT_EXTRA".
package com.payu.android.front.sdk.payment_library_webview_module.web.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus;

public class PaymentDetails implements Parcelable {
    private final WebPaymentStatus webPaymentStatus;

    public PaymentDetails(WebPaymentStatus webPaymentStatus) {
        this.webPaymentStatus = webPaymentStatus;
    }

    public WebPaymentStatus getWebPaymentStatus() {
        return webPaymentStatus;
    }

    @Override
    public String toString() {
        return "PaymentDetails(webPaymentStatus=" + webPaymentStatus + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(webPaymentStatus == null ? null : webPaymentStatus.name());
    }

    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            String name = in.readString();
            return new PaymentDetails(name == null ? null : WebPaymentStatus.valueOf(name));
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };
}
