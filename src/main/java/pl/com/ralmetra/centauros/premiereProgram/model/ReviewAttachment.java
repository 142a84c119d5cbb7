/*
 * Serializable review attachment holding the review id as a string, a sequence number, a media
 * link, a MediaType and a file name. All five are set by the one constructor and can be changed
 * later with setters. The nested List is an ArrayList of attachments marked Serializable, and
 * ListServerResponse wraps such a list in BaseServerResponse.
 */
package pl.com.ralmetra.centauros.premiereProgram.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.premiereProgram.enums.MediaType;

public class ReviewAttachment implements Serializable {
    private String reviewId;
    private int sequence;
    private String mediaLink;
    private MediaType mediaType;
    private String fileName;

    /**
     * There is no no-argument constructor, so every instance needs all five values up front;
     * values, null included, are stored unchecked.
     */
    public ReviewAttachment(String reviewId, int sequence, String mediaLink, MediaType mediaType, String fileName) {
        this.reviewId = reviewId;
        this.sequence = sequence;
        this.mediaLink = mediaLink;
        this.mediaType = mediaType;
        this.fileName = fileName;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getMediaLink() {
        return mediaLink;
    }

    public void setMediaLink(String mediaLink) {
        this.mediaLink = mediaLink;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public static class ServerResponse extends BaseServerResponse<ReviewItem> {}
    /**
     * Its type argument is the nested ReviewAttachment.List declared below, not java.util.List.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {}

    /**
     * Marked Serializable, and its ReviewAttachment elements are Serializable too, so the list can
     * be written out together with its contents.
     */
    public static class List extends ArrayList<ReviewAttachment> implements Serializable {}
}
