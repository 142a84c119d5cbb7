/*
 * Carries a set of string values, each bound by Gson's @SerializedName to a JSON key of the form
 * p24_<name>. Values are read through getters, and a nested ServerResponse wraps a P24Data. With
 * no setters or constructor, values arrive through Gson or same-package code and are only read
 * afterwards. Every field is a String, including the amount and ids, so nothing here parses or
 * validates them.
 */
package pl.com.ralmetra.centauros.order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class P24Data {
    @SerializedName("p24_method")
    @Expose
    private String p24Method;
    @SerializedName("p24_session_id")
    @Expose
    private String p24SessionId;
    @SerializedName("p24_merchant_id")
    @Expose
    private String p24MerchantId;
    @SerializedName("p24_pos_id")
    @Expose
    private String p24PosId;
    @SerializedName("p24_client")
    @Expose
    private String p24Client;
    @SerializedName("p24_address")
    @Expose
    private String p24Address;
    @SerializedName("p24_zip")
    @Expose
    private String p24Zip;
    @SerializedName("p24_city")
    @Expose
    private String p24City;
    /**
     * Kept as text exactly as received, so any numeric use must parse it and handle a null or
     * malformed value.
     */
    @SerializedName("p24_amount")
    @Expose
    private String p24Amount;
    @SerializedName("p24_currency")
    @Expose
    private String p24Currency;
    @SerializedName("p24_description")
    @Expose
    private String p24Description;
    @SerializedName("p24_country")
    @Expose
    private String p24Country;
    @SerializedName("p24_email")
    @Expose
    private String p24Email;
    @SerializedName("p24_language")
    @Expose
    private String p24Language;
    /**
     * The return, cancel and status URLs are plain strings; nothing here checks their form.
     */
    @SerializedName("p24_url_return")
    @Expose
    private String p24UrlReturn;
    @SerializedName("p24_url_cancel")
    @Expose
    private String p24UrlCancel;
    @SerializedName("p24_url_status")
    @Expose
    private String p24UrlStatus;
    @SerializedName("p24_api_version")
    @Expose
    private String p24ApiVersion;
    /**
     * Stored as received; no code here computes or verifies it against the other fields.
     */
    @SerializedName("p24_sign")
    @Expose
    private String p24Sign;

    public String getP24Address() {
        return p24Address;
    }

    public String getP24Amount() {
        return p24Amount;
    }

    public String getP24ApiVersion() {
        return p24ApiVersion;
    }

    public String getP24City() {
        return p24City;
    }

    public String getP24Client() {
        return p24Client;
    }

    public String getP24Country() {
        return p24Country;
    }

    public String getP24Currency() {
        return p24Currency;
    }

    public String getP24Description() {
        return p24Description;
    }

    public String getP24Email() {
        return p24Email;
    }

    public String getP24Language() {
        return p24Language;
    }

    public String getP24MerchantId() {
        return p24MerchantId;
    }

    public String getP24Method() {
        return p24Method;
    }

    public String getP24PosId() {
        return p24PosId;
    }

    public String getP24SessionId() {
        return p24SessionId;
    }

    public String getP24Sign() {
        return p24Sign;
    }

    public String getP24UrlCancel() {
        return p24UrlCancel;
    }

    public String getP24UrlReturn() {
        return p24UrlReturn;
    }

    public String getP24UrlStatus() {
        return p24UrlStatus;
    }

    public String getP24Zip() {
        return p24Zip;
    }

    /**
     * Builds a text form listing every field in declaration order, including email, address and
     * sign values, so anything that prints or logs it carries all of them.
     */
    @Override
    public String toString() {
        // A null field appears as the text null between the quotes, since string concatenation
        // turns null into "null".
        return "P24Data{" +
                "p24Method='" + p24Method + '\'' +
                ", p24SessionId='" + p24SessionId + '\'' +
                ", p24MerchantId='" + p24MerchantId + '\'' +
                ", p24PosId='" + p24PosId + '\'' +
                ", p24Client='" + p24Client + '\'' +
                ", p24Address='" + p24Address + '\'' +
                ", p24Zip='" + p24Zip + '\'' +
                ", p24City='" + p24City + '\'' +
                ", p24Amount='" + p24Amount + '\'' +
                ", p24Currency='" + p24Currency + '\'' +
                ", p24Description='" + p24Description + '\'' +
                ", p24Country='" + p24Country + '\'' +
                ", p24Email='" + p24Email + '\'' +
                ", p24Language='" + p24Language + '\'' +
                ", p24UrlReturn='" + p24UrlReturn + '\'' +
                ", p24UrlCancel='" + p24UrlCancel + '\'' +
                ", p24UrlStatus='" + p24UrlStatus + '\'' +
                ", p24ApiVersion='" + p24ApiVersion + '\'' +
                ", p24Sign='" + p24Sign + '\'' +
                '}';
    }

    //region ServerResponse
    public static class ServerResponse extends BaseServerResponse<P24Data> {
    }
//endregion
}
