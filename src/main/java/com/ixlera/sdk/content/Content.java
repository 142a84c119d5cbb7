/*
 * Builds requests for documents, recommendations and the screen view, each carrying the client's
 * UUID, and wraps the Observable from ApiClient in a BasicDataApiCall. Nothing is sent until that
 * call is used. clientPath is set only by init, so getDocument, generateDocument and getScreenView
 * need init to have run first.
 */
package com.ixlera.sdk.content;

import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.core.net.ApiClient;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;

/**
 * Documents, recommendations and screen views served for this client.
 */
public class Content {

    private static String clientPath;

    public static void init() {
        clientPath = "/v2/clients/";
    }

    /**
     * The document's content as parsed JSON (maps and lists).
     */
    public static IDataApiCall<Object> getDocument(String slug) {
        // Uses the same path as generateDocument, but parses the answer as untyped JSON instead of
        // a Document.
        return new BasicDataApiCall<>(ApiClient.<Object>get(clientPath + Client.getUuid() + "/documents/" + slug, Object.class));
    }

    public static IDataApiCall<Document> generateDocument(String slug) {
        return new BasicDataApiCall<>(ApiClient.<Document>get(clientPath + Client.getUuid() + "/documents/" + slug, Document.class));
    }

    public static IDataApiCall<RecommendationResponse> getRecommendations(String slug, RecommendationRequestBody body) {
        // This writes into the caller's own body object, so any clientUuid the caller set is
        // replaced. The recommendations path does not depend on init.
        body.clientUuid = Client.getUuid();
        return new BasicDataApiCall<>(ApiClient.<RecommendationResponse>post("/v2/recommendations/" + slug, body, RecommendationResponse.class));
    }

    public static IDataApiCall<ScreenViewResponse> getScreenView() {
        return new BasicDataApiCall<>(ApiClient.<ScreenViewResponse>get(clientPath + Client.getUuid() + "/screen-view", ScreenViewResponse.class));
    }
}
