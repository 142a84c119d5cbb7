package com.ixlera.sdk;

import android.text.TextUtils;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.HostApplicationType;

/**
 * Checks the builder's settings before the modules start; a failure is only reported to the
 * callback.
 */
public class InitializationValidator {

    private static InitializationValidator instance;

    public static InitializationValidator getInstance() {
        if (instance == null) {
            instance = new InitializationValidator();
        }
        return instance;
    }

    public void validate(HostApplicationType hostApplicationType, ValidationFailureCallback callback) {
        if (hostApplicationType == null || TextUtils.isEmpty(Ixlera.getClientApiKey()) || TextUtils.isEmpty(Ixlera.getAppId())) {
            callback.onFailure();
        }
    }
}
