/*
 * Carries one user opinion as a serializable bean: author data, vote counts, rating and viewer
 * flags, plus a side map for unmatched keys. The avatar getter adds a fixed host prefix to the
 * stored path, and a separate getter renders the creation date as text. Views thus read derived
 * strings while the setters keep raw values. Nested subclasses bind the opinion and list types to
 * the shared response wrapper.
 */
package pl.com.ralmetra.centauros.product.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class Opinion implements Serializable {


    private String attributes;

    private String authorAvatarUrl;

    private Integer authorId;

    private String content;

    private Date dateCreated;

    private String fullName;

    private Integer handsDown;

    private Integer handsUp;

    private Object hashedAuthorId;

    private Object hashedOpinionId;

    private Boolean isSuperReview;

    private Boolean isSuperReviewer;

    private Integer opinionId;

    private Double rating;

    private String shortContent;

    private String title;

    private Boolean viewerCanVote;

    private Boolean viewerHasVoted;

    /**
     * Collects keys without a matching field; the getter returns this live map, and a repeated
     * name replaces the earlier value.
     */
    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }


    public String getAttributes() {
        return attributes;
    }

    public String getAuthorAvatarUrl() {
        // The stored value is a path, and the host prefix is prepended on each read, so the setter
        // should not be given a full URL.
        return "https://shop.example" + authorAvatarUrl;
    }

    public Integer getAuthorId() {
        return authorId;
    }

    public String getContent() {
        return content;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getHandsDown() {
        return handsDown;
    }

    public Integer getHandsUp() {
        return handsUp;
    }

    public Object getHashedAuthorId() {
        return hashedAuthorId;
    }

    public Object getHashedOpinionId() {
        return hashedOpinionId;
    }

    public Boolean getIsSuperReview() {
        return isSuperReview;
    }

    public Boolean getIsSuperReviewer() {
        return isSuperReviewer;
    }

    public Integer getOpinionId() {
        return opinionId;
    }

    public Double getRating() {
        return rating;
    }

    public String getShortContent() {
        return shortContent;
    }

    public String getStringDate() {
        // The pattern gives a two-digit day, a two-digit month and a four-digit year joined by
        // hyphens, using the default time zone and locale. A new formatter on each call shares no
        // formatter state between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // dateCreated must be non-null when this runs.
        return sdf.format(dateCreated);
    }

    public String getTitle() {
        return title;
    }

    public Boolean getViewerCanVote() {
        return viewerCanVote;
    }

    public Boolean getViewerHasVoted() {
        return viewerHasVoted;
    }

    @Override
    public int hashCode() {
        // The hash is the unboxed opinionId, so opinionId must be non-null when this is called.
        return opinionId;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public void setAuthorAvatarUrl(String authorAvatarUrl) {
        this.authorAvatarUrl = authorAvatarUrl;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHandsDown(Integer handsDown) {
        this.handsDown = handsDown;
    }

    public void setHandsUp(Integer handsUp) {
        this.handsUp = handsUp;
    }

    public void setHashedAuthorId(Object hashedAuthorId) {
        this.hashedAuthorId = hashedAuthorId;
    }

    public void setHashedOpinionId(Object hashedOpinionId) {
        this.hashedOpinionId = hashedOpinionId;
    }

    public void setIsSuperReview(Boolean isSuperReview) {
        this.isSuperReview = isSuperReview;
    }


    public void setIsSuperReviewer(Boolean isSuperReviewer) {
        this.isSuperReviewer = isSuperReviewer;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }


    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewerCanVote(Boolean viewerCanVote) {
        this.viewerCanVote = viewerCanVote;
    }

    public void setViewerHasVoted(Boolean viewerHasVoted) {
        this.viewerHasVoted = viewerHasVoted;
    }

    /**
     * These concrete subclasses record the type arguments in their class signature, so the list
     * and response shapes can each be referred to by a single Class object.
     */
    public static class List extends ArrayList<Opinion> {}

    public static class ListServerResponse extends BaseServerResponse<List> {}

    public static class ServerResponse extends BaseServerResponse<Opinion> {}


}
