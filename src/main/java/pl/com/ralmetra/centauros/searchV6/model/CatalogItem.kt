/*
 * Marker interface with no members, so implementing it adds no behavior.
 */
package pl.com.ralmetra.centauros.searchV6.model

interface CatalogItem
