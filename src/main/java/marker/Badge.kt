/*
 * Marker interface with no members that types can implement as a tag.
 */
package marker

interface Badge
