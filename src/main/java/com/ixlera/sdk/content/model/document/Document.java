package com.ixlera.sdk.content.model.document;

/**
 * A document: its slug and its content as parsed JSON.
 */
public class Document {

    private String slug;
    private Object content;

    public String getSlug() {
        return slug;
    }

    public Object getContent() {
        return content;
    }
}
