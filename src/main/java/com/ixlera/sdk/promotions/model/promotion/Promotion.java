/*
 * One promotion: a code, a name and parameters by name, exposed only through getters with no
 * setters.
 */
package com.ixlera.sdk.promotions.model.promotion;

import java.util.Map;

public class Promotion {

    private String code;
    private String name;
    private Map<String, Object> params;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
