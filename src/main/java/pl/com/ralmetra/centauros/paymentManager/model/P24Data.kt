/*
 * Holds payment parameters from a server response, which Gson reads from JSON keys with the p24_
 * prefix into nullable string properties. Every property defaults to null, so a key missing from
 * the JSON leaves its property null instead of failing. Only p24Method and p24Sign are var and can
 * change after parsing, while the rest are fixed once built. ServerResponse wraps this type in
 * BaseServerResponse so a whole reply can be parsed.
 */
package pl.com.ralmetra.centauros.paymentManager.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

class P24Data(
    @Expose
    @SerializedName("p24_method")
    var p24Method: String? = null,
    @Expose
    @SerializedName("p24_session_id")
    val p24SessionId: String? = null,
    @Expose
    @SerializedName("p24_merchant_id")
    val p24MerchantId: String? = null,
    @Expose
    @SerializedName("p24_pos_id")
    val p24PosId: String? = null,
    @Expose
    @SerializedName("p24_client")
    val p24Client: String? = null,
    @Expose
    @SerializedName("p24_address")
    val p24Address: String? = null,
    @Expose
    @SerializedName("p24_zip")
    val p24Zip: String? = null,
    @Expose
    @SerializedName("p24_city")
    val p24City: String? = null,
    @Expose
    @SerializedName("p24_amount")
    val p24Amount: String? = null,
    @Expose
    @SerializedName("p24_currency")
    val p24Currency: String? = null,
    @Expose
    @SerializedName("p24_description")
    val p24Description: String? = null,
    @Expose
    @SerializedName("p24_country")
    val p24Country: String? = null,
    @Expose
    @SerializedName("p24_email")
    val p24Email: String? = null,
    @Expose
    @SerializedName("p24_language")
    val p24Language: String? = null,
    @Expose
    @SerializedName("p24_url_return")
    val p24UrlReturn: String? = null,
    @Expose
    @SerializedName("p24_url_cancel")
    val p24UrlCancel: String? = null,
    @Expose
    @SerializedName("p24_url_status")
    val p24UrlStatus: String? = null,
    @Expose
    @SerializedName("p24_api_version")
    val p24ApiVersion: String? = null,
    @Expose
    @SerializedName("p24_sign")
    var p24Sign: String? = null,
) {
    // Lists every property in declaration order, with each value in single quotes. A null value
    // prints as the text null, for example p24Zip='null'.
    override fun toString(): String {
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
                '}'
    }

    // This concrete subclass fixes the generic argument to P24Data, so the response type can be
    // named as an ordinary class, for example when a Class is passed to a parser.
    class ServerResponse : BaseServerResponse<P24Data>()
}
