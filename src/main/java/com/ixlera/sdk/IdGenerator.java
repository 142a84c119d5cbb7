/*
 * Makes a new random UUID string on every call.
 */
package com.ixlera.sdk;

import java.util.UUID;

public class IdGenerator {

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
