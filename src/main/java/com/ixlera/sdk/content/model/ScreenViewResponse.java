package com.ixlera.sdk.content.model;

/**
 * The screen view set up for this client, its data as parsed JSON.
 */
public class ScreenViewResponse {

    private Object data;

    public Object getData() {
        return data;
    }
}
