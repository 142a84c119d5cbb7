/*
 * Holds one advice item as a serializable bean filled through setters, with unknown keys kept in a
 * side map. Two getters rewrite stored values on read: the document path gets a fixed host prefix,
 * and protocol-relative image URIs get an https scheme. Callers should therefore store raw values
 * and read the adjusted ones. Nested subclasses bind the item and list types to the shared
 * response wrapper.
 */
package pl.com.ralmetra.centauros.product.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class Advice implements Serializable {

    private String dateGoLive;

    private String documentUrl;

    private Integer id;

    private Integer imageId;

    private String imageUri;

    private Boolean isSkarbArticle;

    private String shortDescription;

    private String title;

    private Integer type;


    /**
     * Catch-all for keys with no matching field; the getter hands out this same map, so callers'
     * changes show here, and a repeated name overwrites the earlier value.
     */
    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getDateGoLive() {
        return dateGoLive;
    }

    public String getDocumentUrl() {
        // The setter takes only the path; the host prefix is added on every read.
        return "http://www.shop.example" + documentUrl;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImageId() {
        return imageId;
    }

    public String getImageUri() {
        String res = imageUri;
        if (imageUri != null) {
            // Only values starting with two slashes get the scheme; absolute or relative URIs and
            // null are returned unchanged.
            if (imageUri.startsWith("//")) {
                res = "https:" + imageUri;
            }
        }
        return res;
    }

    public Boolean getIsSkarbArticle() {
        return isSkarbArticle;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Unboxes id, so the hash is the id value itself and id must be set first.
        return id;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setDateGoLive(String dateGoLive) {
        this.dateGoLive = dateGoLive;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setIsSkarbArticle(Boolean isSkarbArticle) {
        this.isSkarbArticle = isSkarbArticle;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * These concrete subclasses fix the type arguments in the class signature, so the list and
     * response shapes can each be named by a single Class object.
     */
    public static class List extends ArrayList<Advice> {}

    public static class ListServerResponse extends BaseServerResponse<List> {}


    public static class ServerResponse extends BaseServerResponse<Advice> {}



}
