package com.ixlera.sdk.core.types.enums;

/**
 * Google's or Huawei's messaging service, delivering push notifications.
 */
public enum MessagingServiceType {
    GMS, HMS
}
