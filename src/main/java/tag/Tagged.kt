/*
 * Marker interface with no members that types can implement as a tag.
 */
package tag

interface Tagged {
}
