/*
 * Holds the data for one content block: addresses, alternative text, caption, embedded and inner
 * HTML, a redirect target and type, a view type, photo addresses, a product list and a map of
 * extra properties. The before and after addresses are normalised to https when read. Every other
 * accessor passes its field through unchanged. The redirect and view type fields are enums whose
 * Gson names are their numeric codes.
 */
package pl.com.ralmetra.centauros.content.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.com.ralmetra.centauros.content.enums.RedirectTypeId;
import pl.com.ralmetra.centauros.content.enums.ViewTypeId;
import pl.com.ralmetra.centauros.productV2.model.SliderProduct;

public class Data implements Serializable {

    private String                  url;
    private String                  alt;
    private String                  caption;
    private String                  embedHtml;
    private String                  innerHtml;
    private String                  destinationRedirectId;
    private String                  actionName;
    private RedirectTypeId          redirectTypeId;
    private ViewTypeId              viewTypeId;
    private String                  mobilePhotoUrl;
    private String                  wwwPhotoUrl;
    /**
     * Gson reads fields by name, so the JSON key for this flag is isActiveRedirectArea, while its
     * accessors drop the prefix only on the setter.
     */
    private boolean                 isActiveRedirectArea;
    private String                  html;
    private String                  urlBefore;
    private String                  urlAfter;
    /**
     * The annotation names the same key as the field, so renaming the field keeps the JSON key
     * products.
     */
    @SerializedName("products")
    private List<SliderProduct>     products                = null;
    /**
     * Starts empty so setAdditionalProperty can put without a null check; setAdditionalProperties
     * replaces the whole map, and passing null makes later puts throw.
     */
    private Map<String, Object>     additionalProperties    = new HashMap<>();

    public String getUrlBefore() {
        String link = null;
        if (urlBefore != null) {
            if (urlBefore.startsWith("https:")) {
                link = urlBefore;
            } else {
                // The ^ anchor limits the match to the start, and replaceFirst changes at most
                // that one prefix.
                link = urlBefore.replaceFirst("^(http:)?//", "https://");
            }
        }
        return link;
    }

    public void setUrlBefore(String urlBefore) {
        this.urlBefore = urlBefore;
    }

    /**
     * Same rules as getUrlBefore, applied to urlAfter.
     */
    public String getUrlAfter() {
        String link = null;
        if (urlAfter != null) {
            if (urlAfter.startsWith("https:")) {
                link = urlAfter;
            } else {
                link = urlAfter.replaceFirst("^(http:)?//", "https://");
            }
        }
        return link;
    }

    public void setUrlAfter(String urlAfter) {
        this.urlAfter = urlAfter;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public List<SliderProduct> getProducts() {
        return products;
    }

    public void setProducts(List<SliderProduct> products) {
        this.products = products;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getEmbedHtml() {
        return embedHtml;
    }

    public void setEmbedHtml(String embedHtml) {
        this.embedHtml = embedHtml;
    }

    public String getInnerHtml() {
        return innerHtml;
    }

    public void setInnerHtml(String innerHtml) {
        this.innerHtml = innerHtml;
    }

    /**
     * Returns the live map, so changes made through it are kept in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the earlier value, as Map.put does for the default HashMap.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public boolean isActiveRedirectArea() {
        return isActiveRedirectArea;
    }

    public void setActiveRedirectArea(boolean activeRedirectArea) {
        isActiveRedirectArea = activeRedirectArea;
    }

    public RedirectTypeId getRedirectTypeId() {
        return redirectTypeId;
    }

    public void setRedirectTypeId(RedirectTypeId redirectTypeId) {
        this.redirectTypeId = redirectTypeId;
    }

    public String getDestinationRedirectId() {
        return destinationRedirectId;
    }

    public void setDestinationRedirectId(String destinationRedirectId) {
        this.destinationRedirectId = destinationRedirectId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public ViewTypeId getViewTypeId() {
        return viewTypeId;
    }

    public void setViewTypeId(ViewTypeId viewTypeId) {
        this.viewTypeId = viewTypeId;
    }

    public String getMobilePhotoUrl() {
        return mobilePhotoUrl;
    }

    public void setMobilePhotoUrl(String mobilePhotoUrl) {
        this.mobilePhotoUrl = mobilePhotoUrl;
    }

    public String getWwwPhotoUrl() {
        return wwwPhotoUrl;
    }

    public void setWwwPhotoUrl(String wwwPhotoUrl) {
        this.wwwPhotoUrl = wwwPhotoUrl;
    }
}
