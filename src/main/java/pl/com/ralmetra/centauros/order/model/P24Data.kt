/*
 * Carries one set of payment fields as nullable strings, each mapped by Gson annotations to a
 * snake_case JSON key such as p24_session_id. Every property is marked @Expose, so all of them are
 * written and read even when Gson is set to skip unexposed fields. The nested ServerResponse wraps
 * the data in BaseServerResponse for replies from the server, and toString prints every field in
 * order.
 */
package pl.com.ralmetra.centauros.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

/**
 * Every parameter defaults to null, so callers can pass any subset by name, and the JVM also gets
 * a constructor with no arguments, which Gson can call before it fills the fields from JSON.
 */
class P24Data(
    p24Method: String? = null,
    p24SessionId: String? = null,
    p24MerchantId: String? = null,
    p24PosId: String? = null,
    p24Client: String? = null,
    p24Address: String? = null,
    p24Zip: String? = null,
    p24City: String? = null,
    p24Amount: String? = null,
    p24Currency: String? = null,
    p24Description: String? = null,
    p24Country: String? = null,
    p24Email: String? = null,
    p24Language: String? = null,
    p24UrlReturn: String? = null,
    p24UrlCancel: String? = null,
    p24UrlStatus: String? = null,
    p24ApiVersion: String? = null,
    p24Sign: String? = null
) {

    /**
     * This is a var, like p24Sign, so it can be reassigned after construction; all the other
     * fields are read-only vals.
     */
    @Expose
    @SerializedName("p24_method")
    var p24Method: String? = p24Method

    /**
     * A val still holds the deserialized value, because Gson writes the backing field directly
     * through reflection rather than through a setter.
     */
    @Expose
    @SerializedName("p24_session_id")
    val p24SessionId: String? = p24SessionId

    @Expose
    @SerializedName("p24_merchant_id")
    val p24MerchantId: String? = p24MerchantId

    @Expose
    @SerializedName("p24_pos_id")
    val p24PosId: String? = p24PosId

    @Expose
    @SerializedName("p24_client")
    val p24Client: String? = p24Client

    @Expose
    @SerializedName("p24_address")
    val p24Address: String? = p24Address

    @Expose
    @SerializedName("p24_zip")
    val p24Zip: String? = p24Zip

    @Expose
    @SerializedName("p24_city")
    val p24City: String? = p24City

    @Expose
    @SerializedName("p24_amount")
    val p24Amount: String? = p24Amount

    @Expose
    @SerializedName("p24_currency")
    val p24Currency: String? = p24Currency

    @Expose
    @SerializedName("p24_description")
    val p24Description: String? = p24Description

    @Expose
    @SerializedName("p24_country")
    val p24Country: String? = p24Country

    @Expose
    @SerializedName("p24_email")
    val p24Email: String? = p24Email

    @Expose
    @SerializedName("p24_language")
    val p24Language: String? = p24Language

    @Expose
    @SerializedName("p24_url_return")
    val p24UrlReturn: String? = p24UrlReturn

    @Expose
    @SerializedName("p24_url_cancel")
    val p24UrlCancel: String? = p24UrlCancel

    @Expose
    @SerializedName("p24_url_status")
    val p24UrlStatus: String? = p24UrlStatus

    @Expose
    @SerializedName("p24_api_version")
    val p24ApiVersion: String? = p24ApiVersion

    /**
     * Being mutable, the signature can be set after the other fields are filled in.
     */
    @Expose
    @SerializedName("p24_sign")
    var p24Sign: String? = p24Sign

    /**
     * Naming a subclass with the type argument fixed keeps P24Data visible to reflection, which
     * erasure would drop from a bare BaseServerResponse<P24Data> passed as a class.
     */
    class ServerResponse  : BaseServerResponse<P24Data>()

    /**
     * Null fields are not skipped: concatenation turns them into the text null, so a missing
     * amount prints as p24Amount='null'.
     */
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

}
