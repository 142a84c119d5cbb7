/*
 * Marker interface with no members that types can implement as a tag.
 */
package flag

interface Flagged
