package com.ixlera.sdk.injector.inapp.net.model;

import java.util.Map;

/**
 * An in-app message definition as the server sends it, kept whole: the stores only save and load it.
 */
public class InAppDefinition {

    private Map<String, Object> definition;

    public InAppDefinition(Map<String, Object> definition) {
        this.definition = definition;
    }

    public Map<String, Object> getDefinition() {
        return definition;
    }
}
