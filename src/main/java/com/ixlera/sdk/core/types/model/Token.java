package com.ixlera.sdk.core.types.model;

/**
 * The client's signed-in token as the server issued it.
 */
public class Token {

    private final String rawJwt;

    public Token(String rawJwt) {
        this.rawJwt = rawJwt;
    }

    public String getRawJwt() {
        return rawJwt;
    }
}
