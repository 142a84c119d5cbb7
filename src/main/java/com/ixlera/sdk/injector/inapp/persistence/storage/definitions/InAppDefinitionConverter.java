/*
 * Converts an InAppDefinition to and from its JSON text with Gson. Null passes through as null
 * both ways, so an empty column gives no definition.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import com.google.gson.Gson;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

/**
 * Keeps a definition in the `definition` column as its JSON text.
 */
public class InAppDefinitionConverter {

    private final Gson gson = new Gson();

    public String inAppDetailsToString(InAppDefinition definition) {
        return definition == null ? null : gson.toJson(definition);
    }

    public InAppDefinition stringToInAppDetails(String json) {
        return json == null ? null : gson.fromJson(json, InAppDefinition.class);
    }
}
