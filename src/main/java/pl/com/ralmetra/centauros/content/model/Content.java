/*
 * Holds one content item as plain fields with getters and setters, and adds typed response
 * wrappers and a list type for it. Most accessors pass values through unchanged. getHeaderImageUrl
 * instead turns the stored header image address into an absolute https URL and re-escapes it on
 * every call. The numeric fields are primitives, so their Integer setters unbox, their Integer
 * getters box, and none of them can hold null. The nested List and response classes give fixed,
 * non-generic types for a single item and for a list of items.
 */
package pl.com.ralmetra.centauros.content.model;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5;
import pl.com.ralmetra.centauros.content.enums.HeaderTypeId;

import timber.log.Timber;

public class Content implements Serializable {

    /**
     * Primitive, so it reads 0 until set; both setId overloads write here.
     */
    private int                 id;
    private String              headerImageUrl;
    private String              headerImageFileName;
    private String              headerImageCaption;
    private String              header;
    private String              title;
    private String              subTitle;
    private String              shortDescription;
    private int                 phoneActivityId;
    private String              phoneActivityRedirectUrl;
    private String              pushImageUrl;
    private String              pushImageFileName;
    private String              splashScreenUrl;
    private String              splashScreenFileName;
    private String              html;
    private ContentModule.List  modules;
    private String              effectiveDate;
    private String              expirationDate;
    private String              dateCreated;
    private int                 saleScenarioTypeId;
    /**
     * When read through Gson, the header type code maps by the enum's serialized names ("3", "4",
     * "6"); any other code leaves this null.
     */
    private HeaderTypeId        headerUrlTypeId;
    private String              headerVideoUrl;
    private String              articleTypeId;
    /**
     * Read by both hasModules() and isHasModules(), which return the same value.
     */
    private boolean             hasModules;

