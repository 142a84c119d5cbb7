/*
 * Holds the init option key that init reads, and a map setting it to true.
 */
package io.cux.analytics_sdk

const val trustAllCertificatesKey = "trustAllCertificates"

/**
 * init defaults to an empty map, not this one.
 */
val DEFAULT_INIT_OPTIONS = mapOf(
    trustAllCertificatesKey to "true"
)
