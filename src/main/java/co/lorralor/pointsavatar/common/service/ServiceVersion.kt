/*
 * Maps API versions to path segments, each ending in a slash.
 */
package co.lorralor.pointsavatar.common.service

enum class ServiceVersion(val raw: String) {
    V1("v1/"),
    V2("v2/")
}