    public int getId() {
        return id;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; setId(int) below takes
     * the primitive directly.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public boolean hasModules() {
        return hasModules;
    }

    public void setHasModules(boolean hasModules) {
        this.hasModules = hasModules;
    }

    public String getHeaderVideoUrl() {
        return headerVideoUrl;
    }

    public void setHeaderVideoUrl(String headerVideoUrl) {
        this.headerVideoUrl = headerVideoUrl;
    }

    public HeaderTypeId getHeaderUrlTypeId() {
        return headerUrlTypeId;
    }

    public void setHeaderUrlTypeId(HeaderTypeId headerUrlTypeId) {
        this.headerUrlTypeId = headerUrlTypeId;
    }

    /**
     * Returns null when the stored value is null or cannot be parsed as a URL. Otherwise it picks
     * a prefix from the hosts the value mentions, then rebuilds the result as an escaped ASCII
     * string.
     */
    public String getHeaderImageUrl() {
        String link = null;
        if (headerImageUrl != null) {
            // A value already holding the full https default host is used unchanged. This test
            // must come first, because such a value also contains the bare host name checked next.
            if (headerImageUrl.contains("https://www.store.example")) {
                link = headerImageUrl;
            } else if (!headerImageUrl.contains("www.store.example") && !headerImageUrl.contains("www.store-alt.example") && !headerImageUrl.contains("stg.store.example")) {
                if (headerImageUrl.contains("i.ytimg.com")) {
                    link = headerImageUrl;
                } else {
                    // relative path: prepend the default host
                    link = "https://www.store.example" + headerImageUrl;
                }
            } else {
                // protocol-relative URL on a known host
                link = "https:" + headerImageUrl;
            }
            try {
                URL url = new URL(link);
                // The multi-argument URI constructor quotes characters that are illegal in each
                // component, so /img/a b.jpg becomes /img/a%20b.jpg, and toASCIIString encodes
                // non-ASCII characters as UTF-8 escapes. It also quotes '%', so an already escaped
                // /img/a%20b.jpg first comes out as %2520 before the next line turns it back into
                // %20.
                URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                // Escapes already present in the address are kept rather than quoted a second time.
                return uri.toASCIIString().replaceAll("%25([0-9A-Fa-f]{2})", "%$1");
            } catch (MalformedURLException | URISyntaxException e) {
                // Logs the parse failure as a warning and falls through to the null return below.
                Timber.w(e);
            }
        }
        return null;
    }

    /**
     * Stores the raw value; normalising happens only inside getHeaderImageUrl and is repeated on
     * each call.
     */
    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public String getHeaderImageFileName() {
        return headerImageFileName;
    }

    public void setHeaderImageFileName(String headerImageFileName) {
        this.headerImageFileName = headerImageFileName;
    }

    public String getHeaderImageCaption() {
        return headerImageCaption;
    }

    public void setHeaderImageCaption(String headerImageCaption) {
        this.headerImageCaption = headerImageCaption;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Boxes the primitive field, so the result is never null and is 0 when unset.
     */
    public Integer getPhoneActivityId() {
        return phoneActivityId;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException.
     */
    public void setPhoneActivityId(Integer phoneActivityId) {
        this.phoneActivityId = phoneActivityId;
    }

    public String getPhoneActivityRedirectUrl() {
        return phoneActivityRedirectUrl;
    }

    public void setPhoneActivityRedirectUrl(String phoneActivityRedirectUrl) {
        this.phoneActivityRedirectUrl = phoneActivityRedirectUrl;
    }

    public String getPushImageUrl() {
        return pushImageUrl;
    }

    public void setPushImageUrl(String pushImageUrl) {
        this.pushImageUrl = pushImageUrl;
    }

    public String getPushImageFileName() {
        return pushImageFileName;
    }

    public void setPushImageFileName(String pushImageFileName) {
        this.pushImageFileName = pushImageFileName;
    }

    public String getSplashScreenUrl() {
        return splashScreenUrl;
    }

    public void setSplashScreenUrl(String splashScreenUrl) {
        this.splashScreenUrl = splashScreenUrl;
    }

    public String getSplashScreenFileName() {
        return splashScreenFileName;
    }

    public void setSplashScreenFileName(String splashScreenFileName) {
        this.splashScreenFileName = splashScreenFileName;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public ContentModule.List getModules() {
        return modules;
    }

    public void setModules(ContentModule.List modules) {
        this.modules = modules;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * Boxes the primitive field, so the result is never null and is 0 when unset.
     */
    public Integer getSaleScenarioTypeId() {
        return saleScenarioTypeId;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException.
     */
    public void setSaleScenarioTypeId(Integer saleScenarioTypeId) {
        this.saleScenarioTypeId = saleScenarioTypeId;
    }

    /**
     * An int argument binds to this overload, while an Integer argument picks setId(Integer)
     * above.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPhoneActivityId(int phoneActivityId) {
        this.phoneActivityId = phoneActivityId;
    }

    public void setSaleScenarioTypeId(int saleScenarioTypeId) {
        this.saleScenarioTypeId = saleScenarioTypeId;
    }

    public boolean isHasModules() {
        return hasModules;
    }

    public String getArticleTypeId() {
        return articleTypeId;
    }

    public void setArticleTypeId(String articleTypeId) {
        this.articleTypeId = articleTypeId;
    }

    /**
     * Prints the raw headerImageUrl field, not the normalised address from getHeaderImageUrl, and
     * renders modules through the list's own toString.
     */
    @Override
    public String toString() {
        return "Content{" +
                "id=" + id +
                ", headerImageUrl='" + headerImageUrl + '\'' +
                ", headerImageFileName='" + headerImageFileName + '\'' +
                ", headerImageCaption='" + headerImageCaption + '\'' +
                ", header='" + header + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", phoneActivityId=" + phoneActivityId +
                ", phoneActivityRedirectUrl='" + phoneActivityRedirectUrl + '\'' +
                ", pushImageUrl='" + pushImageUrl + '\'' +
                ", pushImageFileName='" + pushImageFileName + '\'' +
                ", splashScreenUrl='" + splashScreenUrl + '\'' +
                ", splashScreenFileName='" + splashScreenFileName + '\'' +
                ", html='" + html + '\'' +
                ", modules=" + modules +
                ", effectiveDate='" + effectiveDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", dateCreated='" + dateCreated + '\'' +
                ", saleScenarioTypeId=" + saleScenarioTypeId +
                '}';
    }

    /**
     * Inside this class, List names the nested Content.List below, not java.util.List, so these
     * wrappers bind the response type to either a list of items or one Content.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {}
    public static class ServerResponse extends BaseServerResponse<Content> {}
    public static class ListServerResponseV5 extends BaseServerResponseV5<List> {}
    public static class ServerResponseV5 extends BaseServerResponseV5<Content> {}

    /**
     * A named subclass records Content as the element type in its generic superclass, which
     * reflection-based readers such as Gson can recover despite erasure.
     */
    public static class List extends ArrayList<Content> {}
}
